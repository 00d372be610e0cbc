/*
 * Returns the object held in MatchMode's $cachedSerializer$delegate, cast to Te.a_2.
 */
package filter.model;

public final class MatchModeCompanion {
    public final Te.a_2 serializer() {
        return (Te.a_2) MatchMode.$cachedSerializer$delegate.getValue();
    }
}
