/*
 * What a selection screen tells its owner: an entry was picked, or a message is to be shown as an
 * error (an empty one means there is nothing to show).
 */
package view

interface ScreenCallback {
    fun onSelected()
    fun onErrorMessage(errMessage: String)
}
