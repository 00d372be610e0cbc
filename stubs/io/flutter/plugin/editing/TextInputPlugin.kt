/*
 * Stand-in for the engine embedding's text input (not served): the channel's values (editing
 * state, client configuration with its input type and autofill id), the plugin's state (host view,
 * input method manager, autofill manager, current input target, configuration, client rect) and the
 * handler the "flutter/textinput" calls reach. Written from the caller PlatformAdapter, not from any
 * engine's source.
 */
package io.flutter.plugin.editing

import android.graphics.Rect
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import org.json.JSONObject

object TextInputChannel {
    enum class TextInputType { TEXT, DATETIME, NAME, POSTAL_ADDRESS, NUMBER, PHONE, MULTILINE, EMAIL_ADDRESS, URL, VISIBLE_PASSWORD, WEB_SEARCH, TWITTER, NONE }

    class InputType(@JvmField val type: TextInputType)

    class Autofill(@JvmField val uniqueIdentifier: String, @JvmField val hints: List<String>)

    class TextEditState(@JvmField val text: String, @JvmField val selectionStart: Int, @JvmField val selectionEnd: Int,
                        @JvmField val composingStart: Int, @JvmField val composingEnd: Int) {
        companion object {
            @JvmStatic
            fun fromJson(json: JSONObject) = TextEditState(json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
                json.getInt("composingBase"), json.getInt("composingExtent"))
        }
    }

    class Configuration(@JvmField val inputType: InputType?, @JvmField val autofill: Autofill?) {
        companion object {
            /** Throws NoSuchFieldException for an input type name the channel doesn't know. */
            @JvmStatic
            fun fromJson(json: JSONObject): Configuration {
                val name = json.getJSONObject("inputType").getString("name")
                val type = TextInputType.values().firstOrNull { "TextInputType." + it.name.lowercase().replace("_", "") == name.lowercase().replace("_", "") }
                    ?: throw NoSuchFieldException("No such TextInputType: $name")
                val autofill = json.optJSONObject("autofill")?.let { a ->
                    val hints = a.optJSONArray("hints")
                    Autofill(a.getString("uniqueIdentifier"), List(hints?.length() ?: 0) { hints!!.getString(it) })
                }
                return Configuration(InputType(type), autofill)
            }
        }
    }
}

class InputTarget(@JvmField val type: Type, @JvmField val id: Int) {
    enum class Type { NO_TARGET, FRAMEWORK_CLIENT, VIRTUAL_DISPLAY_PLATFORM_VIEW, PHYSICAL_DISPLAY_PLATFORM_VIEW }
}

/** The text being edited and who listens to its changes. */
class ListenableEditingState {
    @JvmField val listeners = ArrayList<Any>()
    @JvmField var state: TextInputChannel.TextEditState? = null

    fun removeEditingStateListener(listener: Any) { listeners.remove(listener) }
}

class TextInputPlugin(@JvmField val mView: View) {
    @JvmField val mImm: InputMethodManager = mView.context.getSystemService(InputMethodManager::class.java)!!
    @JvmField val afm: AutofillManager? = if (Build.VERSION.SDK_INT >= 26) mView.context.getSystemService(AutofillManager::class.java) else null
    @JvmField var inputTarget = InputTarget(InputTarget.Type.NO_TARGET, 0)
    @JvmField var configuration: TextInputChannel.Configuration? = null
    @JvmField var mAutofillConfigurations: SparseArray<TextInputChannel.Configuration>? = null
    @JvmField val mEditable = ListenableEditingState()
    @JvmField var lastClientRect: Rect? = null
    @JvmField var isInputConnectionLocked = false

    /** Tells the autofill manager that the current client's view was left. */
    fun notifyViewExited() {
        val id = configuration?.autofill?.uniqueIdentifier ?: return
        if (Build.VERSION.SDK_INT >= 26) afm?.notifyViewExited(mView, id.hashCode())
    }

    /** Keeps the autofill configurations of [configuration] (none for null), keyed by their ids' hashes. */
    fun updateAutofillConfigurationIfNeeded(configuration: TextInputChannel.Configuration?) {
        val autofill = configuration?.autofill
        mAutofillConfigurations = if (autofill == null) null else SparseArray<TextInputChannel.Configuration>().apply { put(autofill.uniqueIdentifier.hashCode(), configuration) }
    }
}

/** What the "flutter/textinput" calls do on the plugin. */
class TextInputMethodHandler(@JvmField val plugin: TextInputPlugin) {
    fun setClient(clientId: Int, configuration: TextInputChannel.Configuration) {
        plugin.inputTarget = InputTarget(InputTarget.Type.FRAMEWORK_CLIENT, clientId)
        plugin.configuration = configuration
        plugin.updateAutofillConfigurationIfNeeded(configuration)
    }

    fun setPlatformViewClient(platformViewId: Int, usesVirtualDisplay: Boolean) {
        plugin.inputTarget = InputTarget(if (usesVirtualDisplay) InputTarget.Type.VIRTUAL_DISPLAY_PLATFORM_VIEW
            else InputTarget.Type.PHYSICAL_DISPLAY_PLATFORM_VIEW, platformViewId)
        plugin.isInputConnectionLocked = false
    }

    fun setEditingState(state: TextInputChannel.TextEditState) { plugin.mEditable.state = state }

    /** Keeps the client's rect: the editable's size moved by the transform's translation. */
    fun setEditableSizeAndTransform(width: Double, height: Double, transform: DoubleArray) {
        val left = transform[12].toInt(); val top = transform[13].toInt()
        plugin.lastClientRect = Rect(left, top, left + width.toInt(), top + height.toInt())
    }
}
