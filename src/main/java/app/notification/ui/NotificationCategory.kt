/*
 * The notification categories of the notification tabs; value is what a stored notification
 * carries in its category field (DatabaseHelper's KEY_CATEGORY).
 */
package app.notification.ui

enum class NotificationCategory(val value: String) {
    TRANSACTION("TRANSACTION"), PROMOTION("PROMOTION"), SUPPORT("SUPPORT"), PERSONAL("PERSONAL"), SYSTEM("SYSTEM")
}
