/*
 * Stands in for the tracing API's text-map propagator (OpenTelemetry's, under this name): the
 * fields it writes. Written from the caller TaggedDelegate.
 */
package propagation

class TextPropagator(@JvmField val fields: Collection<String>) {
    override fun toString(): String = "TextPropagator{fields=$fields}"
}
