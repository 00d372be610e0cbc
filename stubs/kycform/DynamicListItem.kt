/*
 * Stands in for an item of the eKYC SDK's dynamic list (HyperKYC, not served): its id, its title
 * and whether the user has picked it.
 */
package kycform

data class DynamicListItem(val id: String, val title: String = "", var selected: Boolean = false)
