/*
 * Stands in for a 96-bit number held as three 32-bit parts, high to low (outside code, not linked);
 * SwitchLambda joins them into one BigInteger.
 */
package numbers

data class LongTriple(val high: Long, val middle: Long, val low: Long)
