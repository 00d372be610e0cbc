/*
 * Stands in for the marketing SDK's in-app request models (not served): the requests ResultFactory
 * builds a network result for, one per payload kind. They carry the instance they are made for; the
 * factory's implementations read the rest. Written from the caller ResultFactory.
 */
package messaging.render

import core.model.SdkInstance

open class InAppRequest(@JvmField val sdkInstance: SdkInstance)
class WidgetRequest(sdkInstance: SdkInstance) : InAppRequest(sdkInstance)
class NoticeRequest(sdkInstance: SdkInstance) : InAppRequest(sdkInstance)
class FormRequest(sdkInstance: SdkInstance) : InAppRequest(sdkInstance)
class PollRequest(sdkInstance: SdkInstance) : InAppRequest(sdkInstance)
class PanelRequest(sdkInstance: SdkInstance) : InAppRequest(sdkInstance)
