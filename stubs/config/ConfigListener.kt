/*
 * Stands in for the social SDK's model-task listener (outside code, not rebuilt): told the model
 * tasks that are to be set up. Written from the caller ModelLoader.
 */
package config

fun interface ConfigListener {
    fun update(tasks: List<*>)
}
