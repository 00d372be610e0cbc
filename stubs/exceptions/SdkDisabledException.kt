/*
 * Stands in for the marketing SDK's error for an account or SDK that is disabled (not served).
 */
package exceptions

class SdkDisabledException(message: String) : Exception(message)
