/*
 * ValueHolder that keeps any Object, of any type, in one public final field.
 */
package core.model;

public final class StringValueWrapper implements ValueHolder {

    public final Object value;

    public StringValueWrapper(Object value) {
        this.value = value;
    }
}
