/*
 * Returns one of two fixed device-id handler log texts: kind 0 gives the get-device-id text, and
 * any other value gives the current-user-id text.
 */
package compliance

internal class DeviceIdLogMessage(
    private val deviceIdHandler: ChildHandleNode,
    private val kind: Int
) :
    () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Core_MoEngageDeviceIdHandler getDeviceId(): will get the device id."
            else -> "Core_MoEngageDeviceIdHandler getCurrentUserId(): "
        }
    }
}
