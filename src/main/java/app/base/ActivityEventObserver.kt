/*
 * Reacts to LiveData values for a BaseFlowActivity, and the variant fixed at construction picks
 * the behaviour. The choices are routing after a notification click, showing a notification in an
 * options dialog, showing an action dialog for an error flag, or finishing the transaction. String
 * variants ignore empty values, and most branches act only while the activity is resumed. Several
 * branches reset shared SdkState LiveData before acting, so one event is handled once. Values are
 * cast without checks, so the observer must be registered on LiveData of the matching type.
 */
package app.base

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.callback2.TaggedAdapter
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dialog.OptionsDialog
import app.inapp2.InAppParser
import app.trueid.dispatch.DispatchRunnable
import com.google.gson.Gson
import enums.PartnerType
import notification.NotificationPayload
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.enums.RouterEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.CardManagerActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity

/**
 * The variant chooses the branch in onChanged: 0 for a notification click, 1 for a notification
 * display, 2 for the error dialog, and any other value for a finish signal.
 */
class ActivityEventObserver(private val activity: BaseFlowActivity, private val variant: Int) :
    Observer<Any> {

    override fun onChanged(value: Any?) {
        when (variant) {
            // Notification click: route to the screen that should handle it.
            0 -> {
                // The cast throws if this observer is attached to LiveData that does not carry
                // strings.
                val message = value as String
                if (activity.resumed && message.isNotEmpty()) {
                    activity.logFlowWithSpan(message + "click notification  ")
                    // Nothing is routed while SdkState.cachedDeviceFlag is set.
                    if (!SdkState.cachedDeviceFlag) {
                        if (activity is GPSDKActivity) {
                            // Here only clients other than BELLANO and MOVIPAY finish with the
                            // message, and only when the action is not home. The LiveData is
                            // cleared first so the click is consumed once.
                            if (SdkState.clientName != PartnerType.BELLANO.value && SdkState.clientName != PartnerType.MOVIPAY.value) {
                                if (activity.action != RouterEnum.Home.value) {
                                    SdkState.notificationClickLiveData.value = ""
                                    activity.finishTransaction(payload = message)
                                }
                            }
                        } else if (activity is HomePageActivity) {
                            // With payments enabled, home switches to the homePage fragment and
                            // hands the message to DispatchRunnable 100 ms later on the main
                            // looper. Otherwise GPSDKActivity is opened.
                            if (SdkState.paymentEnabled) {
                                activity.supportFragmentManager.popBackStack("homePage", 0)
                                Handler(Looper.getMainLooper()).postDelayed(
                                    DispatchRunnable(
                                        10,
                                        activity, message
                                    ), 100
                                )
                            } else
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        GPSDKActivity::class.java
                                    )
                                )
                        } else if (activity is PaymentAppInAppActivity || activity is TopupActivity || activity is CardManagerActivity) {
                            // Payment, top-up and card screens finish only when payments are
                            // disabled and the client is neither partner, and they set
                            // balanceLiveData to true first.
                            if (!SdkState.paymentEnabled && SdkState.clientName != PartnerType.BELLANO.value
                                && SdkState.clientName != PartnerType.MOVIPAY.value
                            ) {
                                SdkState.balanceLiveData.value = true
                                activity.finishTransaction()
                            }
                        } else {
                            // Any other screen opens HomePageActivity when payments are enabled,
                            // else GPSDKActivity.
                            if (SdkState.paymentEnabled)
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        HomePageActivity::class.java
                                    )
                                )
                            else
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        GPSDKActivity::class.java
                                    )
                                )
                        }
                    }
                }
            }
            // Incoming notification: show it in a dialog.
            1 -> {
                val message = value as String
                if (activity.resumed && message.isNotEmpty()) {
                    SdkState.bankListLiveData.value = ""
                    // The try covers parsing, dialog creation and show, and any exception is
                    // swallowed. Malformed JSON therefore shows nothing and leaves
                    // InAppParser.infoDialog null.
                    try {
                        InAppParser.infoDialog = null
                        var notificationModel = NotificationModel()
                        if (message.isNotEmpty()) {
                            val builder = Gson()
                            // Gson parses the message JSON into the NotificationModel passed to
                            // both the dialog and its NotificationPayload.
                            notificationModel =
                                builder.fromJson(message, NotificationModel::class.java)
                        }
                        val optionsDialog =
                            OptionsDialog(activity, notificationModel, NotificationPayload(
                                activity,
                                message, notificationModel, 11
                            )
                            )
                        // The new dialog is stored in the shared reference before showing.
                        InAppParser.infoDialog = optionsDialog
                        optionsDialog.show()
                    } catch (_: java.lang.Exception) {
                    }
                }
            }
            2 -> {
                val boolean = value as Boolean
                if (boolean) {
                    // errorLiveData is reset to false so each true value yields one dialog. This
                    // branch does not check whether the activity is resumed.
                    SdkState.errorLiveData.value = false
                    val actionDialog = ActionDialog(activity, 6)
                    actionDialog.presenter = TaggedAdapter(activity, 6)
                    // Showing is posted through runOnUiThread, with the dialog wrapped in PostedTask.
                    activity.runOnUiThread(PostedTask(actionDialog, 22))
                }
            }
            else -> {

                val boolean = value as Boolean
                // A true value finishes the transaction only while resumed and without
                // cachedDeviceFlag. The screen must also be neither GPSDKActivity nor
                // HomePageActivity, with payments disabled.
                if (activity.resumed && boolean && !SdkState.cachedDeviceFlag) {
                    if (activity !is GPSDKActivity && activity !is HomePageActivity && !SdkState.paymentEnabled) {
                        activity.finishTransaction()
                    }

                }
            }
        }
    }


}
