/*
 * Declares a reader of schema-described values. A caller can rewind and count records for a
 * TypeDescriptor, then fetch the value at an int offset. The value can come back as a primitive, a
 * String, a TypedValue2 record, or an object built through a ReadStrategy.
 */
package reader.values;

import kotlinx.serialization.descriptors.SerialDescriptor;


import kotlinx.serialization.modules.SerializersModule;

import kotlinx.serialization.DeserializationStrategy;

public interface ValueReader {

   SerializersModule getSchema();

   void rewind(SerialDescriptor desc);

   int countRecords(SerialDescriptor desc);

   TypedValue2 readRecord(SerialDescriptor desc, int offset);

   /**
    * Both generic reads take a DeserializationStrategy and a primitive argument; this one is keyed by a
    * SerialDescriptor, the next by an SerialDescriptor.
    */
   Object readGenericAt(SerialDescriptor desc, int offset, DeserializationStrategy clazz, Object primitive);

   Object readGenericFrom(SerialDescriptor input, int offset, DeserializationStrategy clazz, Object primitive);

   int readInt(SerialDescriptor desc, int offset);

   long readLong(SerialDescriptor desc, int offset);

   double readDouble(SerialDescriptor desc, int offset);

   float readFloat(SerialDescriptor desc, int offset);

   short readShort(SerialDescriptor desc, int offset);

   byte readByte(SerialDescriptor desc, int offset);

   char readChar(SerialDescriptor desc, int offset);

    boolean readBoolean(SerialDescriptor desc, int offset);

    String readString(SerialDescriptor desc, int offset);

}
