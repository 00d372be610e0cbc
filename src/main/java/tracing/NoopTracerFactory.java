/*
 * Factory that ignores both the name and the version and always returns the single shared
 * NoopTracer.
 */
package tracing;

public final class NoopTracerFactory implements TracerProviderFactory {
    public static final NoopTracerFactory INSTANCE = new NoopTracerFactory();

    @Override
    public final TracerProvider create(String name, String version) {
        return NoopTracer.INSTANCE;
    }
}
