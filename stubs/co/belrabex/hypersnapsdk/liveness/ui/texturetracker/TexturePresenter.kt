/*
 * Stands in for the KYC vendor's liveness texture presenter (outside code, not served): once the
 * video analysis is done, a passing result saves the captured frame. Written from the caller
 * CallbackDispatcher.
 */
package co.belrabex.hypersnapsdk.liveness.ui.texturetracker

import co.belrabex.hypersnapsdk.helpers.SaveBitmapAsync

class TexturePresenter {
    /** The last analysis result, null before any. */
    var analysisPassed: Boolean? = null
        private set

    companion object {
        @JvmStatic fun h(presenter: TexturePresenter?, save: SaveBitmapAsync?, result: Boolean) {
            presenter?.analysisPassed = result
            if (result) save?.execute()
        }
    }
}
