/*
 * Opens one notification or the notification tabs. When the intent carries a NotificationModel
 * under notificationItem, the model is marked read and routed by its action; otherwise
 * NotificationTabsFragment replaces the root layout. In both cases, an errMessage extra such as
 * the warning sent by HomePageActivity is shown first.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import app.base.BaseFlowActivity
import app.cache.RouterUtils
import app.inapp2.InAppParser
import io.sentry.hints.i_2
import app.notification.ui.NotificationTabsFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

class NotificationActivity : BaseFlowActivity() {

    override fun getLayoutId(): Int = R.layout.layout_main_layout_sdk
    override fun initViews() {

        val errMessage = intent.getStringExtra("errMessage") ?: ""
        if (errMessage.isNotEmpty()) {
            showErrorSimple(errMessage)
        }
        val extra = intent.getSerializableExtra("notificationItem")
        if (extra is NotificationModel) {
            // Routing happens only when all nine string fields are non-empty; otherwise one
            // true/false per field, in this order, goes into the text given to i_2.E0, such as
            // "Notification: true false ..." when only icon is empty.
            if (extra.id.isNotEmpty() && extra.icon.isNotEmpty() && extra.body.isNotEmpty() && extra.title.isNotEmpty() && extra.subTitle.isNotEmpty() && extra.phone.isNotEmpty() && extra.action.isNotEmpty() && extra.time.isNotEmpty() && extra.category.isNotEmpty()) {
                // read is stored as the string "true" before the model is passed to i_2.H0 and
                // routed.
                extra.isRead = "true"
                i_2.H0(this, extra)
                RouterUtils.navigate(this, extra.action, extra.extra_data, false)
                logFlowWithSpan("goToNotificationDetail $extra")
            } else {
                i_2.E0("Notification: ${extra.id.isNotEmpty()} ${extra.icon.isNotEmpty()} ${extra.body.isNotEmpty()} ${extra.title.isNotEmpty()} ${extra.subTitle.isNotEmpty()} ${extra.phone.isNotEmpty()} ${extra.action.isNotEmpty()} ${extra.time.isNotEmpty()} ${extra.category.isNotEmpty()}")
            }
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.layout_root, NotificationTabsFragment(), null)
            transaction.addToBackStack("notificationFragment")
            transaction.commit()
        }
    }

    override fun observeLiveData() {

    }

    /**
     * Dismisses the shared loading dialog and clears its static reference before pausing, so no
     * dialog is left in that field.
     */
    override fun onPause() {
        val dialog = InAppParser.loadingDialog
        if (dialog != null) {
            dialog.dismiss()
            InAppParser.loadingDialog = null
        }
        super.onPause()
    }
}
