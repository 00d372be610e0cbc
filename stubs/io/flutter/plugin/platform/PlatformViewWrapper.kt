/*
 * Stands in for the engine embedding's platform view wrapper (not served): the layout that hosts
 * one platform view in the app's view tree, whose focus GlobalFocusChangeAdapter follows.
 */
package io.flutter.plugin.platform

import android.content.Context
import android.widget.FrameLayout

class PlatformViewWrapper(context: Context) : FrameLayout(context)
