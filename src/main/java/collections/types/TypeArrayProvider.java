/*
 * Extends TypeElement with a getter returning an array of TypeElement values.
 */
package collections.types;

import kotlinx.serialization.KSerializer;

public interface TypeArrayProvider extends KSerializer {
   KSerializer[] getTypeArray();
}
