/*
 * A selector object that LazyValueProvider builds anew on each call (its kind 4). The int given at
 * construction tells which selector it is; the object holds only that.
 */
package app.support;

public final class SelectorProvider {
    public final int kind;

    public SelectorProvider(int kind) {
        this.kind = kind;
    }
}
