/*
 * Names a collection type by an integer kind fixed at construction, mapping kind 0 to the
 * ArrayList name.
 */
package collections.types;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CollectionKind extends BaseCollectionKind {
   public final int kind;

   public CollectionKind(SerialDescriptor descriptor, int kind) {
      super(descriptor);
      this.kind = kind;
   }

   @Override
   public final String getName() {
      String name;
      switch(this.kind) {
      case 0:
         name = "kotlin.collections.ArrayList";
         break;
      // Every kind other than 0, negatives included, yields the LinkedHashSet name.
      default:
         name = "kotlin.collections.LinkedHashSet";
      }

      return name;
   }
}
