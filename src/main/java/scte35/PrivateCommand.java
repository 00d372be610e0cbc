/*
 * Parcelable SCTE-35 private command holding the 33-bit PTS adjustment, the 32-bit identifier and
 * the raw payload bytes, as built by the splice decoder or restored from a Parcel through CREATOR.
 */
package scte35;

import parceling.IndexedCreator;

import app.util.IntentExtras;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

public final class PrivateCommand extends SpliceCommand {
   public static final Parcelable.Creator<PrivateCommand> CREATOR = new IndexedCreator(29);
   public final long identifier;
   public final long ptsAdjustment;
   public final byte[] payload;

   /**
    * Reads fields in the order writeToParcel writes them (adjustment, identifier, payload);
    * changing one order without the other corrupts restored commands.
    */
   public PrivateCommand(Parcel parcel) {
      this.ptsAdjustment = parcel.readLong();
      this.identifier = parcel.readLong();
      this.payload = parcel.createByteArray();
      int version = Util.SDK_INT;
   }

   public PrivateCommand(long identifier, byte[] payload, long ptsAdjustment) {
      super();
      this.ptsAdjustment = ptsAdjustment;
      this.identifier = identifier;
      this.payload = payload;
   }

   @Override
   public final String toString() {
      // Only the adjustment and identifier are printed; the payload is left out.
      StringBuilder builder = new StringBuilder("SCTE-35 PrivateCommand { ptsAdjustment=");
      builder.append(this.ptsAdjustment);
      builder.append(", identifier= ");
      return IntentExtras.concat(builder, this.identifier, " }");
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeLong(this.ptsAdjustment);
      parcel.writeLong(this.identifier);
      parcel.writeByteArray(this.payload);
   }
}
