/*
 * Stand-in for androidx data binding's runtime DataBindingUtil (not served on Maven Central):
 * inflates a layout and hands back its binding, built by the app's mapper
 * (androidx.databinding.DataBinderMapperImpl, which merges the modules' mappers).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }

    /** Inflates layoutId (attached to parent if attachToParent) and returns its binding. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        int startChildren = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attachToParent) {
            return (T) bind(view, layoutId);
        }
        int childrenAdded = parent.getChildCount() - startChildren;
        if (childrenAdded == 1) {
            return (T) bind(parent.getChildAt(startChildren), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return (T) mapper().getDataBinder(layoutId, children);
    }

    /** The binding of root, the root of layoutId: the one it already has, or a new one. */
    static ViewDataBinding bind(View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        return binding != null ? binding : mapper().getDataBinder(layoutId, root);
    }
}
