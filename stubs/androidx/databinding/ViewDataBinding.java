/*
 * Stand-in for androidx data binding's runtime ViewDataBinding (not served on Maven Central),
 * written from the generated bindings that extend it: it holds a layout's root view, finds the
 * layout's views for the generated constructors (mapBindings, by the tags "layout/<name>_0" and
 * "binding_N", the sViewsWithIds id table and the sIncludes table of included layouts), and runs a
 * binding's executeBindings on executePendingBindings or, after requestRebind, on the main looper.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    /** The tag key under which a layout's root view holds its binding (R.id.dataBinding). */
    static final int BINDING_TAG_KEY = 2131362100;
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object mBindingComponent;
    /** Set by a binding on the bindings of its included layouts: their rebinds go through it. */
    public ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        mRoot = root;
        mBindingComponent = bindingComponent;
    }

    /** Pushes the changed variables into the views and clears the dirty flags. */
    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Marks every variable dirty and asks for a rebind. */
    public abstract void invalidateAll();

    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs the pending bindings now; an included binding asks the binding that contains it, unless that binding is
     * running its bindings right now and so is the one asking (androidx's executeBindingsOn).
     */
    public void executePendingBindings() {
        if (mContainingBinding != null && !mContainingBinding.mIsExecutingPendingBindings) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main looper, once until it has run. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN_HANDLER.post(mRebindRunnable);
    }

    /**
     * Tells property-change listeners that every property changed. No listener is registered on
     * these bindings, so the views are refreshed by the rebind that the setters request next.
     */
    public void notifyChange() {
    }

    /** Marks the view as the root of this binding, so that getBinding finds the binding from it. */
    public void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Walks the view tree from root and returns numBindings slots: a slot holds the view tagged
     * "layout/<name>_N" (the root) or "binding_N", the view whose id sViewsWithIds maps to it, or
     * the binding of an included layout named in includes, built through DataBindingUtil's mapper.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objectTag = view.getTag();
        String tag = objectTag instanceof String ? (String) objectTag : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.endsWith("_0") && childTag.startsWith("layout")) {
                    String layoutName = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    int includeIndex = findIncludeIndex(layoutName, includes.layouts[indexInIncludes], includes.indexes[indexInIncludes], bindings);
                    if (includeIndex >= 0) {
                        int index = includes.indexes[indexInIncludes][includeIndex];
                        int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                        if (bindings[index] == null) {
                            bindings[index] = DataBindingUtil.bind(child, layoutId);
                        }
                        continue;
                    }
                }
            }
            mapBindings(child, bindings, includes, viewsWithIds, false);
        }
    }

    /** The first entry for the layout whose slot is still free: a layout included twice fills its slots in order. */
    private static int findIncludeIndex(String layoutName, String[] layouts, int[] indexes, Object[] bindings) {
        if (layouts == null) {
            return -1;
        }
        for (int i = 0; i < layouts.length; i++) {
            if (layoutName.equals(layouts[i]) && bindings[indexes[i]] == null) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The layouts included in a binding's layout: for the slot of each containing view, the
     * included layouts' names, the slots their bindings go to and their layout ids.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Links an included layout's binding to this one, as the generated constructors do for their includes. */
    public void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }
}
