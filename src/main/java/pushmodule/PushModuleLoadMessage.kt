/*
 * Supplies fixed push-manager log texts as Function0 values that are built only when invoked. Four
 * shared companion instances each pick one message by type code.
 */
package pushmodule

internal class PushModuleLoadMessage private constructor(
    private val messageType: Int
) : Function0<String> {

    /**
     * Any code above 2, such as the 3 held by app_open_message, falls to the onAppOpen text.
     */
    override fun invoke() = when (messageType) {
        0 -> "Core_PushManager loadBaseHandler() : PushBase module not found."
        1 -> "Core_PushManager loadFcmHandler() : FCM module not found"
        2 -> "Core_PushManager loadPushKitHandler() : PushKit module not present."
        else -> "Core_PushManager onAppOpen() : "
    }

    companion object {
        val base_handler_missing = PushModuleLoadMessage(0)
        val fcm_handler_missing = PushModuleLoadMessage(1)
        val push_kit_handler_missing = PushModuleLoadMessage(2)
        val app_open_message = PushModuleLoadMessage(3)
    }
}
