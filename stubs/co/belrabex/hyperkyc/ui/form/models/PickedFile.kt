/*
 * Stands in for the eKYC SDK's picked file (HyperKYC, not served): a file the user chose for a
 * form field, by its content URI, with its display name and MIME type.
 */
package co.belrabex.hyperkyc.ui.form.models

import android.net.Uri

data class PickedFile(val uri: Uri, val name: String = "", val mimeType: String = "")
