/*
 * Stands in for the eKYC SDK's country of a document (HyperKYC, not served): its id, name and
 * the region it belongs to.
 */
package co.belrabex.hyperkyc.data.models

data class KycCountry(val id: String, val name: String, val region: String = "")
