/*
 * The selfie step's liveness mode; SelfieActiveFragment sets Active, and VerificationStore sends
 * its ordinal as liveness_strategy.
 */
package vng.com.vn.trueid

enum class SelfieMode { Active }
