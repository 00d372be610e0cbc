/*
 * Identifies an instance and whether it is primary; isActive is always true. It is an SdkInstance's
 * instanceMeta: the instance id is the app id, and the primary instance is the default one.
 */
package core.model

class InstanceInfo(val instanceId: String, val isPrimary: Boolean) {
    val isActive: Boolean = true
    val appId: String get() = instanceId
    val isDefaultInstance: Boolean get() = isPrimary
}
