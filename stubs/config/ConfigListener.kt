/*
 * Stands in for the social SDK's model-task listener (outside code, not rebuilt): told the model
 * tasks that are to be set up, and (for the listener roles h_2 hands values to) updates, events,
 * statuses and errors, which a listener takes only when it cares. Written from the callers
 * ModelLoader and h_2.
 */
package config

interface ConfigListener {
    fun update(tasks: List<*>) {}
    fun onUpdate(update: ConfigUpdate?) {}
    fun onEvent(event: ConfigEvent?) {}
    fun onStatus(status: ConfigStatus?) {}
    fun onErrorEvent(error: errors.ErrorEvent?) {}
    fun onConfigError(error: ConfigError?) {}
}
