/*
 * Outlined helpers that the compiled callers share under this name: t is the hash code of a long.
 */
package android.support.v4.media.session;

public final class f_2 {
    private f_2() {
    }

    public static int t(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
