/*
 * Told of each new text of a watched input field (the SDK's text watchers and custom edit texts
 * pass every change on), so the screen can validate it.
 */
package app.cardinput

interface ErrorListener {
    fun onSuccess(value: String)
}
