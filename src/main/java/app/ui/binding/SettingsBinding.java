/*
 * Abstract holder for a settings-style screen. It holds four ImageViews, four LinearLayoutCompat
 * rows, a CustomSwitch and a CustomTextView, plus two included bindings, a CardRowBinding and a
 * LineHeightBinding. The constructor stores every argument and sets h to this on each included
 * binding that is not null. It defines no dirty state or update logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class SettingsBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final CardRowBinding headerLayout;
    public final LineHeightBinding contentLayout;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final LinearLayoutCompat rowThree;
    public final LinearLayoutCompat rowFour;
    public final CustomSwitch toggleSwitch;
    public final CustomTextView descriptionText;

    /**
     * Arguments are matched by position. arrowOne to arrowFour land in iconOne to iconFour, and
     * the four LinearLayoutCompat parameters land in rowOne to rowFour, in the same order.
     */
    public SettingsBinding(Object component, View root, ImageView arrowOne, ImageView arrowTwo, ImageView arrowThree,
            ImageView arrowFour, CardRowBinding header, LineHeightBinding lineHeightBinding, LinearLayoutCompat linearLayoutCompatOne,
            LinearLayoutCompat linearLayoutCompatTwo, LinearLayoutCompat linearLayoutCompatThree, LinearLayoutCompat linearLayoutCompatFour,
            CustomSwitch toggleSwitch, CustomTextView descriptionText) {
        // The 2 matches the two included bindings, headerLayout and contentLayout.
        super(2, root, component);
        this.iconOne = arrowOne;
        this.iconTwo = arrowTwo;
        this.iconThree = arrowThree;
        this.iconFour = arrowFour;
        this.headerLayout = header;
        if (headerLayout != null) {
            headerLayout.mContainingBinding = this;
        }
        this.contentLayout = lineHeightBinding;
        if (contentLayout != null) {
            contentLayout.mContainingBinding = this;
        }
        this.rowOne = linearLayoutCompatOne;
        this.rowTwo = linearLayoutCompatTwo;
        this.rowThree = linearLayoutCompatThree;
        this.rowFour = linearLayoutCompatFour;
        this.toggleSwitch = toggleSwitch;
        this.descriptionText = descriptionText;
    }
}
