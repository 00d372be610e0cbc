/*
 * Stands in for the social SDK's on-device model parts (outside code, not rebuilt): a float tensor
 * of a given shape, the weights of one model (tensors by name, with the name table that older
 * files use), where model files are kept, and one model task waiting for its weights and rule
 * file. Written from the caller ModelLoader.
 */
package model

import core.GraphVersion
import java.io.File

class Tensor(val shape: IntArray) {
    val data = FloatArray(shape.fold(1) { product, size -> product * size })
}

class ModelParams(val weights: Map<String, Tensor>) {
    companion object {
        /** Old weight names and the names the model reads them under. */
        @JvmField val renames: Map<String, String> = HashMap()
    }
}

object ModelFiles {
    @JvmStatic
    fun directory(): File = File(GraphVersion.getContext().filesDir, "facebook_ml").apply { mkdirs() }
}

/** One model use case: its name, version and rule-file URL; ready once weights and rules are in. */
class ModelTask(val name: String, val version: Int, val url: String?) {
    var params: ModelParams? = null
    var ruleFile: File? = null
    @JvmField val readyListeners = ArrayList<Runnable>()

    fun onReady(params: ModelParams, ruleFile: File) {
        this.params = params
        this.ruleFile = ruleFile
        readyListeners.forEach { it.run() }
    }
}
