/*
 * Declares a reader of schema-described values. A caller can rewind and count records for a
 * TypeDescriptor, then fetch the value at an int offset. The value can come back as a primitive, a
 * String, a TypedValue2 record, or an object built through a ReadStrategy.
 */
package reader.values;

import schema.TypeDescriptor;

import descriptors.ObjectDescriptor;
import descriptors.PrimitiveDescriptor;

import matching.StringArrayMatcher;

import strategies.ReadStrategy;

public interface ValueReader {

   StringArrayMatcher getSchema();

   void rewind(TypeDescriptor desc);

   int countRecords(TypeDescriptor desc);

   TypedValue2 readRecord(PrimitiveDescriptor desc, int offset);

   /**
    * Both generic reads take a ReadStrategy and a primitive argument; this one is keyed by a
    * TypeDescriptor, the next by an ObjectDescriptor.
    */
   Object readGenericAt(TypeDescriptor desc, int offset, ReadStrategy clazz, Object primitive);

   Object readGenericFrom(ObjectDescriptor input, int offset, ReadStrategy clazz, Object primitive);

   int readInt(TypeDescriptor desc, int offset);

   long readLong(TypeDescriptor desc, int offset);

   double readDouble(TypeDescriptor desc, int offset);

   float readFloat(PrimitiveDescriptor desc, int offset);

   short readShort(PrimitiveDescriptor desc, int offset);

   byte readByte(PrimitiveDescriptor desc, int offset);

   char readChar(PrimitiveDescriptor desc, int offset);

    boolean readBoolean(TypeDescriptor desc, int offset);

    String readString(TypeDescriptor desc, int offset);

}
