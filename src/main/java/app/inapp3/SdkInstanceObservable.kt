/*
 * Sends an SdkInstance to java.util.Observable observers; setChanged() must come first or nothing
 * is delivered.
 */
package app.inapp3

import core.model.SdkInstance
import java.util.Observable

class SdkInstanceObservable : Observable() {
    fun notifySdkInstanceChanged(sdkInstance: SdkInstance) {
        setChanged()
        notifyObservers(sdkInstance)
    }
}
