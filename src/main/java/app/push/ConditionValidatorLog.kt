/*
 * Gives the push condition validator its fixed log messages, chosen by caseIndex and returned
 * through invoke() so the text can serve as a lazily called logger message supplier.
 */
package app.push

import compliance.ApplicationLifecycleHandler
import kotlin.jvm.internal.Lambda

class ConditionValidatorLog(@JvmField val validator: ApplicationLifecycleHandler, @JvmField val caseIndex: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        // Only indices 0 to 2 are explicit; any other value returns the isTemplateSupported()
        // message.
        when (this.caseIndex) {
            0 -> return ("PushBase_8.4.0_ConditionValidator canShowPushNotificationInCurrentState() : Check if notification can be shown in current state.")
            1 -> return ("PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Not a valid payload.")
            2 -> return ("PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : required meta to display push is missing")
            else -> return ("PushBase_8.4.0_ConditionValidator isTemplateSupported() : isTemplateSupported? false")
        }
    }
}
