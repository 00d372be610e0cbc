/*
 * Parcelable.Creator picked by a kind given at construction: 3 restores a TimeSignalCommand from the
 * two longs its writeToParcel writes (ptsTime, then playbackPositionUs).
 */
package scte35;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSignalFactory implements Parcelable.Creator {
   public final int kind;

   public TimeSignalFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      if (kind != 3) throw new IllegalStateException("Unknown creator kind " + kind);
      long ptsTime = parcel.readLong();
      return new TimeSignalCommand(ptsTime, parcel.readLong());
   }

   @Override
   public final Object[] newArray(int size) {
      if (kind != 3) throw new IllegalStateException("Unknown creator kind " + kind);
      return new TimeSignalCommand[size];
   }
}
