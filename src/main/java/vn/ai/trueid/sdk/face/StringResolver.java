/*
 * Resolves a resource ID plus format arguments to a string through format.
 */
package vn.ai.trueid.sdk.face;

/**
 * Looks up a string value via a resource ID and format arguments if needed.
 */
public interface StringResolver {
    String format(int id, Object... args);

    final class Defaults {
        public static String formatDefault(StringResolver stringResolver, int id, Object[] args, int $mask, Object thiz) {
            // When $mask has the 2 bit set the default helper passes an empty array, otherwise
            // it passes args, e.g. a mask of 2 gives new Object[0] and a mask of 0 gives
            // args.
            return stringResolver.format(id, ($mask & 2) != 0 ? new Object[0] : args);
        }
    }
}
