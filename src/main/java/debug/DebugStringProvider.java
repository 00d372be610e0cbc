/*
 * Contract for objects that render themselves as multi-line debug text, as StackTraceDebugString
 * does.
 */
package debug;

public interface DebugStringProvider {
    String multiLineDebugString();
}
