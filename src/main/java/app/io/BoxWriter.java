/*
 * Abstract sink for typed fields, each write keyed by a DismissCallback field except
 * writeKeyedBytes, which takes a String key; subclasses decide the encoding and what closing does.
 * The concrete helpers are built on top of the abstract writes.
 */
package app.io;

import android.os.Trace;

import java.util.List;

public abstract class BoxWriter implements AutoCloseable {
   public abstract void endBlock();

   public abstract void writeBytes(DismissCallback field, byte[] value);

   public abstract void writeDouble(DismissCallback field, double value);

   public abstract void writeEntries(DismissCallback field, BalanceCallback[] entries);

   public abstract void writeFlag(DismissCallback field, boolean value);

   public abstract void writeInt(DismissCallback field, int value);

   public abstract void writeIntField(DismissCallback field, int value);

   public abstract void writeKeyedBytes(String key, byte[] value);

   public abstract void writeList(DismissCallback field, List values);

   public abstract void writeLongField(DismissCallback field, long value);

   public abstract void writeNamedString(DismissCallback field, String value);

   public abstract void writeNested(DismissCallback field, AppConstants value);

   public abstract void writeString(DismissCallback field, String value);

   public abstract void writeTimestampField(DismissCallback field, long value);

   /**
    * Writes the entry's type under the field first, then lets the entry write its own content into
    * this writer, then closes with endBlock; an entry that is not a FaceAuthSuccessCallback fails
    * the cast.
    */
   public void writeEntry(DismissCallback field, BalanceCallback entry) {
      this.writeInt(field, ((FaceAuthSuccessCallback) entry).type);
      entry.writeTo(this);
      this.endBlock();
   }

   public void writeBytesIfPresent(DismissCallback field, byte[] value) {
      // Empty arrays produce no field at all; a null array throws NullPointerException here.
      if (value.length == 0) {
         return;
      }

      this.writeBytes(field, value);
   }

   public static String truncate(String text) {
      // Texts under 124 chars pass unchanged; a 200-char text becomes its first 124 chars plus
      // "...", 127 in all.
      if (text.length() < 124) {
         return text;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(text, 0, 124);
         builder.append("...");
         return builder.toString();
      }
   }

   public static void beginTraceSection(String name) {
      // Android Trace sections must be closed with Trace.endSection on the same thread.
      Trace.beginSection(truncate(name));
   }
}
