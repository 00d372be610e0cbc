/*
 * Random whole numbers in a closed range, used for the numeric part of audit numbers.
 */
package app.util.random

import kotlin.random.Random

object RandomUtil {

    /** A random number from min to max, both included. */
    @JvmStatic
    fun randInt(min: Int, max: Int): Int = Random.nextInt(min, max + 1)

    /** The same as randInt. */
    @JvmStatic
    fun nextInt(min: Int, max: Int): Int = randInt(min, max)
}
