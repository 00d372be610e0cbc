/*
 * Stands in for the marketing SDK's consent state given at initialisation (not served).
 */
package consent

enum class ConsentStatus { ENABLED }
