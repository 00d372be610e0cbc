/*
 * Stands in for WorkManager's PreferenceUtils (androidx.work:work-runtime), only
 * the mapper that R8 left as the static a(): a stored last-cancel-all time, 0 when none is stored.
 * Written from its caller SwitchDispatcher. The R8-named member isn't in work-runtime's own
 * PreferenceUtils, which this package leaves in place.
 */
package workimpl;

public final class PreferenceUtils {
    public static Long a(Long millis) {
        return millis != null ? millis : 0L;
    }
}
