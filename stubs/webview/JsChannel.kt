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

/** The host side's access to the instance manager (what the created instances are registered with). */
class PigeonApiRegistrar(@JvmField val instanceManager: InstanceManager)

/** The host API that creates JavaScript channels for the engine. */
class JavaScriptChannelHostApi(@JvmField val registrar: PigeonApiRegistrar, @JvmField val flutterApi: JavaScriptChannelApi)

/** The host API that creates web chrome clients for the engine. */
class WebChromeClientHostApi(@JvmField val registrar: PigeonApiRegistrar)

/** A web chrome client created for the engine. */
class WebChromeClientImpl(@JvmField val api: WebChromeClientHostApi) : android.webkit.WebChromeClient()
