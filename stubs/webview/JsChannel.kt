/*
 * Stands in for the web-view plugin's JavaScript channel and its channel API (engine plugin, not
 * served): the registrar's messenger and codec the API sends with, a channel by name, and the
 * handler of the engine's reply. Written from the caller DispatchTask.
 */
package webview

import channel.ChannelCodec
import engine.EngineHandle

class PluginRegistrar(@JvmField val messenger: EngineHandle) {
    fun codec(): ChannelCodec = ChannelCodec.INSTANCE
}

class JavaScriptChannelApi(@JvmField val registrar: PluginRegistrar)

class JsChannel(@JvmField val api: JavaScriptChannelApi, @JvmField val channelName: String)

class ResultHandler(private val kind: Int) {
    @Volatile @JvmField var result: Any? = null
}
