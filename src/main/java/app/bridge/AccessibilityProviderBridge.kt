/*
 * The platform accessibility provider that hands the framework's requests to a PlatformAdapter:
 * node infos by virtual view id, the focused node (from API 26 through the same lookup as AndroidX
 * does), and actions.
 */
package app.bridge

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider

class AccessibilityProviderBridge(private val owner: PlatformAdapter, private val api: Int) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? = owner.getDefaultOptions(virtualViewId)?.unwrap()

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = if (api >= 26) owner.getOptionsAt(focus)?.unwrap() else null

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = owner.performAction(virtualViewId, action, arguments)
}
