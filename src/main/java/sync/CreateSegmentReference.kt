/*
 * Wraps SemaphoreSegment creation as a two-argument function object whose single shared INSTANCE
 * serves as a segment factory.
 */
package sync

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to `createSegment`: builds a new [SemaphoreSegment] following the given one. */
class CreateSegmentReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    override fun invoke(id: Any?, prev: Any?): Any? {
        // Arguments arrive untyped: id may be any Number and is widened to Long, while prev must
        // be a SemaphoreSegment or null, or the cast throws.
        return SemaphoreSegment((id as Number).toLong(), prev as SemaphoreSegment?, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = CreateSegmentReference(
            2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
