/*
 * Binds an input field, a list and an included header layout, and folds the header's dirty state
 * into its own. U marks this binding with 2 and then calls U on the header, and S is true when
 * either is marked. P clears this binding before calling Q on the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public final class SearchListBinding extends EditTextRecyclerBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // The included layout gets slot 1, so the key table below starts at slot 2.
        includes.setIncludes(
                0,
                new String[]{"layout_header_white"}, // 포함된 레이아웃의 이름
                new int[]{1},                        // 포함된 레이아웃의 번호
                new int[]{2131558661});               // 포함된 레이아웃의 리소스 Id
        viewIds = new SparseIntArray();
        viewIds.put(2131362171, 2);
        viewIds.put(2131362958, 3);
    }

    public SearchListBinding(
            Object bindingComponent, View root, EditText inputContainer, CardRowBinding headerSearch, RecyclerView recyclerView) {
        super(bindingComponent, root, inputContainer, headerSearch, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        header.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's own value and is released before header.S is called.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
