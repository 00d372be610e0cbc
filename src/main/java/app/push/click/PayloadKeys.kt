/*
 * The keys of a push's extras or a deep link's query that carry each traffic-source field, the
 * first one present winning (the standard UTM parameters first).
 */
package app.push.click

object PayloadKeys {
    val supportedCampaignIdKeys = listOf("utm_campaign", "campaign")
    val supportedAccountTagKeys = listOf("utm_medium", "medium")
    val supportedSourceKeys = listOf("utm_source", "source")
    val supportedContentLinkKeys = listOf("utm_content", "content")
    val supportedAdditionalInfoKeys = listOf("utm_term", "term")
    val supportedAdditionalInfoTwoKeys = listOf("utm_id", "id")
}
