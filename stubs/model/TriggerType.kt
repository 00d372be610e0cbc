/*
 * Stands in for the marketing in-app module's sync trigger (not served): the app open that makes the
 * module fetch its campaigns.
 */
package model

enum class TriggerType { APP_OPEN }
