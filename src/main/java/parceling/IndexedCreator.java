/*
 * One Parcelable.Creator shared by several parcelable classes; the kind given at construction picks
 * the class: 25 MotionPhotoMetadata, 26 SlowMotionData, 27 SlowMotionSegment, 28 SmtaMetadata, 29 scte35 PrivateCommand.
 * Each reads the fields in the order that class's writeToParcel writes them.
 */
package parceling;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import media.metadata.MotionPhotoMetadata;
import media.metadata.SlowMotionData;
import media.metadata.SlowMotionSegment;
import media.metadata.SmtaMetadata;

import scte35.PrivateCommand;

/**
 * Both createFromParcel and newArray switch on the same kind, so one creator always builds one
 * class, and a kind outside 25 to 29 makes either method throw IllegalStateException.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 25:
                return new MotionPhotoMetadata(parcel);
            case 26: {
                // readList fills this list in place and uses the SlowMotionSegment class loader to
                // rebuild each element.
                ArrayList segments = new ArrayList();
                parcel.readList(segments, SlowMotionSegment.class.getClassLoader());
                return new SlowMotionData(segments);
            }
            case 27: {
                // The two longs must be read before the int because that is the parcel order, even
                // though the constructor takes the int between start and end; swapping the reads
                // would put the wrong value in every field.
                long startTimeMs = parcel.readLong();
                long endTimeMs = parcel.readLong();
                return new SlowMotionSegment(startTimeMs, parcel.readInt(), endTimeMs);
            }
            case 28:
                return new SmtaMetadata(parcel);
            case 29:
                return new PrivateCommand(parcel);
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This returns a typed array of the class that createFromParcel builds for the same kind,
        // with every slot starting as null.
        switch (kind) {
            case 25:
                return new MotionPhotoMetadata[size];
            case 26:
                return new SlowMotionData[size];
            case 27:
                return new SlowMotionSegment[size];
            case 28:
                return new SmtaMetadata[size];
            case 29:
                return new PrivateCommand[size];
            default:
                throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }
}
