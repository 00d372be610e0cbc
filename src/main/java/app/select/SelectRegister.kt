/*
 * Registers a timeout clause with a select by taking the timeout from the first argument and the
 * select from the second. A value of zero or less sets the select's result to Unit at once.
 * Otherwise the select's context supplies a delay, which schedules a SelectAction after that many
 * milliseconds. The returned handle is kept on the select. INSTANCE is the single shared reference
 * to this register function.
 */
package app.select

import coroutines.cancellable.SelectAwaitHandler
import app.tasks.SelectAction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegister(
        arity:     Int,
        owner:     Class<*>,
        name:      String,
        signature: String,
        flags:     Int
        ) : FunctionReferenceImpl(arity, owner, name, signature, flags),
        Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val timeout = p1 as SelectTimeout
        val instance = p2 as SelectInstance<*>
        val unit = Unit
        val timeMillis = timeout.param
        // A non-positive timeout completes the select right away.
        if (timeMillis <= 0L) {
            (instance as SelectImplementation<*>).result = unit
            return unit
        }
        // The action holds both the select and the timeout clause, so when it fires it can act on
        // that select.
        val action = SelectAction(3, instance, timeout)
        val select = instance as SelectImplementation<*>
        val context = select.context
        val delay = SelectAwaitHandler.delayOf(context)
        val handle = delay.scheduleTimeout(timeMillis, action, context)
        // The scheduled handle is stored on the select, so whatever ends the select can reach the
        // pending timeout later.
        select.handle = handle
        return unit
    }

    companion object {
        @JvmField
        val INSTANCE = SelectRegister(
                3, SelectTimeout::class.java, "register",
                "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
    }
}
