/*
 * The SDK's one-argument callback: the host's listener for face and agent-eKYC results (a JSON
 * string or a result object) and the action of a debounced click (the clicked view).
 */
package callbacks

typealias Callback = (Any?) -> Unit
