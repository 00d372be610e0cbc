/*
 * Stands in for a media library's progressive media period (outside code, not served under these
 * names): the seek information a source reports, the fixed one used for streams with stream
 * metadata, and the period state updated from it. Written from the caller TaskRunner.
 */
package app.media

interface PeriodInfo {
    fun getDurationUs(): Long
    fun canSeek(): Boolean
}

/** Seek information with a fixed duration and no seeking. */
class ConstantPeriodInfo(private val durationUs: Long) : PeriodInfo {
    override fun getDurationUs() = durationUs
    override fun canSeek() = false
}

fun interface PeriodListener { fun onDurationUpdated(durationUs: Long, isSeekable: Boolean, isLive: Boolean) }

class PlaybackController(@JvmField val listener: PeriodListener, @JvmField val source: Any? = null, @JvmField val isLive: Boolean = false) {
    @JvmField var period: PeriodInfo? = null
    @JvmField var durationUs = Long.MIN_VALUE + 1
    @JvmField var isUnknownDuration = false
    @JvmField var state = 0
    @JvmField var prepared = false

    /** Marks the period prepared and reports its duration once. */
    fun finishPreparation() {
        if (prepared || period == null) return
        prepared = true
        listener.onDurationUpdated(durationUs, period!!.canSeek(), isUnknownDuration)
    }
}
