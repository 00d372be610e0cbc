/*
 * Outlined helpers that the compiled callers share under this name: a is the linear step
 * (end - start) * fraction + base used by interpolations.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class a_2 {
    private a_2() {
    }

    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
