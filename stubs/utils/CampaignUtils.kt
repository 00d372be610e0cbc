/*
 * Stands in for the marketing SDK's campaign helpers (not served): a new unique id for a batch of test
 * in-app data points.
 */
package utils

import java.util.UUID

object CampaignUtils {
    @JvmStatic fun createId(): String = UUID.randomUUID().toString()
}
