/*
 * Suspends until the flow completes, adding each emitted value to the state holder in order.
 */
package app.flow2

import app.state.StateHolder
import kotlinx.coroutines.flow.Flow

suspend fun collectFlow(flow: Flow<Any>, stateHolder : StateHolder) {
    flow.collect { value ->
        stateHolder.add(value)
    }
}
