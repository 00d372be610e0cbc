/*
 * Immutable record of three values, each set once from the matching constructor parameter.
 */
package scte35;

public final class SpliceEvent {
   public final long durationUs;
   public final int eventId;
   public final long timeUs;

   public SpliceEvent(long timeUs, int eventId, long durationUs) {
      this.eventId = eventId;
      this.timeUs = timeUs;
      this.durationUs = durationUs;
   }
}
