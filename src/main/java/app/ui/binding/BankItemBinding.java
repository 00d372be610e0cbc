/*
 * Binds one bank item. executeBindings takes and clears the dirty flags under the lock, writes the
 * bank name from bankModel into codeLabel when bits of mask 0xA are set, and then runs the nested
 * lineView's bindings. invalidateAll sets the flags to 8, marks lineView pending too and
 * requests a rebind, so the next executeBindings rewrites the name. hasPendingBindings treats the
 * item as pending when either its own flags or lineView's are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class BankItemBinding
  extends BankInfoBinding
{
  public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
  public static final SparseIntArray idIndex;
  public long dirtyFlags;
  
  static
  {
    // Records the one included line layout by name, at slot 3 with its numeric key, under entry 1
    // of the handler.
    includedLayouts.setIncludes(1, new String[] { "layout_line_height_1" }, new int[] { 3 }, new int[] { 2131558705 });
    idIndex = new SparseIntArray();
    idIndex.put(2131362624, 4);
    idIndex.put(2131362358, 5);
    idIndex.put(2131363231, 6);
    idIndex.put(2131362894, 7);
  }
  
  public BankItemBinding(Object paramObject, View paramView, ImageView paramImageView, LineHeightBinding paramLineHeightBinding, LinearLayoutCompat paramLinearLayoutCompat, CustomProgressBar paramCustomProgressBar, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2)
  {
    super(paramObject, paramView, paramImageView, paramLineHeightBinding, paramLinearLayoutCompat, paramCustomProgressBar, paramCustomTextView1, paramCustomTextView2);
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // Copying and clearing the flags inside one lock means a later invalidateAll sets
      // them again for the next pass instead of being lost.
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String str = null;
    BankModel localBankModel = this.bankModel;
    // the bank name is rebound only when its flag bits are dirty
    long l2 = l1 & 0xA;
    // Example: after invalidateAll the copy is 8, and 8 & 0xA is 8, so the name is read.
    // A null bankModel leaves str null, and codeLabel is still given null.
    if ((l2 != 0L) && (localBankModel != null)) {
      str = localBankModel.getGetBankName();
    }
    if (l2 != 0L) {
      TextViewBindingAdapter.setText(this.codeLabel, str);
    }
    // Runs even when none of this item's bits were set, so the nested line layout is bound on
    // every pass.
    this.lineView.executePendingBindings();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // A clean item still counts as pending while its nested lineView has work.
    if (this.lineView.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 8L;
    }
    this.lineView.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setBankModel(BankModel value) {
    this.bankModel = value;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyChange();
    requestRebind();
  }
}
