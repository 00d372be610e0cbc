/*
 * Handles taps on the link-bank screen, with the constructor's kind choosing the action. Kind 0
 * empties the search field, swaps the clear button for the search icon and hides fourthList. Kinds
 * 1 and 2 hide the soft keyboard from the search field's window. Any other kind navigates back.
 */
package app.bank.link

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ClickHandler(private val owner: LinkBankListFragment, private val kind: Int) : View.OnClickListener {
	
		override fun onClick(view: View) {
			when {
				kind == 0 -> {
					owner.binding!!.sdk_search_view.inputField.setText("")
					owner.binding!!.sdk_search_view.iconEnd.visibility = View.GONE
					owner.binding!!.sdk_search_view.iconStart.visibility = View.VISIBLE
					owner.binding!!.listBottom.visibility = View.GONE
				}
				kind == 1 -> {
					val context = owner.requireContext()
					val searchView: View = owner.binding!!.sdk_search_view.inputField
					val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
				}
				kind == 2 -> {
					val context = owner.requireContext()
					val searchView: View = owner.binding!!.sdk_search_view.inputField
					val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
				}
				else -> {
					owner.setupClickListeners()
					// With one back-stack entry left, the activity is finished rather than popped;
					// with more entries, only the top one is removed.
					if (owner.requireActivity().supportFragmentManager.backStackEntryCount == 1) {
						owner.requireActivity().finish()
					} else owner.requireActivity().supportFragmentManager.popBackStack()
				}
			}
		}
	}
