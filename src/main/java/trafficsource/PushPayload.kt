/*
 * Where an app open came from, read from a push's extras or a deep link's query: the campaign,
 * account tag, source, content link, the link itself, two free fields and the configured
 * analytics keys.
 */
package trafficsource

data class PushPayload(
    val campaignId: String?, val accountTag: String?, val source: String?, val contentLink: String?, val uri: String?,
    val additionalInfo: String?, val additionalInfoTwo: String?, val extras: Map<String, String>
)
