/*
 * The platform visibility of an in-app widget's initial visibility (SdkBridge.createWidgetView).
 */
package app.bridge2

import android.view.View
import enums.ViewVisibility

internal fun ViewVisibility.toViewVisibility(): Int = if (this == ViewVisibility.VISIBLE) View.VISIBLE else View.GONE
