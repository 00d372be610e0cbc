/*
 * Handles PayBillFragment clicks. Type 0 goes back, and any other type pushes a MyBillFragment
 * with no arguments, and so in list mode, onto the back stack.
 */
package app.bill.fragment

import android.view.View
import androidx.fragment.app.commit
import vn.bellano.gpaysdkmodule.R

class BillNavigationClickListener(
    private var fragment: PayBillFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> fragment.requireActivity().onBackPressed()
            else -> {
                val myBillFragment = MyBillFragment()
                fragment.requireActivity().supportFragmentManager.commit {
                    replace(R.id.gpFlowContainer, myBillFragment)
                    addToBackStack("myBillFragment")
                }
            }
        }
    }
}
