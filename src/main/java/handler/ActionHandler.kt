/*
 * A view's own click action, handed to DispatchClickListener kind 8, which runs it on the click.
 */
package handler

fun interface ActionHandler {
    fun onClick()
}
