/*
 * Stands in for the marketing SDK's notification config (not served): the drawable ids of the
 * small and large notification icons.
 */
package push

class PushConfig(val smallIcon: Int, val largeIcon: Int)
