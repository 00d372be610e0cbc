/*
 * Where a navigation action leads: an app screen, a deep link or a rich landing page.
 */
package actions

enum class NavigationType { SCREEN, DEEP_LINKING, RICH_LANDING }
