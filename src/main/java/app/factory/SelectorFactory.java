/*
 * A selector object that LazyValueProvider builds anew on each call (its kinds 3, 5 and 6). The int
 * given at construction tells which selector it is; the object holds only that.
 */
package app.factory;

public final class SelectorFactory {
    public final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }
}
