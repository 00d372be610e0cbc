/*
 * serializer returns the IntegrationMetaSerializer.INSTANCE object as this holder's Te.a_2.
 */
package core.model;

public final class DeviceInfoSerializer {
    public final Te.a_2 serializer() {
        return IntegrationMetaSerializer.INSTANCE;
    }
}
