/*
 * Stands in for the marketing SDK's precondition helper (not served): a check that fails throws the
 * error it was given, and one that passes lets the caller go on.
 */
package checks

object PermissionGate {
    @JvmStatic
    fun enforce(error: Throwable, check: () -> Boolean) {
        if (!check()) throw error
    }
}
