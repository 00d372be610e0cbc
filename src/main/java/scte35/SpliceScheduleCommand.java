/*
 * SCTE-35 splice_schedule command as SpliceInfoDecoder reads it: the list of scheduled events.
 */
package scte35;

import android.os.Parcel;

import androidx.media3.extractor.metadata.scte35.SpliceCommand;

import java.util.List;

/**
 * Holds the events of a decoded splice_schedule command and flattens them into a Parcel. It writes
 * the event count, then each event's fields in its constructor order. Each event's component list
 * is written in place as a count followed by tag and time pairs.
 */
public final class SpliceScheduleCommand extends SpliceCommand {
   public final List<SpliceScheduleEvent> events;

   public SpliceScheduleCommand(List<SpliceScheduleEvent> events) {
      this.events = events;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The count is written first, so an empty schedule writes only 0.
      parcel.writeInt(events.size());
      for (SpliceScheduleEvent event : events) {
         parcel.writeLong(event.spliceEventId);
         parcel.writeByte((byte) (event.spliceEventCancelIndicator ? 1 : 0));
         parcel.writeByte((byte) (event.outOfNetworkIndicator ? 1 : 0));
         parcel.writeByte((byte) (event.programSpliceFlag ? 1 : 0));
         // This nested count tells a reader where the component pairs end and the event's
         // utcSpliceTime begins.
         parcel.writeInt(event.componentSpliceList.size());
         for (SpliceComponent component : event.componentSpliceList) {
            parcel.writeInt(component.componentTag);
            parcel.writeLong(component.utcSpliceTime);
         }
         parcel.writeLong(event.utcSpliceTime);
         parcel.writeByte((byte) (event.autoReturn ? 1 : 0));
         parcel.writeLong(event.breakDurationUs);
         parcel.writeInt(event.uniqueProgramId);
         parcel.writeInt(event.availNum);
         parcel.writeInt(event.availsExpected);
      }
   }
}
