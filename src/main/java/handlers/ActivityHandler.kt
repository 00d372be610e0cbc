/*
 * The host screen's listener for self-handled in-app campaigns: MainActivity hands it to the in-app
 * module in onStart. The host shows no campaign of its own, so it only logs what arrives.
 */
package handlers

import android.util.Log

class ActivityHandler {
    fun onSelfHandledAvailable(data: Any?) {
        Log.d("ActivityHandler", "self-handled campaign: $data")
    }
}
