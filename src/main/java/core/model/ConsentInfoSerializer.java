/*
 * serializer returns the ConsentRecord.INSTANCE object as this holder's Te.a_2.
 */
package core.model;

public final class ConsentInfoSerializer {
    public final Te.a_2 serializer() {
        return ConsentRecord.INSTANCE;
    }
}
