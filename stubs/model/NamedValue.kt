/*
 * Stands in for the marketing SDK's named log value (not served): one name and the value logged under it.
 */
package model

data class NamedValue(val name: String, val value: Any?)
