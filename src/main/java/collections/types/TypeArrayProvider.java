/*
 * Extends TypeElement with a getter returning an array of TypeElement values.
 */
package collections.types;

import Te.TypeElement;

public interface TypeArrayProvider extends TypeElement {
   TypeElement[] getTypeArray();
}
