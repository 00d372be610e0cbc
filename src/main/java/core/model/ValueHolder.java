/*
 * A value kept for an attribute: implemented by the wrappers that hold a string or any other object.
 */
package core.model;

public interface ValueHolder {
}
