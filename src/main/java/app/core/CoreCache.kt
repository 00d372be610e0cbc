/*
 * A process-wide singleton of the marketing SDK's core, created once by CoreUtils.getCoreCache() with
 * the kind of store it is and kept in instance.
 */
package app.core

class CoreCache(@JvmField val kind: Int) {
    companion object {
        @JvmField
        @Volatile
        var instance: CoreCache? = null
    }
}
