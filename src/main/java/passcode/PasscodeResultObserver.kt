/*
 * Turns the Boolean passcode result into a listener callback, passing the entered passcode on true
 * and an empty string on false, then resets passcodeResult so the value is not replayed.
 */
package passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog.PassCodeListener

class PasscodeResultObserver(
        private val listener: PassCodeListener,
        private val passcode: String,
        private val fragment: BaseBellaNoFragment
) : Observer<Any> {
    override fun onChanged(o: Any) {
        val passCodeResponseModel = o as Boolean
        if (passCodeResponseModel) listener.onPasscodeEntered(passcode) else listener.onPasscodeEntered("")
        fragment.baseFragmentViewModel.passcodeResult = MutableLiveData()
    }
}
