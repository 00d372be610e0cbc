/*
 * Supplies a log-message prefix for one parser method, picked by index when invoked; every index
 * other than 0, 1 and 2 gives the hasTemplate prefix.
 */
package pushbase

import app.trigger.log.Evaluator

class ParserLogSupplier(
  private val parser: Evaluator,
  private val index: Int
) : Function0<String> {
  override fun invoke(): String = when (index) {
    0 -> "PushBase_8.4.0_Parser actionButtonsFromJson() : "
    1 -> "PushBase_8.4.0_Parser buttonFromJson() : "
    2 -> "PushBase_8.4.0_Parser getText() : "
    else -> "PushBase_8.4.0_Parser hasTemplate() : "
  }
}
