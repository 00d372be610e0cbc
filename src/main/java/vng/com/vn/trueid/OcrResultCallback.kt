/*
 * Receives the outcome of an OCR request made for an OcrInfoFragment. On success it stores a copy
 * of the person in SessionState and another in the fragment, then rebuilds and redraws the
 * fragment's info. On either outcome it dismisses and clears the shared progress dialog.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.models.Person
import vng.com.vn.trueid.models.TrueError

class OcrResultCallback(
    private val fragment: OcrInfoFragment
): TrueIdApi.PersonListener {
    override fun onError(error: TrueError) {
        Helpers2.logDebug("GET OCR FAILED")
        if (ProgressDialogManager.progressDialog != null) {
            if (ProgressDialogManager.progressDialog!!.isShowing)
                ProgressDialogManager.progressDialog!!.dismiss()
        }
        ProgressDialogManager.progressDialog = null
    }

    override fun onSuccess(person: Person) {
        Helpers2.logDebug("GET OCR SUCCESS")
        // Each holder gets its own copy instead of one shared instance.
        SessionState.person = person.copy()
        fragment.personLocal = person.copy()
        fragment.showPerson(fragment.personLocal)
        if (ProgressDialogManager.progressDialog != null) {
            if (ProgressDialogManager.progressDialog!!.isShowing)
                ProgressDialogManager.progressDialog!!.dismiss()
        }
        ProgressDialogManager.progressDialog = null
    }
}
