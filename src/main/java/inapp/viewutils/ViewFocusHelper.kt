/*
 * Focus handling of an in-app view (moving focus, handling back presses); its log lines carry the
 * tag it was made with.
 */
package inapp.viewutils

class ViewFocusHelper(val tag: String)
