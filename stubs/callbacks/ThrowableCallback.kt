/*
 * Stands in for the marketing SDK's lazy error detail (not served): the message of a caught failure,
 * built only when the detail is written; kind tells which SDK step failed.
 */
package callbacks

class ThrowableCallback(val throwable: Throwable, val kind: Int) : () -> String {
    override fun invoke(): String = "step $kind failed: ${throwable.message ?: throwable.javaClass.name}"
}
