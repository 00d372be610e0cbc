/*
 * SCTE-35 splice_insert command as SpliceInfoDecoder reads it: the event, its flags, the splice time
 * with its playback position, the per-component times, the break duration and the avail fields.
 */
package scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.List;

/**
 * Holds a decoded splice_insert command in final public fields and flattens it into a Parcel.
 * writeToParcel writes a fixed order: the event id, four flag bytes, the splice PTS and playback
 * position, a count-prefixed component list, then autoReturn, break duration and the three avail
 * ints. Anything that reads the parcel back has to read in exactly this order, because Parcel
 * entries carry no names.
 */
public final class SpliceInsertCommand extends SpliceCommand {
   public final long spliceEventId, programSplicePts, programSplicePlaybackPositionUs, breakDurationUs;
   public final boolean spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, autoReturn;
   public final List<SpliceEvent> componentSpliceList;
   public final int uniqueProgramId, availNum, availsExpected;

   public SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, boolean spliceImmediateFlag, long programSplicePts, long programSplicePlaybackPositionUs, List<SpliceEvent> componentSpliceList, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
      this.spliceEventId = spliceEventId;
      this.spliceEventCancelIndicator = spliceEventCancelIndicator;
      this.outOfNetworkIndicator = outOfNetworkIndicator;
      this.programSpliceFlag = programSpliceFlag;
      this.spliceImmediateFlag = spliceImmediateFlag;
      this.programSplicePts = programSplicePts;
      this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
      this.componentSpliceList = componentSpliceList;
      this.autoReturn = autoReturn;
      this.breakDurationUs = breakDurationUs;
      this.uniqueProgramId = uniqueProgramId;
      this.availNum = availNum;
      this.availsExpected = availsExpected;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(spliceEventId);
      // Each boolean takes one byte, 1 for true and 0 for false, so a flag is read back as true
      // when its byte is non-zero.
      parcel.writeByte((byte) (spliceEventCancelIndicator ? 1 : 0));
      parcel.writeByte((byte) (outOfNetworkIndicator ? 1 : 0));
      parcel.writeByte((byte) (programSpliceFlag ? 1 : 0));
      parcel.writeByte((byte) (spliceImmediateFlag ? 1 : 0));
      parcel.writeLong(programSplicePts);
      parcel.writeLong(programSplicePlaybackPositionUs);
      // The component count comes before the entries so a reader knows how many triples follow. An
      // empty list writes only 0, and componentSpliceList must not be null.
      parcel.writeInt(componentSpliceList.size());
      // Each component is written as its int event id, then its time and its duration as longs.
      // For example, two components add one int and two longs each after the count of 2.
      for (SpliceEvent component : componentSpliceList) {
         parcel.writeInt(component.eventId);
         parcel.writeLong(component.timeUs);
         parcel.writeLong(component.durationUs);
      }
      // After the list, the remaining fields follow in the same order as the constructor
      // parameters.
      parcel.writeByte((byte) (autoReturn ? 1 : 0));
      parcel.writeLong(breakDurationUs);
      parcel.writeInt(uniqueProgramId);
      parcel.writeInt(availNum);
      parcel.writeInt(availsExpected);
   }
}
