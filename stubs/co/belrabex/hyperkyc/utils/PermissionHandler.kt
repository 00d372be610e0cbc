/*
 * Stands in for the eKYC SDK's permission sheet (HyperKYC, not served by any registry): a dialog
 * that tells why a permission is needed (title and description from the workflow's text config,
 * keys "title" and "desc", else a plain text naming the permission) with a cancel button and an
 * action button, reported through PermDialogCallback (the SDK branding the sheet may show is not
 * drawn).
 */
package co.belrabex.hyperkyc.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

interface PermDialogCallback {
    fun onCancel()
    fun onActionClick()
}

class PermissionHandler {
    fun showPermissionBS(permission: String, textConfig: Map<String, String>?, activity: Activity, callback: PermDialogCallback, showBranding: Boolean = false) {
        val name = permission.substringAfterLast('.').lowercase().replace('_', ' ')
        AlertDialog.Builder(activity)
            .setTitle(textConfig?.get("title") ?: "Permission needed")
            .setMessage(textConfig?.get("desc") ?: "This step needs the $name permission.")
            .setCancelable(false)
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback.onCancel() }
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onActionClick() }
            .show()
    }
}
