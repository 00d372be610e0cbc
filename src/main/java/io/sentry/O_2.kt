/*
 * A callback whose role the int kind picks, with the two objects it acts on. Kind 17: the end of a
 * model task's rule-file download (ModelLoader), which hands the task its weights and the file.
 */
package io.sentry

import download.Callback
import java.io.File
import model.ModelParams
import model.ModelTask

class O_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Callback {
    override fun onComplete(file: File) {
        when (kind) {
            17 -> (first as ModelTask).onReady(second as ModelParams, file)
        }
    }
}
