/*
 * Describes one stretch of media time, in milliseconds, to be played slowed by speedDivisor, as an
 * immutable value that can be parceled and compared. The constructor takes start, divisor, end,
 * while the parcel stores start, end, divisor.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.IndexedCreator;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;
import java.util.Locale;

public final class SlowMotionSegment implements Parcelable {

    public static final Parcelable.Creator<SlowMotionSegment> CREATOR = new IndexedCreator(27);
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    /**
     * Creates a new instance.
     *
     * @param startTimeMs  The start time in media time, in milliseconds.
     * @param speedDivisor The slow motion factor to be applied to the segment.
     * @param endTimeMs The end time in media time, in milliseconds.
     */
    public SlowMotionSegment(long startTimeMs, int speedDivisor, long endTimeMs) {
        // Requires start strictly before end, so a zero-length segment such as (1000, 2, 1000) is
        // rejected; speedDivisor is not checked here.
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionSegment.class != obj.getClass()) {
            return false;
        }
        SlowMotionSegment other = (SlowMotionSegment) obj;
        if (this.startTimeMs == other.startTimeMs && this.endTimeMs == other.endTimeMs && this.speedDivisor == other.speedDivisor) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same three fields that equals compares, boxed in start, end, divisor order.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor)});
    }

    public final String toString() {
        int i = Util.SDK_INT;
        Locale locale = Locale.US;
        StringBuilder sb = new StringBuilder();
        sb.append("Segment: startTimeMs=");
        sb.append(this.startTimeMs);
        sb.append(", endTimeMs=");
        sb.append(this.endTimeMs);
        sb.append(", speedDivisor=");
        sb.append(this.speedDivisor);
        return sb.toString();
    }

    /**
     * Writes two longs then an int; any code that rebuilds a segment from this parcel must read
     * them in that order.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.startTimeMs);
        parcel.writeLong(this.endTimeMs);
        parcel.writeInt(this.speedDivisor);
    }

    public final int describeContents() {
        return 0;
    }
}
