/*
 * Stand-in for androidx data binding's runtime DataBinderMapper (not served on Maven Central): a
 * module's table from layout ids to the generated binding classes.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for the layout whose root is view, or null if this mapper has no such layout. */
    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    /** The binding for a layout whose root is a merge of several views, or null. */
    public abstract ViewDataBinding getDataBinder(int layoutId, View[] views);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
