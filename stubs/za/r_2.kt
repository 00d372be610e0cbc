/*
 * Stands in for the marketing SDK's in-app campaign payload (not served under this name): the
 * campaign id and name the actions belong to.
 */
package za

class r_2(val campaignId: String, val campaignName: String = "")
