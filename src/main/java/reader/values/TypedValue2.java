/*
 * Declares one typed value that reports whether it is present and can be rebound to a
 * TypeDescriptor or yield a ValueReader for one. It converts to each primitive, a String, or an
 * object through a ReadStrategy.
 */
package reader.values;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.DeserializationStrategy;

public interface TypedValue2 {

    ValueReader reader(SerialDescriptor buffer);

    int sizeOf(SerialDescriptor desc);

    boolean isPresent();

    TypedValue2 bindTo(SerialDescriptor desc);

    int intValue();

    byte byteValue();

    short shortValue();

    long longValue();

    char charValue();

    float floatValue();

    double doubleValue();

    boolean booleanValue();

    String stringValue();

    Object objectValue(DeserializationStrategy clazz);
}
