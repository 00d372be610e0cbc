/*
 * Reports errors and loading for ConfirmTransferFragment, with kind choosing the behaviour. Kind
 * 0, used for OTP requests, shows a dialog and always toggles loading. Any other kind, used for
 * the direct transfer, separates OTP errors from final failures and changes loading only once the
 * binding is ready.
 */
package app.receiver

import event.BaseEvent
import enums.ErrorCode
import java.util.Locale
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class ConfirmErrorListener(private val fragment: ConfirmTransferFragment,private val kind:Int) : BaseEvent {

    override fun onError(error: BaseErrorModel) {
        when(kind){
            0->{
                fragment.showErrorDialog(error.getErrorMessage)
            }
            else->{
                // An error counts as a wrong OTP either by its code or by a message containing OTP
                // INVALID in any letter case; Locale.ROOT keeps the upper-casing independent of
                // the device language. Such errors are shown with no delay, while all others go to
                // the result screen with the trace number.
                if (error.resCode == ErrorCode.OtpWrong.value || error.resMessage.uppercase(Locale.ROOT).contains("OTP INVALID".uppercase(Locale.ROOT))) {
                    fragment.submitTransferWithDefaults(0L, error.getErrorMessage)

                }else{
                    fragment.showResultScreen(error.traceNumber, error.getErrorMessage)

                }
            }
        }

    }

    override fun onLoading(boolean: Boolean) {
        when(kind){
            0->{
                fragment.setLoading(boolean)
            }
            else->{
                if (fragment.isBindingReady()) {
                    fragment.setLoading(boolean)
                }
            }
        }

    }
}
