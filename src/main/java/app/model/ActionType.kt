/*
 * The kind of an in-app widget action, as named by a template's "action_type".
 */
package app.model

enum class ActionType {
    DISMISS, TRACK_DATA, NAVIGATE, SHARE, COPY_TEXT, CALL, SMS, CUSTOM_ACTION, CONDITION_ACTION, USER_INPUT,
    REQUEST_NOTIFICATION_PERMISSION, NAVIGATE_SETTINGS_NOTIFICATIONS, RATING_CHANGE, SET_TEXT
}
