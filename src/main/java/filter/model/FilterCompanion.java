/*
 * Returns the generated serializer of CampaignAttributeFilter as a KSerializer, with no delegate lookup.
 */
package filter.model;

public final class FilterCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CampaignAttributeFilter.Companion.serializer();
    }
}
