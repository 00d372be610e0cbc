/*
 * ValueHolder that keeps any Object in one public final field, set once at construction.
 */
package core.model;

public final class ObjectValueWrapper implements ValueHolder {

    public final Object value;

    public ObjectValueWrapper(Object value) {
        this.value = value;
    }
}
