/*
 * Returns the serializer read with getValue from UserType's cached delegate, cast to kotlinx.serialization.KSerializer.
 */
package core.model;

public final class UserTypeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) UserType.$cachedSerializer$delegate.getValue();
    }
}
