/*
 * Holds the settings used to build one notification and gives them value semantics, so two
 * instances with the same channel, texts, icon, colour and tap behaviour compare equal and hash
 * alike.
 */
package notification

// equals, hashCode and toString follow the field order, not the constructor order.
internal class NotificationOptions(
    val channelName: String,
    val title: String,
    val iconName: String,
    val subtitle: String?,
    val onTapBringToFront: Boolean,
    val description: String?,
    val color: Int?,
) {

    /**
     * The identity check is a shortcut; otherwise all seven fields must match, and the nullable
     * subtitle, description and color match only when both are null or both hold equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationOptions) return false
        return channelName == other.channelName &&
            title == other.title &&
            iconName == other.iconName &&
            subtitle == other.subtitle &&
            description == other.description &&
            color == other.color &&
            onTapBringToFront == other.onTapBringToFront
    }

    override fun hashCode(): Int {
        var result = channelName.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconName.hashCode()
        // A null optional field adds 0. Because equals compares the same seven fields, equal
        // objects always get equal hashes.
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + onTapBringToFront.hashCode()
        return result
    }

    override fun toString(): String =
        "NotificationOptions(channelName=$channelName, title=$title, iconName=$iconName, subtitle=$subtitle, " +
            "description=$description, color=$color, onTapBringToFront=$onTapBringToFront)"
}
