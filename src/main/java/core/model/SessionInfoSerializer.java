/*
 * serializer returns the ConsentSettings.INSTANCE object as this holder's kotlinx.serialization.KSerializer.
 */
package core.model;

public final class SessionInfoSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ConsentSettings.INSTANCE;
    }
}
