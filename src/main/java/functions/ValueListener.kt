/*
 * A listener handed one value: AndroidX's Consumer, taking any value.
 */
package functions

typealias ValueListener = androidx.core.util.Consumer<Any?>
