/*
 * Provides one shared trace state built from an immutable empty list, for use wherever no entries
 * exist.
 */
package tracing;

import java.util.Collections;
import java.util.List;

public abstract class TraceStateHolder {
    public static final ArrayBasedTraceState empty;

    static {
        List list = Collections.emptyList();
        empty = new ArrayBasedTraceState(list);
    }
}
