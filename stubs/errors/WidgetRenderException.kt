/*
 * Stands in for the marketing SDK's in-app rendering failures (not served): a widget that cannot be
 * drawn (kind 0), or whose image or video cannot be loaded.
 */
package errors

class WidgetRenderException(message: String, val kind: Int) : Exception(message)
