/*
 * Returns the object held in MatchMode's $cachedSerializer$delegate, cast to kotlinx.serialization.KSerializer.
 */
package filter.model;

public final class MatchModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) MatchMode.$cachedSerializer$delegate.getValue();
    }
}
