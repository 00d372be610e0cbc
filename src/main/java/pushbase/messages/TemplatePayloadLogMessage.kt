/*
 * Returns a log line for one of two template payload lookups, with the caller-supplied detail
 * appended after the colon.
 */
package pushbase.messages

import kotlin.jvm.internal.Lambda
import inapp.campaign.InAppController

class TemplatePayloadLogMessage(
    val localRepository: InAppController, val detail: String, val caseIndex: Int
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return when (caseIndex) {
            // Only index 0 selects this form; every other value uses the cursor form.
            0 -> "PushBase_8.4.0_LocalRepositoryImpl getTemplatePayload() : $detail"
            else -> "PushBase_8.4.0_LocalRepositoryImpl getTemplatePayloadCursor() : $detail"
        }
    }
}
