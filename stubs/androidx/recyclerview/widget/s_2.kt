/* Stands in for RecyclerView's internal diff snake/diagonal record (package-private in the served library): a = start x, b = start y, c = size. */
package androidx.recyclerview.widget

class s_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
