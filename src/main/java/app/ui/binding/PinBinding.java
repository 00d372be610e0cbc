/*
 * Concrete binding for a PIN-entry screen built around a PinView, whose nineteen views are all
 * mapped by id, with no includes and no bound values. The dirty flags only record that a rebind
 * was requested. invalidateAll sets bit 1 and calls requestRebind, and executeBindings simply
 * clears the flags. hasPendingBindings reports whether that clear has happened yet.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class PinBinding extends OtpBinding {

    /**
     * Starts at 0, unlike the classes that initialize it to -1, so a fresh instance reports no
     * pending work until invalidateAll runs.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 are taken by id. No include layouts are declared, so there is no child
        // binding to cascade into.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_appbar, 1);
        sViewsWithIds.put(R.id.linear_appbar, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_myvisa, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.linear_scroll, 6);
        sViewsWithIds.put(R.id.image_promotion, 7);
        sViewsWithIds.put(R.id.pinView, 8);
        sViewsWithIds.put(R.id.text_subtitle, 9);
        sViewsWithIds.put(R.id.image_eye, 10);
        sViewsWithIds.put(R.id.image_lock, 11);
        sViewsWithIds.put(R.id.image_eye_qr, 12);
        sViewsWithIds.put(R.id.text_error, 13);
        sViewsWithIds.put(R.id.text_resend, 14);
        sViewsWithIds.put(R.id.text_resend_timer, 15);
        sViewsWithIds.put(R.id.text_footer, 16);
        sViewsWithIds.put(R.id.text_footer_link, 17);
        sViewsWithIds.put(R.id.linear_bottom, 18);
        sViewsWithIds.put(R.id.button_done, 19);
    }

    public PinBinding(Object sdkComponent, View root, CustomButton buttonDone, ConstraintLayout frameAppbar, TextView textTitle, CustomTextView textMyvisa, PinView pinview, ImageView imageEye, ImageView imageLock, ImageView imageEyeqr, LinearLayoutCompat linearAppbar, CustomTextView textTitlePin, CustomTextView textSubtitle, CustomTextView textFooter, TextView textError, CustomTextViewButton textResend, CustomTextView textResendtimer, CustomTextView textFooterLink) {
        super(sdkComponent, root, buttonDone, frameAppbar, textTitle, textMyvisa, pinview, imageEye, imageLock, imageEyeqr, linearAppbar, textTitlePin, textSubtitle, textFooter, textError, textResend, textResendtimer, textFooterLink);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from a model, so a pass only needs to clear the flags under the lock.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do here, since hasPendingBindings only tests for non-zero.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
