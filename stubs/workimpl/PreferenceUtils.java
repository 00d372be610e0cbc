/*
 * Stands in for WorkManager's PreferenceUtils (androidx.work:work-runtime, not in the build), only
 * the mapper that R8 left as the static a(): a stored last-cancel-all time, 0 when none is stored.
 * Written from its caller SwitchDispatcher.
 */
package androidx.work.impl.utils;

public final class PreferenceUtils {
    public static Long a(Long millis) {
        return millis != null ? millis : 0L;
    }
}
