/*
 * Stands in for the engine's spell-check and process-text system channels (the engine is not
 * served): each holds the plugin that answers its method calls. Written from
 * app.inapp3.CallbackDispatcher.
 */
package io.flutter.embedding.engine.systemchannels

import io.flutter.plugin.editing.SpellCheckPlugin
import io.flutter.plugin.text.ProcessTextPlugin

class SpellCheckChannel {
    @JvmField var spellCheckMethodHandler: SpellCheckPlugin? = null
}

class ProcessTextChannel {
    @JvmField var processTextMethodHandler: ProcessTextPlugin? = null
}
