/*
 * The marketing SDK's data-tracking handler of one SDK instance: its user identity and user attribute
 * handlers, each made on first use (app.attribute.TrackingInitializer).
 */
package app.tracking

import app.attribute.TrackingInitializer
import app.core.logging.UserAttributeHandler
import android.content.Context
import checks.CoreHelper
import core.model.SdkInstance
import core.model.UserAttribute
import data.ConfigurationStore
import events.EventProperties

class DataTrackingHandler(val sdkInstance: SdkInstance) {
    val identityHandler: Lazy<Any?> = lazy(TrackingInitializer(this, 0))
    val attributeHandler: Lazy<UserAttributeHandler> = lazy { TrackingInitializer(this, 7).invoke() as UserAttributeHandler }

    /** The user's identifiers (unique id and others), each tracked as a user attribute; null values are skipped. */
    fun identifyUser(context: Context, identity: Map<String, Any?>) {
        for ((name, value) in identity) if (value != null) attributeHandler.value.trackAttribute(context, UserAttribute(name, value))
    }

    /** The app's install, tracked once: a version code already stored means it was. */
    fun onAppInstall(context: Context, store: ConfigurationStore, versionCode: Int) {
        if (store.getVersionCode() != -1) return sdkInstance.logger.log(message = TrackingInitializer(this, 3))
        CoreHelper.trackEvent(context, sdkInstance, "INSTALL", EventProperties(5, 0.toByte()).addAttribute(versionCode, "VERSION"))
    }

    /** An update to [versionCode], tracked once per version. */
    fun onAppUpdate(context: Context, store: ConfigurationStore, versionCode: Int) {
        val previous = store.getVersionCode()
        if (previous == versionCode) return sdkInstance.logger.log(message = TrackingInitializer(this, 6))
        CoreHelper.trackEvent(context, sdkInstance, "UPDATE",
            EventProperties(5, 0.toByte()).addAttribute(previous, "VERSION_FROM").addAttribute(versionCode, "VERSION_TO"))
    }
}
