/*
 * Provides the same segment factory as a function object; its shared INSTANCE takes a numeric id
 * and a previous segment and returns a new SemaphoreSegment.
 */
package sync

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to `createSegment`: builds a new [SemaphoreSegment] following the given one. */
class CreateSegmentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(id: Any?, prev: Any?): Any? {
        // A non-numeric id or a prev of another type fails here with ClassCastException.
        return SemaphoreSegment((id as Number).toLong(), prev as SemaphoreSegment?, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = CreateSegmentFunction(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
