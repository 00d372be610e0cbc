/*
 * The per-instance analytics helper; SdkComponentProvider keeps one per app id and builds it with
 * no arguments.
 */
package data

class AnalyticsHelper
