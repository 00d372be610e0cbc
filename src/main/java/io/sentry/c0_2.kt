/*
 * The in-app module's global display state (the SDK's own code under this name, not Sentry's):
 * b the global delay between two in-apps, c when the last in-app was shown and d the current
 * device time, all in milliseconds; a campaign waits while c + b > d.
 */
package io.sentry

class c0_2(@JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long)
