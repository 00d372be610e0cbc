/*
 * Suspends until the flow completes, adding each emitted value to the state holder in order.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow

suspend fun collectFlow(flow: Flow<Any>, stateHolder : MutableCollection<Any>) {
    flow.collect { value ->
        stateHolder.add(value)
    }
}
