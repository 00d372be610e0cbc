/*
 * Stands in for the KYC vendor's still-video analyser (outside code, not served): the callback told
 * whether the analysed frames passed.
 */
package co.belrabex.hypersnapsdk.utils

object StaticVideoAnalyzer {
    fun interface VideoAnalysisCallback { fun onAnalysisComplete(result: Boolean) }
}
