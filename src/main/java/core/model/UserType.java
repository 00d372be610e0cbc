/*
 * Two user types, NEW and RETURNING. The entries object is built once from values(), and the
 * serializer delegate, built from UserTypeSerializerFactory.INSTANCE, is reached through
 * Companion.
 */
package core.model;

public enum UserType {
    NEW,
    RETURNING;

    private static final ke.a_2 $ENTRIES = X5.e_2.j(UserType.values());
    public static final UserTypeCompanion Companion = new UserTypeCompanion();
    static final ce.g_2 $cachedSerializer$delegate = J.f_2.r(ce.i_2.PUBLICATION, UserTypeSerializerFactory.INSTANCE);

    public static ke.a_2 getEntries() {
        return $ENTRIES;
    }
}
