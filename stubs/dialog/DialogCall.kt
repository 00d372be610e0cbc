/*
 * Stands in for the Facebook SDK's dialog call pieces (not served): one call to a native share dialog,
 * told apart by its id, and the source of the parameters the dialog is started with (current and
 * legacy form). Written from the caller TaskDispatcher.
 */
package dialog

import android.os.Bundle
import java.util.UUID

class DialogCall(private val id: UUID = UUID.randomUUID()) {
    fun callId(): UUID = id
}

interface ParameterSource {
    fun getParameters(): Bundle?
    fun getLegacyParameters(): Bundle?
}
