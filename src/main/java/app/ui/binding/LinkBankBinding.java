/*
 * Concrete bank-linking binding over BaseLinkBankBinding with one included header. Its constructor
 * takes views already resolved rather than a root view. Its dirty tracking follows the other
 * screens: U marks 2 and cascades to the header, S checks its own flags and then the header, and P
 * clears the flags and calls Q on the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LinkBankBinding extends BaseLinkBankBinding {
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIndexes;
	public long dirtyFlags;

	// Included layouts and the binding slots of the views with ids
	static {
		// Sized for 13 slots, indices 0 to 12. Entry 0 places the white header layout in slot 1.
		includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
		includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
		viewIndexes = new SparseIntArray();
		viewIndexes.put(2131362972, 2);
		viewIndexes.put(2131362146, 3);
		viewIndexes.put(2131363293, 4);
		viewIndexes.put(2131362150, 5);
		viewIndexes.put(2131362154, 6);
		viewIndexes.put(2131363298, 7);
		viewIndexes.put(2131363336, 8);
		viewIndexes.put(2131362161, 9);
		viewIndexes.put(2131363303, 10);
		viewIndexes.put(2131362499, 11);
		viewIndexes.put(2131361961, 12);
	}

	/**
	 * Labels pass through by position, so titleAmount becomes titleLabel, txtDescription becomes
	 * subTitleLabel, txtLinked becomes subTitle1Label and txtTitle becomes subTitle2Label. This
	 * constructor sets no flags and does not call U, so dirtyFlags starts at 0.
	 */
	public LinkBankBinding(Object bindingComponent, View view, CustomButton btnConfirm, CustomEdittext edBankAccount, EditText edAmount, CustomEdittext edNote, CustomEdittext edUserName, CardRowBinding header, CustomConditionLinkBank linkBankView, ScrollView scrollview, CustomTextView titleAmount, CustomTextView txtDescription, CustomTextView txtLinked, CustomTextView txtTitle) {
		super(bindingComponent, view, btnConfirm, edBankAccount, edAmount, edNote, edUserName, header, linkBankView, scrollview, titleAmount, txtDescription, txtLinked, txtTitle);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		// headerBinding must be non-null here, as in S and U. The superclass accepts a null
		// header, but these calls do not check for it.
		this.headerBinding.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replaces any bits already set with 2, then cascades to the header before calling X.
			this.dirtyFlags = 2;
		}
		this.headerBinding.invalidateAll();
		super.requestRebind();
	}
}
