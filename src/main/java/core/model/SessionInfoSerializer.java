/*
 * serializer returns the ConsentSettings.INSTANCE object as this holder's Te.a_2.
 */
package core.model;

public final class SessionInfoSerializer {
    public final Te.a_2 serializer() {
        return ConsentSettings.INSTANCE;
    }
}
