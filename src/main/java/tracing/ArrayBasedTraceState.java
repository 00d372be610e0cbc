/*
 * Value holder for a trace state backed by a list of entries. Equality and hashing depend only on
 * that list.
 */
package tracing;

import java.util.List;

import text.StringUtils;

public final class ArrayBasedTraceState {
    public final List entries;

    public ArrayBasedTraceState(List entries) {
        if (entries != null) {
            this.entries = entries;
            return;
        }
        // A null list is rejected at construction, so the equals, hashCode and toString methods
        // never need a null check.
        throw new NullPointerException("Null entries");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ArrayBasedTraceState) {
            return this.entries.equals(((ArrayBasedTraceState) obj).entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, and XOR with a fixed constant keeps that true, so the
        // result stays consistent with equals.
        return this.entries.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringUtils.appendObjectThenString(new StringBuilder("ArrayBasedTraceState{entries="), this.entries, "}");
    }
}
