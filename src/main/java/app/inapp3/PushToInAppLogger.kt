/*
 * Supplies fixed log texts for showing a test in-app from a push payload, chosen by index.
 */
package app.inapp3

import app.trigger.log.Evaluator

class PushToInAppLogger(val owner: Evaluator, val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Index 3 and every other unmatched value, negatives included, give the
        // attribute-not-found text.
        return when (index) {
            0 -> "InApp_8.8.1_PushToInAppHandler getNortaVanDataFromPushPayload() : New NortaVan Meta"
            1 -> "InApp_8.8.1_PushToInAppHandler getNortaVanDataFromPushPayload() : Legacy meta"
            2 -> "InApp_8.8.1_PushToInAppHandler shownInApp() : "
            else -> "InApp_8.8.1_PushToInAppHandler shownInApp(): Push Payload moe_cid_attr Attribute Not found "
        }
    }
}
