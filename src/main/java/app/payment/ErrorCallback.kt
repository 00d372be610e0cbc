/*
 * Handles errors and loading for a PaymentFragment, showing failures only while isCardValid
 * holds and debugLogging is off. Mode 0 also clears SdkState.accessKey, and does so even when
 * debugLogging suppresses the dialog.
 */
package app.payment

import app.cache.SdkState
import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

    class ErrorCallback(
        val owner: PaymentFragment,
        val mode: Int,
    ) : BaseEvent {
        override fun onError(model: BaseErrorModel) {
            val fragment = owner
            when (mode) {
                0 -> {
                    if (fragment.isCardValid) {
                        SdkState.accessKey = ""
                        if (!SdkState.debugLogging) {
                            fragment.showFailureDialog("", model.getErrorMessage)
                        }
                    }
                }
                else -> {
                    if (fragment.isCardValid && !SdkState.debugLogging) {
                        fragment.showFailureDialog("", model.getErrorMessage)
                    }
                }
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            val fragment = owner
            // Once the card is invalid, setLoading is not called, so the fragment keeps its last
            // loading state.
            if (fragment.isCardValid) {
                fragment.setLoading(isLoading)
            }
        }

    }
