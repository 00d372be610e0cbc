/*
 * serializer returns the ModuleInfoSerializer.INSTANCE object as this holder's Te.a_2.
 */
package core.model;

public final class ConsentStatusSerializer {
    public final Te.a_2 serializer() {
        return ModuleInfoSerializer.INSTANCE;
    }
}
