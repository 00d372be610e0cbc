/*
 * Wraps an ordered list of SlowMotionSegment entries and, on construction, rejects lists whose
 * segments overlap or are out of start order. Equality, hashing and parceling all delegate to the
 * list.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import parceling.IndexedCreator;

import androidx.media3.common.util.Assertions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds slow motion information to be applied to a range of the video.
 */
public final class SlowMotionData implements Metadata.Entry {

    public static final Parcelable.Creator<SlowMotionData> CREATOR = new IndexedCreator(26);

    /**
     * A list of {@link SlowMotionSegment}s indicating slow motion metadata.
     */
    public final List segments;

    /**
     * Creates a new instance with the given list of {@link SlowMotionSegment}s.
     *
     * @param segments Specifies to which segments of the video the slow motion speed needs to be applied.
     */
    public SlowMotionData(ArrayList segments) {
        // The caller's list is stored as given, before the check runs; a null list fails at
        // isEmpty with NullPointerException.
        this.segments = segments;
        // Flags an overlap when a segment starts before the previous one ends. Touching is
        // allowed, so [0,1000] then [1000,2000] passes, while [0,1000] then [500,1500] fails
        // because 500 < 1000.
        boolean z = false;
        // An empty list, like a single-segment list, has nothing to compare and passes.
        if (segments.isEmpty()) {
            z = false;
        } else {
            long endTimeMs = ((SlowMotionSegment) segments.get(0)).endTimeMs;
            for (int i = 1; i < segments.size(); i++) {
                if (((SlowMotionSegment) segments.get(i)).startTimeMs < endTimeMs) {
                    z = true;
                    break;
                }
                endTimeMs = ((SlowMotionSegment) segments.get(i)).endTimeMs;
            }
        }
        Assertions.checkArgument(!z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionData.class != obj.getClass()) {
            return false;
        }
        SlowMotionData other = (SlowMotionData) obj;
        // List equality is element by element and order-sensitive.
        return this.segments.equals(other.segments);
    }

    public final int hashCode() {
        return this.segments.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SlowMotion: segments=");
        sb.append(this.segments);
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.segments);
    }

    public final int describeContents() {
        return 0;
    }
}
