/*
 * Stands in for the marketing SDK's base of the data handed to its observers (not served): whether the
 * observer may handle it off the calling thread, and the values it carries.
 */
package app.base

import app.data.DataMapBuilder

open class BaseData(val shouldHandleAsync: Boolean = false, val data: DataMapBuilder? = null)
