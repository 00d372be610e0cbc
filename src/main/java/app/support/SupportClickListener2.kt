/*
 * One click handler for SupportCenterFragment's views, with action choosing the effect: opening
 * problem creation or request history on the SupportCenterActivity host, going back, or opening
 * the FAQ in WebviewActivity.
 */
package app.support

import android.content.Intent
import android.view.View
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

class SupportClickListener2(
    val fragment: SupportCenterFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Actions 0 and 3 do the same thing.
            0 -> {
                (fragment.requireActivity() as SupportCenterActivity).showCreateProblem()
            }
            1 -> {
                (fragment.requireActivity() as SupportCenterActivity).showRequestHistory()
            }
            2 -> {
                fragment.requireActivity().onBackPressed()
            }
            3 -> {
                (fragment.requireActivity() as SupportCenterActivity).showCreateProblem()
            }
            else -> {
                val faqIntent = Intent(fragment.requireActivity(), WebviewActivity::class.java)
                faqIntent.putExtra("url", "https://support.example/faq")
                // Uses the header title as the page title; this requires binding, so the click
                // must only fire while the view exists.
                faqIntent.putExtra("titleHeader", fragment.binding!!.sdk_header.labelView.text.toString())
                fragment.requireActivity().startActivity(faqIntent)
            }
        }
    }
}
