/*
 * Runs one user-attribute operation picked by mode: 0 passes the attribute straight to the
 * handler, 1 processes it as a user unique id, and any other mode tracks it with its value turned
 * into a string. Every path gets the handler from the owner's lazy attributeHandler and logs
 * through that handler's sdkInstance logger. The unique-id path reads the stored id from the
 * repository's local store and compares it with the new one. It reports a change to the identity
 * handler before it writes the new id.
 */
package app.attribute

import android.content.Context
import app.core.event.AttributeDetailsMessage
import app.core.logging.UniqueIdLogMessage
import app.core.logging.UserAttributeHandler
import app.core.logging.UserAttributeLogMessage
import app.core.storage.RepositoryProvider
import app.core2.AttributeEventData
import app.match.DoubleArrayMatcher
import app.tracking.DataTrackingHandler
import app.util.CoreUtils
import core.model.UserAttribute

// mode selects which attribute operation this task runs
class AttributeTrackingTask(
    val owner: DataTrackingHandler,
    val context: Context,
    val attribute: UserAttribute,
    val mode: Int
) : Runnable {

    /**
     * Each branch reads attributeHandler.value again, so the task caches nothing itself. Only mode
     * 1 wraps its work in a try block.
     */
    override fun run() {
        when (this.mode) {
            0 -> {
                val userAttributeHandler = this.owner.attributeHandler.value
                val context = this.context
                val userAttribute = this.attribute
                // Mode 0 makes no tracking-allowed or value-type check here; the handler gets the
                // attribute unchanged.
                userAttributeHandler.trackAttribute(context, userAttribute)
            }
            1 -> {
                val uah = this.owner.attributeHandler.value
                val sdkInstance = uah.sdkInstance
                val value = this.attribute.value
                try {
                    sdkInstance.logger.log(4, null, AttributeDetailsMessage(this.attribute, 1), UserAttributeLogMessage(uah, 7))
                    // The checks run in order, tracking permission first and value type second.
                    // The first one that fails logs a level-2 message and ends the branch without
                    // storing anything.
                    if (!CoreUtils.isTrackingAllowed(this.context, sdkInstance)) {
                        sdkInstance.logger.log(2, null, null, UserAttributeLogMessage(uah, 8))
                    } else if (!UserAttributeHandler.isSupportedValue(value)) {
                        sdkInstance.logger.log(2, null, null, UserAttributeLogMessage(uah, 9))
                    } else {
                        val name = this.attribute.name
                        val stringValue = value.toString()
                        val currentTimeMillis = System.currentTimeMillis()
                        // The event data holds the time, name, string value and data type. It is
                        // used only when the new id is blocked or saved.
                        val dataType = CoreUtils.getDataType(value).toString()
                        val eventData = AttributeEventData(currentTimeMillis, name, stringValue, dataType)
                        val repository = RepositoryProvider.getRepository(this.context, sdkInstance)
                        // the stored value decides whether this is a first, repeated or changed value
                        val savedValue = repository.localStore.getUserUniqueId()
                        // With no stored id, the attribute goes through normal tracking rather
                        // than the change path.
                        if (savedValue == null) {
                            uah.trackAttribute(this.context, this.attribute)
                        } else if (savedValue == stringValue) {
                            sdkInstance.logger.log(2, null, null, UserAttributeLogMessage(uah, 10))
                        } else if (!DoubleArrayMatcher(9).isAllowed(stringValue, sdkInstance.remoteConfig.trackingConfig.blockedUniqueIds)) {
                            sdkInstance.logger.log(2, null, null, UniqueIdLogMessage(uah, eventData, 1))
                        } else {
                            // The change is reported before the save, so the repository still
                            // holds the old id while onUniqueIdChanged runs.
                            uah.identityHandler.onUniqueIdChanged(this.context, savedValue, stringValue)
                            repository.saveUserUniqueId(eventData)
                        }
                    }
                } catch (e: Throwable) {
                    // Any Throwable from the checks, storage or handlers is logged at level 1 and
                    // swallowed, so run() returns normally.
                    sdkInstance.logger.log(1, e, null, UserAttributeLogMessage(uah, 11))
                }
            }
            else -> {
                val uah = this.owner.attributeHandler.value
                val sdkInstance = uah.sdkInstance
                sdkInstance.logger.log(4, null, AttributeDetailsMessage(this.attribute, 2), UserAttributeLogMessage(uah, 12))
                val value = this.attribute.value
                // Unlike mode 1, this path has no tracking-allowed check and no exception guard.
                // An unsupported value is logged and dropped.
                if (!UserAttributeHandler.isSupportedValue(value)) {
                    val message = UserAttributeLogMessage(uah, 13)
                    sdkInstance.logger.log(2, null, null, message)
                } else {
                    // The copy is built from the attribute and the string form of its value, so a
                    // value of 5 is passed on as "5".
                    uah.trackAttribute(this.context, UserAttribute.copyWithValue(this.attribute, value.toString()))
                }
            }
        }
    }
}
