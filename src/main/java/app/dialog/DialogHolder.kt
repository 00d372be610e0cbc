/*
 * The stand-alone passcode dialog the transfer-to-bank confirm button opened (with forceEnable), kept
 * app-wide so the flow can reach and close it later.
 */
package app.dialog

import android.app.Dialog

object DialogHolder {
    @JvmField var current: Dialog? = null
}
