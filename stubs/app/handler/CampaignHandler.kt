/*
 * Stands in for the marketing SDK's in-app campaign handler (not served): the campaigns handled for one
 * SDK instance.
 */
package app.handler

import core.model.SdkInstance

class CampaignHandler(val sdkInstance: SdkInstance) {
    val handled = ArrayList<Any?>()
}
