/*
 * Returns the serializer read with getValue from UserType's cached delegate, cast to Te.a_2.
 */
package core.model;

public final class UserTypeCompanion {
    public final Te.a_2 serializer() {
        return (Te.a_2) UserType.$cachedSerializer$delegate.getValue();
    }
}
