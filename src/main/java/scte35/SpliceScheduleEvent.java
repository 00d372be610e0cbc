/*
 * One event of an SCTE-35 splice_schedule command, as SpliceInfoDecoder reads it: the event, its
 * flags, its UTC splice time and components, the break duration and the avail fields.
 */
package scte35;

import java.util.List;

public final class SpliceScheduleEvent {
   public final long spliceEventId, utcSpliceTime, breakDurationUs;
   public final boolean spliceEventCancelIndicator, outOfNetworkIndicator, programSpliceFlag, autoReturn;
   public final List<SpliceComponent> componentSpliceList;
   public final int uniqueProgramId, availNum, availsExpected;

   public SpliceScheduleEvent(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, List<SpliceComponent> componentSpliceList, long utcSpliceTime, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
      this.spliceEventId = spliceEventId;
      this.spliceEventCancelIndicator = spliceEventCancelIndicator;
      this.outOfNetworkIndicator = outOfNetworkIndicator;
      this.programSpliceFlag = programSpliceFlag;
      this.componentSpliceList = componentSpliceList;
      this.utcSpliceTime = utcSpliceTime;
      this.autoReturn = autoReturn;
      this.breakDurationUs = breakDurationUs;
      this.uniqueProgramId = uniqueProgramId;
      this.availNum = availNum;
      this.availsExpected = availsExpected;
   }
}
