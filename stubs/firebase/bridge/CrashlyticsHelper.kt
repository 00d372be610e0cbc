/*
 * Stands in for the crash-reporting plugin's helper (outside code, not served): whether collection is
 * on for an app, from the app's data-collection default unless set here.
 */
package firebase.bridge

import com.google.firebase.FirebaseApp

class CrashlyticsHelper {
    @Volatile var collectionEnabled: Boolean? = null

    companion object {
        @JvmStatic fun isCollectionEnabled(helper: CrashlyticsHelper, app: FirebaseApp): Boolean =
            helper.collectionEnabled ?: app.isDataCollectionDefaultEnabled
    }
}
