/*
 * Returns one of two fixed evaluator log texts chosen by kind: 0 gives the interactive-event text,
 * and any other value gives the unique-id text.
 */
package compliance

import app.match.DoubleArrayMatcher

internal class EvaluatorLogMessage(
    private val evaluator: DoubleArrayMatcher,
    private val kind: Int
) :
    () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "Core_MoECoreEvaluator isInteractiveEvent() : "
            else -> "Core_MoECoreEvaluator isValidUniqueId() : "
        }
    }
}
