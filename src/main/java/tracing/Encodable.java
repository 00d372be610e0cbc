/*
 * Marker interface with no methods, implemented by CachedByte.
 */
package tracing;

public interface Encodable {
}
