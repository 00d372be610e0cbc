/*
 * Binding of fragment_transfer_to_bank: the header (layout_header_white, included in the root),
 * the form's edit fields, images, sections, switch and texts. Its views carry binding_N tags, so it
 * has no id table; it binds no variables and drives the header's rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FormBinding extends androidx.databinding.ViewDataBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds = null;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
    }

    public final CustomButton button;
    public final EditText editText;
    public final CustomEdittext firstEdit;
    public final CustomEdittext secondEdit;
    public final CustomEdittext thirdEdit;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final LinearLayoutCompat firstSection;
    public final LinearLayoutCompat secondSection;
    public final CardRowBinding header;
    public final LinearLayoutCompat thirdSection;
    public final LinearLayoutCompat fourthSection;
    public final CustomSwitch switchView;
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public long dirtyFlags;

    public FormBinding(Object component, View root, CustomButton button, EditText editText, CustomEdittext firstEdit,
                       CustomEdittext secondEdit, CustomEdittext thirdEdit, ImageView firstImage, ImageView secondImage,
                       ImageView thirdImage, ImageView fourthImage, LinearLayoutCompat firstSection,
                       LinearLayoutCompat secondSection, CardRowBinding header, LinearLayoutCompat thirdSection,
                       LinearLayoutCompat fourthSection, CustomSwitch switchView, CustomTextView firstText,
                       CustomTextView secondText, CustomTextView thirdText, CustomTextView fourthText) {
        super(1, root, component);
        this.button = button;
        this.editText = editText;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.header = header;
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.thirdSection = thirdSection;
        this.fourthSection = fourthSection;
        this.switchView = switchView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
