/*
 * Stands in for OpenTelemetry's array-based context (package-private there): an immutable list of
 * key/value pairs kept as [key0, value0, key1, value1, ...], which Span.fromContext scans directly.
 */
package context;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.ContextKey;
import java.util.Arrays;

public final class ContextImpl implements Context {
    public static final ContextImpl ROOT = new ContextImpl(new Object[0]);

    public final Object[] entries;

    private ContextImpl(Object[] entries) {
        this.entries = entries;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V get(ContextKey<V> key) {
        for (int i = 0; i < entries.length; i += 2) {
            if (entries[i] == key) {
                return (V) entries[i + 1];
            }
        }
        return null;
    }

    @Override
    public <V> Context with(ContextKey<V> key, V value) {
        for (int i = 0; i < entries.length; i += 2) {
            if (entries[i] == key) {
                if (entries[i + 1] == value) {
                    return this;
                }
                Object[] copy = entries.clone();
                copy[i + 1] = value;
                return new ContextImpl(copy);
            }
        }
        Object[] copy = Arrays.copyOf(entries, entries.length + 2);
        copy[copy.length - 2] = key;
        copy[copy.length - 1] = value;
        return new ContextImpl(copy);
    }
}
