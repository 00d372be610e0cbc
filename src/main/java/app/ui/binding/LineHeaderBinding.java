/*
 * Concrete binding of layout_dialog_problem_common, the list sheet of common problems: maps its
 * own views (the title, the close image, the line include and the list, found by binding_N tags)
 * and drives the line include's rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LineHeaderBinding extends ListItemBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The line include is slot 3 under the root (slot 0); slot 1 is the title, 2 the close
        // image and 4 the list, passed to super in the order image, list, title.
        sIncludes.setIncludes(0, new String[]{"layout_line_height_1"}, new int[]{3}, new int[]{2131558705});
    }

    public final LineHeightBinding line;
    public long dirtyFlags;

    public LineHeaderBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, sIncludes, null));
    }

    private LineHeaderBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (RecyclerView) bindings[4], (CustomTextView) bindings[1]);
        this.line = (LineHeightBinding) bindings[3];
        if (this.line != null) {
            // Sends the line include's rebind requests to this binding, which flushes it from
            // executeBindings.
            this.line.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[4]).setTag(null);
        // Tags were cleared on the four view slots, skipping slot 3, the include's binding; the
        // root is then tied to this binding and invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        line.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this binding is dirty or the line include still has changes to apply.
        return line.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        line.invalidateAll();
        requestRebind();
    }
}
