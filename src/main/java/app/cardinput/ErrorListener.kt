/*
 * Receives the text of an input field after each edit: the amount and alphanumeric watchers that
 * CustomEdittext installs hand every new text to it, and screens act on it (limits, hints).
 */
package app.cardinput

interface ErrorListener {
    fun onSuccess(value: String)
}
