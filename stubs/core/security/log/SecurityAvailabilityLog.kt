/*
 * Stands in for the marketing SDK's log line telling whether the security module a secured instance needs is there (not served).
 */
package core.security.log

class SecurityAvailabilityLog(private val available: Boolean, private val kind: Int) : () -> String {
    override fun invoke(): String = "Core_Utils isSecurityModuleAvailable() : security module available: $available"
}
