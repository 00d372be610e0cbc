/*
 * Stands in for the marketing SDK's completion listener (outside code, not served). Written from
 * the caller LambdaAdapter (kind 9).
 */
package app.completion

fun interface CompletionTarget {
    fun onComplete()
}
