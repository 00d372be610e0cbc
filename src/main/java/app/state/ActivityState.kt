/*
 * Something a screen step holds open and lets go of when it is done; TaskRunner kind 8 disposes
 * one, then a second when there is one.
 */
package app.state

fun interface ActivityState {
    fun dispose()
}
