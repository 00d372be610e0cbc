/*
 * Identifies an instance and whether it is primary; isActive is always true.
 */
package core.model

internal class InstanceInfo(val instanceId: String, val isPrimary: Boolean) {
    val isActive: Boolean = true
}
