/*
 * serializer returns the generated serializer of InSessionAttributes as a KSerializer.
 */
package core.model;

public final class SessionInfoSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return InSessionAttributes.Companion.serializer();
    }
}
