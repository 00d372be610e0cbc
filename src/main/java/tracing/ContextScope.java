/*
 * Contract for an object that exposes a current span and can produce a scope bound to a given
 * context.
 */
package tracing;

import context.ContextImpl;

public interface ContextScope {
    Span getSpan();

    ContextScope runInContext(ContextImpl contextImpl);
}
