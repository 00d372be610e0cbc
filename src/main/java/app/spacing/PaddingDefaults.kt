/*
 * Exposes one shared default ChildHandle whose home and row layouts take all-null arguments and
 * whose content layout takes none.
 */
package app.spacing

object PaddingDefaults {
    val DEFAULT_PADDING = ChildHandle(
        HomeLayoutType(
            null,
            null,
            null,
            null,
        ),
        ContentLayoutType(
        ),
        RowLayoutType(
            null,
            null,
            null,
            null,
        ),
        null,
    )
}
