/*
 * One listener class serves three MyBillFragment clicks, picked by type. Type 0 goes back and type
 * 1 handles the title tap. Any other value opens the add-bill dialog, guarded so it is never shown
 * twice.
 */
package app.bill.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import vn.bellano.gpaysdkmodule.R

class BillFragmentClickListener(
    private var fragment: MyBillFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> fragment.requireActivity().onBackPressed()
            1 -> {
                // In update mode the tap just pops back to the screen below. Otherwise it pushes a
                // new MyBillFragment with UpdateMyBill set to true onto the back stack, so Back
                // returns here.
                if (fragment.isUpdateMode) {
                    fragment.requireActivity().onBackPressed()
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("UpdateMyBill", true)
                    val myBillFragment = MyBillFragment()
                    myBillFragment.arguments = bundle
                    fragment.requireActivity().supportFragmentManager.commit {
                        replace(R.id.gpFlowContainer, myBillFragment)
                        addToBackStack("updateMyBill")
                    }
                }
            }
            else -> {
                if (!fragment.addBillDialog.isShowing) {
                    fragment.log("onPress add bill")
                    fragment.addBillDialog.show()
                }
            }
        }
    }
}
