/*
 * Abstract holder for an app bar binding, ten image views, seven LinearLayoutCompat rows, six
 * CustomTextView labels and two more nested bindings, sectionHeader and footer. It stores each
 * argument in the field of the same name. For the three nested bindings it sets h to this binding
 * only when the binding is present. The first argument passed to androidx.databinding.ViewDataBinding is 3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseHeaderIconBinding extends androidx.databinding.ViewDataBinding
{
    public final CardListBinding appBar;
    public final ImageView iconBack;
    public final ImageView iconBottom;
    public final ImageView iconCenter;
    public final ImageView iconClose;
    public final ImageView iconEnd;
    public final ImageView iconExtra;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconStart;
    public final ImageView iconTop;
    public final LinearLayoutCompat rowContainer;
    public final CardRowBinding sectionHeader;
    public final LinearLayoutCompat rowLayout;
    public final LineBinding footer;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final LinearLayoutCompat rowThree;
    public final LinearLayoutCompat rowFour;
    public final LinearLayoutCompat rowFive;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final CustomTextView labelFive;
    public final CustomTextView labelSix;
    
    /**
     * Parameter order differs from field order: the icons come as left, right, top, bottom, start,
     * end, center, extra, back and close, and the nested bindings sit between the layouts, so
     * callers must follow this signature rather than the field list.
     */
    public BaseHeaderIconBinding(final Object o, final View view, final CardListBinding appBar, final ImageView iconLeft, final ImageView iconRight, final ImageView iconTop, final ImageView iconBottom, final ImageView iconStart, final ImageView iconEnd, final ImageView iconCenter, final ImageView iconExtra, final ImageView iconBack, final ImageView iconClose, final LinearLayoutCompat rowContainer, final CardRowBinding sectionHeader, final LinearLayoutCompat rowLayout, final LineBinding footer, final LinearLayoutCompat rowOne, final LinearLayoutCompat rowTwo, final LinearLayoutCompat rowThree, final LinearLayoutCompat rowFour, final LinearLayoutCompat rowFive, final CustomTextView labelOne, final CustomTextView labelTwo, final CustomTextView labelThree, final CustomTextView labelFour, final CustomTextView labelFive, final CustomTextView labelSix) {
        // Passes 3 where the other abstract holders here pass 0, 1 or 2; the value goes to androidx.databinding.ViewDataBinding
        // unchanged.
        super(3, view, o);
        this.appBar = appBar;
        // Nested bindings may be null; only a present one gets h set, and otherwise the field
        // simply stays null.
        if (this.appBar != null) {
            this.appBar.mContainingBinding = this;
        }
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCenter = iconCenter;
        this.iconExtra = iconExtra;
        this.iconBack = iconBack;
        this.iconClose = iconClose;
        this.rowContainer = rowContainer;
        this.sectionHeader = sectionHeader;
        if (this.sectionHeader != null) {
            this.sectionHeader.mContainingBinding = this;
        }
        this.rowLayout = rowLayout;
        // footer is handled like appBar: it is assigned first and then linked only when it is
        // non-null.
        this.footer = footer;
        if (this.footer != null) {
            this.footer.mContainingBinding = this;
        }
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
