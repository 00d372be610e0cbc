/*
 * A process-wide singleton of the marketing SDK's core, created once by CoreUtils.getDataManager() with
 * the kind of store it is and kept in instance.
 */
package app.data

class DataManager(@JvmField val kind: Int) {
    companion object {
        @JvmField
        @Volatile
        var instance: DataManager? = null
    }
}
