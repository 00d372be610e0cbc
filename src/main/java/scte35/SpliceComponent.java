/*
 * One component of a scheduled SCTE-35 splice event: its tag and its UTC splice time.
 */
package scte35;

public final class SpliceComponent {
   public final int componentTag;
   public final long utcSpliceTime;

   public SpliceComponent(int componentTag, long utcSpliceTime) {
      this.componentTag = componentTag;
      this.utcSpliceTime = utcSpliceTime;
   }
}
