/* Stands in for RecyclerView's internal prefetch task (package-private in the served library, so no public name): a = immediate, b = view velocity, c = distance to the item, d = the view, e = the position. */
package androidx.recyclerview.widget

class y_2 {
    @JvmField var a = false
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d: RecyclerView? = null
    @JvmField var e = 0
}
