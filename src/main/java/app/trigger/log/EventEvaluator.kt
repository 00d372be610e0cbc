/*
 * Hands one tracked event to the trigger evaluation of an SDK instance: its campaign handler
 * (TaskRunner kind 22) marks the nodes the event matches and reports completed paths, or keeps the
 * event until the paths are loaded.
 */
package app.trigger.log

import app.callback.TaskRunner
import core.model.Event
import core.model.SdkInstance

class EventEvaluator(val sdkInstance: SdkInstance) {
    fun evaluateEvent(event: Event) {
        TriggerEvaluatorProvider.handlerCache[sdkInstance.initConfig.appId]?.let { TaskRunner(22, it, event).run() }
    }
}
