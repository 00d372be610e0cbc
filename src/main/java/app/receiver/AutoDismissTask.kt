/*
 * A timer task of the SDK's dialogs, told apart by kind; kind 4 closes OptionsDialog's in-app
 * notification banner when its display time is up, on the main thread (the Timer runs its tasks on
 * its own thread).
 */
package app.receiver

import android.os.Handler
import android.os.Looper
import app.dialog.OptionsDialog
import java.util.TimerTask

class AutoDismissTask(private val owner: Any, private val kind: Int) : TimerTask() {
    override fun run() {
        if (kind == 4) Handler(Looper.getMainLooper()).post { (owner as OptionsDialog).run { if (isShowing) dismiss() } }
    }
}
