/*
 * Stands in for the marketing SDK's error sources (not served): the module an error report concerns.
 */
package errortypes

enum class ErrorSource { CORE, PUSH, IN_APP }
