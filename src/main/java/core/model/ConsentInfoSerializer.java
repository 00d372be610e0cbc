/*
 * serializer returns the ConsentRecord.INSTANCE object as this holder's kotlinx.serialization.KSerializer.
 */
package core.model;

public final class ConsentInfoSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ConsentRecord.INSTANCE;
    }
}
