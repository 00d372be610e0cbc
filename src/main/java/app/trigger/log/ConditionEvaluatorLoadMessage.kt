/*
 * Provides shared, deferred log texts that report which condition evaluator is being loaded, each
 * chosen by a type code.
 */
package app.trigger.log

internal class ConditionEvaluatorLoadMessage private constructor(
    private val messageType: Int
) : Function0<String> {

    /**
     * Codes 1 and 2 give the same text, so fallback_load_message logs exactly like
     * java_load_message.
     */
    override fun invoke(): String = when (messageType) {
        0 -> "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading kmm condition-evaluator"
        1 -> "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading java condition-evaluator"
        else -> "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading java condition-evaluator"
    }

    companion object {
        val kmm_load_message = ConditionEvaluatorLoadMessage(0)
        val java_load_message = ConditionEvaluatorLoadMessage(1)
        val fallback_load_message = ConditionEvaluatorLoadMessage(2)
    }
}
