/*
 * Declares one typed value that reports whether it is present and can be rebound to a
 * TypeDescriptor or yield a ValueReader for one. It converts to each primitive, a String, or an
 * object through a ReadStrategy.
 */
package reader.values;

import schema.TypeDescriptor;

import strategies.ReadStrategy;

public interface TypedValue2 {

    ValueReader reader(TypeDescriptor buffer);

    int sizeOf(TypeDescriptor desc);

    boolean isPresent();

    TypedValue2 bindTo(TypeDescriptor desc);

    int intValue();

    byte byteValue();

    short shortValue();

    long longValue();

    char charValue();

    float floatValue();

    double doubleValue();

    boolean booleanValue();

    String stringValue();

    Object objectValue(ReadStrategy clazz);
}
