/*
 * Stands in for WorkManager's WorkSpec (androidx.work:work-runtime), only its
 * work-info mapper that R8 left as the static a(): each stored work row becomes its WorkInfo, in
 * order; a null list stays null. Written from its caller SwitchDispatcher. The R8-named member isn't in
 * work-runtime's own WorkSpec, which this package leaves in place.
 */
package workimpl;

import java.util.ArrayList;
import java.util.List;

public final class WorkSpec {
    /** A stored work row that can give its WorkInfo. */
    public interface WorkInfoPojo {
        Object toWorkInfo();
    }

    public static List<Object> a(List<?> rows) {
        if (rows == null) {
            return null;
        }
        List<Object> infos = new ArrayList<>(rows.size());
        for (Object row : rows) {
            infos.add(((WorkInfoPojo) row).toWorkInfo());
        }
        return infos;
    }
}
