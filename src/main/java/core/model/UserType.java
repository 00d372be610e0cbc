/*
 * Two user types, NEW and RETURNING. The entries object is built once from values(), and the
 * serializer delegate, built from UserTypeSerializerFactory.INSTANCE, is reached through
 * Companion.
 */
package core.model;

public enum UserType {
    NEW,
    RETURNING;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(UserType.values());
    public static final UserTypeCompanion Companion = new UserTypeCompanion();
    static final kotlin.Lazy $cachedSerializer$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, UserTypeSerializerFactory.INSTANCE);

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
