/*
 * Abstract item-and-count pair whose static increment reads the count, adds one and stores it.
 */
package collections.types;

public abstract class Counter {
   public static void increment(Counter counter) {
      counter.setCount(counter.getCount() + 1);
   }

   public abstract int getCount();

   public abstract Object getItem();

   public abstract void setCount(int count);
}
