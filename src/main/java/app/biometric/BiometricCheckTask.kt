/*
 * Decides how biometric setup starts for the passcode fragment. The fragment runs a flag-0
 * instance on a worker thread, and that instance only reposts a flag-1 instance to the main
 * handler. The flag-1 instance checks the profile and the device. It then shows a settings prompt,
 * opens payment authentication for a cached token, or otherwise shows an action dialog.
 */
package app.biometric

import android.app.AlertDialog

import androidx.biometric.BiometricManager

import app.cache.AppDataCache
import app.cache.RouterUtils
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dispatch.EditingHolder
import app.dispatch5.TaggedDispatcher
import app.zallarix.DismissClickListener
import app.ui.binding.BaseCheckBinding
import app.util.CoreUtils

import app.enums.LogSource

import tracing.LogLevel

import vn.bellano.gpaysdkmodule.R

internal class BiometricCheckTask(
    private val f: PassCodeFragment,
    private val flag: Int // 0 = checkNeedBiometric, else = showCheckBiometric
) : Runnable {

    override fun run() {
        if (flag == 0) {
            checkNeedBiometric()
        } else {
            showCheckBiometric()
        }
    }

    private fun checkNeedBiometric() {
        // Dialogs must be built on the main looper, so the check moves from the worker thread to
        // mainHandler.
        f.mainHandler.post(BiometricCheckTask(f, 1))
    }

    private fun showCheckBiometric() {
        val context = f.requireContext()
        // Support needs both the profile flag and BIOMETRIC_SUCCESS for weak biometrics; for
        // example, enrolled hardware with enableBiometric false still gives false.
        val isSdkSupport = try {
            SdkState.userProfile.enableBiometric &&
                BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } catch (e: Exception) {
            SdkState.tracer?.let { t ->
                CoreUtils.traceEvent(t, "|---> error exception canAuthenticate in BiometricUtils", null, LogLevel.ERROR, "Error Exception", LogSource.FRAGMENT, e)
            }
            // Any exception from the capability check is traced when a tracer exists and then
            // treated as unsupported.
            false
        }

        if (!isSdkSupport) {
            // Without support, the user gets a confirmation dialog whose positive button leads to
            // settings and whose negative button dismisses it.
            AlertDialog.Builder(f.requireActivity())
                .setTitle(f.requireActivity().getString(R.string.galaxy_pay_confirm_biometric_title))
                .setMessage(f.requireActivity().getString(R.string.galaxy_pay_confirm_biometric_content))
                .setPositiveButton(f.requireActivity().getString(R.string.galaxy_pay_setting_screen), ClickListener(f.requireActivity(), 1))
                .setNegativeButton(f.requireActivity().getString(R.string.cancel), DismissClickListener(1))
                .create()
                .show()
        } else {
            val token = AppDataCache.getBiometricToken(f.requireActivity())
            // A cached biometric token skips setup and goes straight to payment authentication.
            if (token.isNotEmpty()) {
                RouterUtils.showAuthenticationPayment(f.requireActivity(), EditingHolder(f, 1))
            } else {
                ActionDialog(f.requireActivity(), 1).apply {
                    binding = BaseCheckBinding.inflate(layoutInflater)
                    presenter = TaggedDispatcher(f, 2)
                }.show()
            }
        }
    }
}
