/*
 * Returns the one shared FilterSerializer.INSTANCE as a Te.a_2, with no delegate lookup.
 */
package filter.model;

public final class FilterCompanion {
    public final Te.a_2 serializer() {
        return FilterSerializer.INSTANCE;
    }
}
