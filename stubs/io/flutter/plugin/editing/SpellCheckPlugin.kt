/*
 * Stands in for the engine's spell-check plugin (the engine is not served): a request for a text
 * in a locale; with no spell-checker session here it answers that nothing was found. Written from
 * app.inapp3.CallbackDispatcher.
 */
package io.flutter.plugin.editing

import io.flutter.plugin.common.MethodChannel

class SpellCheckPlugin {
    fun initiateSpellCheck(locale: String, text: String, result: MethodChannel.Result) {
        result.success(ArrayList<String>())
    }
}
