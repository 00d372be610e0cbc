/*
 * Runs an identity-verification flow as an ordered list of screen names. nextStep moves through
 * screenList from currentScreen and posts the next name to screenState, skipping some scan screens
 * for low id types. finishVerification reports the outcome once to whichever TrueID listener is
 * set up, then posts "FINISH". Shared state lives in SessionState (idType, error, session,
 * verificationResult, nfcInfo): nextStep clears its error and finishVerification reads it.
 * screenList must be filled before nextStep is called, and stopSdk and handleSecurityError both
 * end through finishVerification.
 */
package vng.com.vn.trueid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import vng.com.vn.trueid.models.NfcResult
import vng.com.vn.trueid.models.SecurityEx
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID

class TrueIdViewModel : ViewModel() {

    val screenState = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
    var isFinished = false
    var currentScreen: String = ""
    var screenList = arrayListOf<String>()

    fun nextStep() {
        // indexOf gives -1 when currentScreen is not in the list, as with the initial empty
        // string, so nextStep is 0 and the flow starts at the first screen.
        val index = screenList.indexOf(currentScreen)
        val nextStep: Int = index + 1
        Helpers2.logError("nextStep arrayScreen.size : ${screenList.size} index:$index  nextStep:$nextStep currScreen:$currentScreen")
        Helpers2.logError("nextStep DataService.idType ${SessionState.idType}")
        // Past the last screen, a final "SCAN" is posted again instead of finishing. For example,
        // with list [A, SCAN] and currentScreen SCAN, nextStep is 2, which equals the size.
        if (nextStep == screenList.size) {
            if (currentScreen == "SCAN") {
                screenState.postValue(currentScreen)
                SessionState.error = null
            } else {
                Helpers2.logError("nextStep == arrayScreen.size stopEkyc")
                finishVerification()
            }
        } else {
            currentScreen = screenList[nextStep]
            val newScreen = currentScreen
            // Skip the NFC, QR and MRZ scan screens for id types below 5
            if (SessionState.idType < 5 &&
                (newScreen == "SCANNFC" || currentScreen == "SCANQR" || currentScreen == "SCANMRZ")
            ) {
                // The recursion advances from the skipped screen, so skipped screens in a row are
                // passed one after another. If a skipped screen is last, the end-of-list branch
                // finishes verification.
                nextStep()
                return
            }
            screenState.postValue(currentScreen)
        }
        SessionState.error = null
    }

    fun stopSdk() {
        SessionState.session.reset()
        finishVerification()
    }

    fun handleSecurityError(error: SecurityEx): Boolean {
        Helpers2.logDebug("stateScreen ${screenState.value}")
        // Security errors are ignored once the flow shows FINISH or when TrueID.isDisableSecurity
        // is set. The return value tells the caller whether the flow was stopped.
        if (screenState.value != "FINISH" && TrueID.isDisableSecurity.not()) {
            // A simulator lock error stops the flow only when TrueID.isLockSimulator() is true.
            if (error == SecurityEx.LOCK_SIMULATOR && TrueID.isLockSimulator()
                .not()
            ) return false //Disable lock emulator
            SessionState.error = TrueError(error.code, error.toString())
            finishVerification()
            return true
        }
        return false
    }

    fun finishVerification(c: VerificationResult? = null) {
        synchronized(this) {
            c?.let {
                SessionState.verificationResult = it
            }
            // After the first report, a later call only overwrites verificationResult when c is
            // given; it does not notify a listener again.
            if (isFinished.not()) {
                Helpers2.logError("Call stop SDK and return by Callback $isFinished")
                if (TrueID.isInitListener) {
                    // The full-verification listener takes priority over the NFC listener. It gets
                    // the stored verificationResult or, if there is none, one built from the
                    // session.
                    TrueID.listener?.completion(
                        if (SessionState.verificationResult != null) {
                            SessionState.verificationResult!!
                        } else SessionState.session.buildVerificationResult()
                    )
                } else if (TrueID.isInitNFCListener) {
                    // With no stored error, the code and message come from TrueError(0).
                    TrueID.nfcListener?.onResult(
                        NfcResult(
                            SessionState.nfcInfo,
                            (SessionState.error ?: TrueError(0)).code,
                            SessionState.error?.message ?: TrueError(0).message
                        )
                    )
                }
                isFinished = true
            }
        }

        // This is posted on every call, even after the first report, so observers can see FINISH
        // more than once.
        screenState.postValue("FINISH")
    }

    /** Camera permission state posted by the camera screens: 1 asked, -1 denied. */
    val status = MutableLiveData<Int>()

    // The screens' names for the steps above: a finished scan, upload or camera step goes on to
    // the next screen; back, close and the close buttons stop the SDK.
    fun onNext() = nextStep()
    fun reset() = nextStep()
    fun onScanSuccess() = nextStep()
    fun onSubmitCompleted() = nextStep()
    fun onBack() = stopSdk()
    fun close() = stopSdk()
    /** The chip step's end: the flow goes on to its next step; after the last one, the verification finishes. */
    fun finish() = nextStep()
    fun finishVerificationStatic() = finishVerification()
    fun submitResult(result: VerificationResult?) = finishVerification(result)
    fun reportException(error: SecurityEx) = handleSecurityError(error)

    companion object {
        const val INITIAL_STATE = 0
    }
}
