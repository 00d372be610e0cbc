/*
 * The marketing SDK's data-tracking handler of one SDK instance: its user identity and user attribute
 * handlers, each made on first use (app.attribute.TrackingInitializer).
 */
package app.tracking

import app.attribute.TrackingInitializer
import app.core.logging.UserAttributeHandler
import core.model.SdkInstance

class PassportData(val sdkInstance: SdkInstance) {
    val identityHandler: Lazy<Any?> = lazy(TrackingInitializer(this, 0))
    val attributeHandler: Lazy<UserAttributeHandler> = lazy { TrackingInitializer(this, 7).invoke() as UserAttributeHandler }
}
