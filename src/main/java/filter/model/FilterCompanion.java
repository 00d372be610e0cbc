/*
 * Returns the one shared FilterSerializer.INSTANCE as a kotlinx.serialization.KSerializer, with no delegate lookup.
 */
package filter.model;

public final class FilterCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return FilterSerializer.INSTANCE;
    }
}
