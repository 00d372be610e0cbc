/*
 * Contract for looking up a context scope by tracer name.
 */
package tracing;

public interface TracerProvider {
    ContextScope getTracer(String name);
}
