/*
 * Stands in for the KYC vendor's consent service (outside code, not served): the consent call's
 * callback, and the implementation that records the last answer and hands it on. Written from the
 * caller CallbackDispatcher.
 */
package co.belrabex.hypersnapsdk.service.consent

import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse

interface ConsentService {
    fun interface ConsentCallback { fun onResult(error: HVError?, response: HVResponse?) }
}

class ConsentServiceImpl : ConsentService {
    /** The last answer: given when a response came without error. */
    @Volatile var consentGiven: Boolean? = null
        private set

    companion object {
        @JvmStatic fun a(service: ConsentServiceImpl?, callback: ConsentService.ConsentCallback?, error: HVError?, response: HVResponse?) {
            service?.consentGiven = error == null && response != null
            callback?.onResult(error, response)
        }
    }
}
