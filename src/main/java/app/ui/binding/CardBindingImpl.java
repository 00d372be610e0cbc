/*
 * Concrete CardBinding for a card with a logo, an arrow image, a progress bar and
 * three text views. It binds no data: dirtyFlags alone records whether a rebind is pending, set to
 * 1 by markDirty, read by hasPendingBindings and reset by clearDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class CardBindingImpl extends CardBinding {

    // View ids mapped to their index in the bound views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Six ids at indexes 1 to 6; id 2131362894 is also listed in ImageGridBindingImpl.
        viewIds.put(2131362412, 1);
        viewIds.put(2131363518, 2);
        viewIds.put(2131363517, 3);
        viewIds.put(2131362610, 4);
        viewIds.put(2131362404, 5);
        viewIds.put(2131362894, 6);
    }

    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * Unlike the other bindings here, root comes first and bindingComponent sits in the middle;
     * the super call keeps this same order, so arguments must not be shuffled.
     */
    public CardBindingImpl(View root, ImageView contentLogo,
                           ImageView imageArrowNext,
                           CardView cardContainer,
                           Object bindingComponent,
                           CustomProgressBar loadComplete,
                           CustomTextView titleView,
                           CustomTextView subTitleView,
                           CustomTextView valueView) {
        super(root, contentLogo, imageArrowNext, cardContainer, bindingComponent,
                loadComplete, titleView, subTitleView, valueView);
    }

}
