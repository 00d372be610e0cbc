/*
 * A process-wide singleton of the marketing SDK's core, created once by CoreUtils.getSharedStore() with
 * the kind of store it is and kept in instance.
 */
package app.store

class SharedStore(@JvmField val kind: Int) {
    companion object {
        @JvmField
        @Volatile
        var instance: SharedStore? = null
    }
}
