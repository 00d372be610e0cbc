/*
 * Hosts the SDK home screen and sets the shared SdkState flags that bracket its lifetime.
 * initViews copies launch extras into fields and SdkState, picks one of two home fragments from
 * the client name already in SdkState, and then sets paymentEnabled. onDestroy clears both the
 * initialized and paymentEnabled flags. openNotification sends a tapped notification to the detail
 * screen, to RouterUtils, or to the notification list, depending on whether its phone matches the
 * current user's id.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.base.BaseFlowActivity
import app.cache.RouterUtils
import app.cache.SdkState
import enums.ActionType
import enums.NotificationType
import enums.PartnerType
import app.home.HomePageFragment
import app.home.HomeTabsFragment
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.NotificationModel

class HomePageActivity : BaseFlowActivity() {
    val normalType = ActionType.Normal.value
    /**
     * Filled from the launch intent in initViews; 0 and an empty string remain when the extras are
     * absent.
     */
    var welcomeEnum = 0
    var payload = ""

    override fun getLayoutId(): Int = R.layout.layout_main_layout_sdk

    override fun onDestroy() {
        // Resets the shared flags so SdkState no longer reports an initialized, payment-enabled
        // session once this screen is destroyed.
        SdkState.initialized = false
        SdkState.paymentEnabled = false
        super.onDestroy()
    }

    override fun initViews() {
        var showDialog_registerSuccess = false
        // A failure part-way keeps whatever was already read and the defaults for the rest, and is
        // only printed, so the home fragment is still shown.
        try {
            showDialog_registerSuccess =
                intent.getBooleanExtra("showDialogRegisterSuccess", false)
            SdkState.sdkVersion = intent.getStringExtra("applicationId").orEmpty()
            payload = intent.getStringExtra("payload").orEmpty()
            welcomeEnum = intent.getIntExtra("welcomeEnum", 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Only the register-success flag reaches the fragment; payload and welcomeEnum stay on the
        // activity.
        val bundle = Bundle()
        bundle.putBoolean("showDialogRegisterSuccess", showDialog_registerSuccess)

        // Two partner values get HomeTabsFragment; any other client name, including an empty one,
        // gets HomePageFragment.
        val homepageFragment =
            if (SdkState.clientName == PartnerType.BELLANO.value || SdkState.clientName == PartnerType.MOVIPAY.value) {
                HomeTabsFragment()
            } else {
                HomePageFragment(null)
            }
        homepageFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_root, homepageFragment, null)
        transaction.addToBackStack("homePage")
        transaction.commit()

        // Set only after the fragment transaction is committed; onDestroy sets it back to false.
        SdkState.paymentEnabled=true
    }

    /**
     * Hides the soft keyboard for the focused view; nothing happens when no view has focus.
     */
    override fun observeLiveData() {
        val inputManager: InputMethodManager = applicationContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            inputManager.hideSoftInputFromInputMethod(currentFocus!!.windowToken, 0)
        }
    }
    fun openNotification(dataObject: NotificationModel?) {
        // A notification counts as the user's when its phone equals the profile userId or is an
        // empty string, so phone "" matches any user.
        val isNotiForUser =
            dataObject?.phone == SdkState.userProfile.profileModel.userId || dataObject?.phone?.isEmpty() == true
        if (isNotiForUser) {
            // NOTI_DETAILS opens the detail screen with the whole model as the payload extra;
            // every other action goes to RouterUtils with its extra_data.
            if (dataObject?.action == NotificationType.NOTI_DETAILS.value) {
                val intent = Intent(this, NotificationDetailActivity::class.java)
                intent.putExtra("payload", dataObject)
                startActivity(intent)
            } else {
                RouterUtils.navigate(
                    activity = this,
                    action = dataObject!!.action,
                    objParam = dataObject.extra_data,
                    toNotification = true
                )
            }
        } else {
            // A notification for another phone opens the list with a warning in errMessage, which
            // NotificationActivity shows first; a null model opens the list with no message.
            val intent = Intent(this, NotificationActivity::class.java)
            if (dataObject != null && dataObject.phone != SdkState.userProfile.profileModel.userId) {
                intent.putExtra("errMessage", i_2.c0(this, R.string.warning_flow_content, true))
            }
            startActivity(intent)
        }
    }
}
