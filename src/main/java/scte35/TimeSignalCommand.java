/*
 * Parcelable SCTE-35 time signal holding a raw PTS and the playback position derived from it. It
 * also provides the readPts helper that the splice decoder uses for insert and time-signal times.
 */
package scte35;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import app.util.IntentExtras;

public final class TimeSignalCommand extends SpliceCommand {
   public static final Parcelable.Creator<TimeSignalCommand> CREATOR = new TimeSignalFactory(3);
   public final long playbackPositionUs;
   public final long ptsTime;

   public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
      super();
      this.ptsTime = ptsTime;
      this.playbackPositionUs = playbackPositionUs;
   }

   // Reads a 33-bit PTS if its flag bit is set and adds the adjustment, wrapping at 33 bits.
   public static long readPts(long pts, ParsableByteArray reader) {
      long firstByte = (long) reader.readUnsignedByte();
      // Only the top bit flags presence; when it is clear, just this one byte is consumed and the
      // absent-time constant is returned.
      if ((firstByte & 128L) != 0L) {
         // Addition binds before the mask, so e.g. a read value of 8589934591 plus an adjustment
         // of 1 wraps to 0.
         pts = ((firstByte & 1L) << 32 | reader.readUnsignedInt()) + pts & 8589934591L;
      } else {
         pts = C.TIME_UNSET;
      }

      return pts;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SCTE-35 TimeSignalCommand { ptsTime=");
      builder.append(this.ptsTime);
      builder.append(", playbackPositionUs= ");
      return IntentExtras.concat(builder, this.playbackPositionUs, " }");
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Written in the order the parcel-reading side must read them back: ptsTime, then
      // playbackPositionUs.
      parcel.writeLong(this.ptsTime);
      parcel.writeLong(this.playbackPositionUs);
   }
}
