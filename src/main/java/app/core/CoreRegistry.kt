/*
 * A process-wide singleton of the marketing SDK's core, created once by CoreUtils.getCoreRegistry() with
 * the kind of store it is and kept in instance.
 */
package app.core

class CoreRegistry(@JvmField val kind: Int) {
    companion object {
        @JvmField
        @Volatile
        var instance: CoreRegistry? = null
    }
}
