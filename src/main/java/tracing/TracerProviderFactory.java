/*
 * Contract for creating a tracer provider from a name and a version.
 */
package tracing;

public interface TracerProviderFactory {
    TracerProvider create(String name, String version);
}
