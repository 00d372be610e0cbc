/*
 * Stores a capture frame rate and an SVC temporal layer count as an immutable, parcelable value.
 * writeToParcel and the Parcel constructor both use the order float then int and must stay in
 * step.
 */
package media.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import parceling.IndexedCreator;

/**
 * Holds smta frame rate information.
 */
public final class SmtaMetadata implements Metadata.Entry {

    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new IndexedCreator(28);
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    /**
     * Creates an instance.
     *
     * @param captureFrameRate The frame rate at which the content was captured at.
     */
    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata other = (SmtaMetadata) obj;
        // Compares floats with !=, so two distinct instances whose captureFrameRate is NaN are
        // never equal, though they hash alike.
        if (this.captureFrameRate != other.captureFrameRate || this.svcTemporalLayerCount != other.svcTemporalLayerCount) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the boxed float's hash with the layer count using the 31 multiplier, covering
        // the same two fields as equals.
        return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.svcTemporalLayerCount;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("smta: captureFrameRate=");
        sb.append(this.captureFrameRate);
        sb.append(", svcTemporalLayerCount=");
        sb.append(this.svcTemporalLayerCount);
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.svcTemporalLayerCount);
    }

    /**
     * Zero because no file descriptors are written.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads the float first, then the int, mirroring writeToParcel.
     */
    public SmtaMetadata(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.svcTemporalLayerCount = parcel.readInt();
    }
}
