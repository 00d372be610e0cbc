/*
 * The state of a verification session held in SessionState.status; reset sets it back to None.
 */
package vng.com.vn.trueid

enum class SessionStatus { None }
