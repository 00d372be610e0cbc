/*
 * Stands in for the media player's chunk sample stream (outside code, not linked): its loader and the
 * fatal error it stored, if any.
 */
package chunks

import loading.ErrorThrower

class ChunkStream(val loader: ErrorThrower, @Volatile var fatalError: Throwable? = null)
