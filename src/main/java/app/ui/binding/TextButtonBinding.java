/*
 * Builds a block from a frame, two images, a values container, a title, a description and an
 * action button, all passed straight to CardActionBinding in the order they arrive. The class
 * itself holds only a table mapping eight keys to slots 1 through 8, plus a dirty value that U
 * sets to 1, S tests and P clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class TextButtonBinding extends CardActionBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362652, 1);
        viewIds.put(2131362392, 2);
        viewIds.put(2131363470, 3);
        viewIds.put(2131363230, 4);
        viewIds.put(2131363257, 5);
        viewIds.put(2131362414, 6);
        viewIds.put(2131363472, 7);
        viewIds.put(2131362247, 8);
    }

    public TextButtonBinding(
            Object bindingComponent, View root, FrameLayout blockSignUp, ImageView signUpIcon,
            ImageView signUpLogo, LinearLayoutCompat signUpValuesContainer, CustomTextView signUpTitle, CustomTextView signUpDescription,
            CustomTextViewButton signUpButtonAction) {
        // Arguments are forwarded by position, so this parameter order must match
        // CardActionBinding's constructor exactly.
        super(bindingComponent, root, blockSignUp, signUpIcon, signUpLogo, signUpValuesContainer, signUpTitle,
                signUpDescription, signUpButtonAction);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
