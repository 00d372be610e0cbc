/*
 * Collects device build properties and checks the NFC hardware. Each DeviceInfo instance copies
 * Build fields when it is constructed, and deviceModel comes from getModel. The companion
 * NfcHelper checks the NFC adapter and, when it is missing or turned off, can show a dialog
 * through AlertDialogHolder. SystemPropertyReader reads system properties and caches its reflected
 * lookup in the companion's shared fields, so that cache is used by every caller in the process.
 */
package vng.com.vn.trueid

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.view.View
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.util.Locale

class DeviceInfo(context: Context) {
    val manufacturer: String = Build.MANUFACTURER
    private val brand: String = Build.BRAND
    private val type: String = Build.TYPE
    private val incremental: String = Build.VERSION.INCREMENTAL
    @SuppressLint("DefaultLocale")
    fun getModel(): String {
        var model: String = Build.MODEL
        val maker: String = Build.MANUFACTURER
        if (!model.lowercase(Locale.getDefault()).contains(maker.lowercase(Locale.getDefault()))) {
            model = "$maker $model"
        }
        // Capitalise the first letter of the device name
        if (model.isNotEmpty()) {
            val first = model.first()
            if (first.isLowerCase()) {
                model = first.uppercaseChar().toString() + model.substring(1)
            }
        }
        return model
    }

    /**
     * Computed once at construction. getModel reads only Build fields, so it does not depend on
     * the order in which the other properties are initialised.
     */
    val deviceModel: String = getModel()
    private val hardware: String = Build.HARDWARE
    private val board: String = Build.BOARD
    private val bootloader: String = Build.BOOTLOADER
    private val user: String = Build.USER
    private val host: String = Build.HOST
    val release: String = Build.VERSION.RELEASE
    val sdkVersion: Int = Build.VERSION.SDK_INT
    private val id: String = Build.ID
    private val time: Long = Build.TIME
    val fingerprint: String = Build.FINGERPRINT
    private val display: String = Build.DISPLAY

    companion object NfcHelper {
        var reflectionFailed = false
        var systemPropertiesGet: Method? = null

        fun isNfcAvailable(): Boolean {
            // Gets the NFC service through Helpers2.getActivity() rather than through a context passed
            // in, unlike checkNfcEnabled.
            val nfcManager = Helpers2.getActivity().getSystemService(Context.NFC_SERVICE) as NfcManager
            return nfcManager.defaultAdapter != null
        }

        /**
         * Returns true only when an adapter exists and is enabled; otherwise it returns false.
         * When isShowMsg is true, a missing adapter shows the true_nfc_404 text with only the
         * first listener, and a disabled adapter shows true_nfc_off with both listeners.
         */
        fun checkNfcEnabled(isShowMsg: Boolean, context: Context, onClickListener: View.OnClickListener? = null, onClickListener2: View.OnClickListener? = null): Boolean {
            val defaultAdapter: NfcAdapter? = (context.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
            return if (defaultAdapter == null || !defaultAdapter.isEnabled) {
                if (defaultAdapter == null) {
                    if (isShowMsg) {
                        Helpers2.logDebug("defaultAdapter == null")
                        val dialog: Dialog? = AlertDialogHolder.dialog
                        // Showing nothing while an AlertDialogHolder dialog is already visible
                        // keeps repeated checks from stacking dialogs.
                        if (dialog == null || !dialog.isShowing) {
                            AlertDialogHolder.showDialog(
                                context,
                                context.getResources().getString(R.string.true_nfc_404),
                                onClickListener,
                                null
                            )
                        }
                    }
                    false
                } else {
                    if (isShowMsg) {
                        Helpers2.logDebug("true_nfc_off")
                        val dialog: Dialog? = AlertDialogHolder.dialog
                        if (dialog == null || !dialog.isShowing) {
                            AlertDialogHolder.showDialog(
                                context,
                                context.getResources().getString(R.string.true_nfc_off),
                                onClickListener,
                                onClickListener2
                            )
                        }

                    }
                    false
                }

            } else {
                Helpers2.logDebug("defaultAdapter != null && defaultAdapter.isEnabled")
                true
            }
        }

        object SystemPropertyReader {
            @SuppressLint("PrivateApi")
            fun getProperty(propName: String, defaultResult: String): String {
                // Try reflection first
                if (!reflectionFailed) {
                    try {
                        val getMethod = systemPropertiesGet ?: Class.forName("android.os.SystemProperties")
                            .getMethod("get", String::class.java, String::class.java)
                        systemPropertiesGet = getMethod // Cache the method
                        // A null result from invoke falls back to defaultResult.
                        return getMethod.invoke(null, propName, defaultResult) as String? ?: defaultResult
                    } catch (e: Exception) {
                        reflectionFailed = true // Mark reflection as failed
                        systemPropertiesGet = null // Clear cached method
                    }
                }

                // Fallback to getprop command
                var process: Process? = null
                try {
                    // The fallback runs the getprop command and keeps only the first line of its
                    // output. An IOException leads to defaultResult being returned.
                    process = Runtime.getRuntime().exec("getprop \"$propName\" \"$defaultResult\"")
                    val reader = BufferedReader(InputStreamReader(process.inputStream))
                    val value: String = reader.readLine()
                    return value
                } catch (ignored: IOException) {
                } finally {
                    // Runs on both the return path and the exception path, so the child process is
                    // always destroyed.
                    process?.destroy()
                }
                return defaultResult
            }
        }
    }
}
