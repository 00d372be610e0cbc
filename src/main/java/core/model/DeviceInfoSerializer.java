/*
 * serializer returns the generated serializer of IntegrationMeta as a KSerializer.
 */
package core.model;

public final class DeviceInfoSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return IntegrationMeta.Companion.serializer();
    }
}
