/*
 * Stands in for the marketing SDK's data-centre choice given to its builder (not served).
 */
package sdkinit

enum class DataRegion { DATA_CENTER_1 }
