/*
 * Stand-in for WorkManager's greedy-scheduler time limiter (androidx.work:work-runtime, not served
 * on Maven Central): work that runs too long is stopped through the launcher. Written from the
 * caller DispatchTask.
 */
package androidx.work.impl.background.greedy

import androidx.work.impl.StartStopToken

class TimeLimiter(private val stopWork: (StartStopToken) -> Unit) {
    @JvmField val tracked = HashMap<StartStopToken, Runnable>()

    companion object {
        /** The timeout fired for [token]: stop its work. */
        @JvmStatic
        fun a(limiter: TimeLimiter, token: StartStopToken) {
            synchronized(limiter.tracked) { limiter.tracked.remove(token) }
            limiter.stopWork(token)
        }
    }
}
