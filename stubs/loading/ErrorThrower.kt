/*
 * Stands in for the media player's loader error check (outside code, not linked): throws the error a
 * load met, if any.
 */
package loading

interface ErrorThrower {
    fun maybeThrowError()
}
