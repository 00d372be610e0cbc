/*
 * Carries where a motion photo's still image and video lie in the file, as byte start positions
 * and sizes, plus the photo's presentation timestamp. Instances are immutable and compare by all
 * five values. Parceling writes the five longs in one fixed order, and the Parcel constructor
 * reads them back in that same order, so the two must be changed together.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import parceling.IndexedCreator;

/**
 * Holds information parsed from a Motion Photo.
 */
public final class MotionPhotoMetadata implements Metadata.Entry {

    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new IndexedCreator(25);
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Creates an instance.
     *
     * @param photoStartPosition             The start position of the photo in bytes.
     * @param photoSize                      The size of the photo in bytes.
     * @param photoPresentationTimestampUs   The presentation timestamp of the photo in microseconds.
     * @param videoStartPosition             The start position of the video in bytes.
     * @param videoSize                      The size of the video in bytes.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Requires the exact same class, then matches every field; any differing long makes the
     * objects unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        if (this.photoStartPosition != other.photoStartPosition || this.photoSize != other.photoSize || this.photoPresentationTimestampUs != other.photoPresentationTimestampUs || this.videoStartPosition != other.videoStartPosition || this.videoSize != other.videoSize) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the five fields in constructor order, multiplying by 31 at each step, and uses the
        // same fields as equals so equal instances hash alike.
        return ((((((((Long.hashCode(this.photoStartPosition) + 527) * 31) + Long.hashCode(this.photoSize)) * 31) + Long.hashCode(this.photoPresentationTimestampUs)) * 31) + Long.hashCode(this.videoStartPosition)) * 31) + Long.hashCode(this.videoSize);
    }

    /**
     * Lists every field with its name, in constructor order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Motion photo metadata: photoStartPosition=");
        sb.append(this.photoStartPosition);
        sb.append(", photoSize=");
        sb.append(this.photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(this.photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(this.videoStartPosition);
        sb.append(", videoSize=");
        sb.append(this.videoSize);
        return sb.toString();
    }

    /**
     * The order here is the wire format: photoStartPosition, photoSize,
     * photoPresentationTimestampUs, videoStartPosition, videoSize; the flags argument is not used.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }

    /**
     * Zero because only plain longs are written, no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes. Because all five values are longs, a
     * mismatch puts values into the wrong fields without any error.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }
}
