/*
 * A shared singleton action that does nothing, for places that need a () -> Unit.
 */
package vn.ai.trueid.sdk.face

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
