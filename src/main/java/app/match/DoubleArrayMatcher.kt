/*
 * The SDK's core evaluator (interactive-event and unique-id checks), built with the kind of check
 * its caller runs.
 */
package app.match

class DoubleArrayMatcher(val kind: Int)
