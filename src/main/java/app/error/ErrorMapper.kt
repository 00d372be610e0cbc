/*
 * Turns a parse failure into the IOException that readers of a document report.
 */
package app.error

import java.io.IOException

object ErrorMapper {
    @JvmStatic
    fun wrap(message: String?, cause: Throwable): IOException = IOException(message ?: cause.message, cause)
}
