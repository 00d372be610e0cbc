/*
 * Stands in for the KYC vendor's capture SDK API callback (outside code, not served).
 */
package co.belrabex.hypersnapsdk.listeners

import co.belrabex.hypersnapsdk.objects.HVError
import co.belrabex.hypersnapsdk.objects.HVResponse

fun interface APICompletionCallback { fun onResult(error: HVError?, response: HVResponse?) }
