/*
 * Binding for a layout with a PinView, three text views and an included header sub-binding held by
 * the parent in detailsSection. Marking, checking and flushing pending bindings are all
 * forwarded to that sub-binding, so a rebind of this screen also reruns the header's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import com.chaos.view.PinView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class PinBindingImpl extends AbstractPinEntryBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includedLayouts =
                new IncludedLayouts(6);
        // Same included header layout and layout id as ScreenBindingImpl, here at binding index 1;
        // viewIds fill indexes 2 to 5.
        includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        viewIds.put(2131363455, 2);
        viewIds.put(2131362237, 3);
        viewIds.put(2131363309, 4);
        viewIds.put(2131363322, 5);
    }

    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // The sub-binding is flushed after the own flag is reset, so a clear never leaves the
        // header pending.
        this.detailsSection.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first; the sub-binding is asked only when this instance is
        // clean.
        if (this.detailsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.detailsSection.invalidateAll();

        this.requestRebind();
    }

    public PinBindingImpl(Object bindingComponent,
                          View root, PinView pinCardView,
                          CardRowBinding content,
                          CustomTextView titleView,
                          CustomTextViewButton subTitleView,
                          CustomTextView buttonView) {
        super(bindingComponent, root, pinCardView, content, titleView, subTitleView, buttonView);
    }

}
