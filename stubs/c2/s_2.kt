/*
 * Stands in for the outside value type s_2 (outside code, not rebuilt) that app.dispatch2.CallbackDispatcher2.apply
 * checks its input against and hands back unchanged; the caller uses no member of it.
 */
package c2

open class s_2
