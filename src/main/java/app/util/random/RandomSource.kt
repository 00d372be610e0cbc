/*
 * Supplies a Random taken from an IndexedSupplier, cast on every call.
 */
package app.util.random

import common.IndexedSupplier
import java.util.Random

class RandomSource : BaseRandomSource() {

    val localRandom = IndexedSupplier(19)

    override fun getRandom(): Random {
        return localRandom.get() as Random
    }
}
