/*
 * A card binding whose only behaviour switch is mode, fixed at construction. Pending state is one
 * long guarded by this object's lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class CardBinding3
  extends ViewDataBinding
{
  public long dirtyFlags;
  /**
   * Only invalidateAll acts on mode: mode 0 marks pending with 2, any other value with 1.
   * Both values are non-zero, so hasPendingBindings answers the same either way.
   */
  public final int mode;
  public final CardView card;
  
  public CardBinding3(Object paramObject, View paramView, CardView paramCardView, int paramInt)
  {
    // The 0 matches the absence of nested bindings in this class.
    super(0, paramView, paramObject);
    this.mode = paramInt;
    this.card = paramCardView;
  }
  
  @Override
  public final void executeBindings()
  {
    switch (this.mode)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags = 0L;
        return;
      }
    default:
      synchronized (this)
      {
        this.dirtyFlags = 0L;
        return;
      }
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    switch (this.mode)
    {
    case 0:
      {
        boolean pending;
        synchronized (this)
        {
          if (this.dirtyFlags != 0L) {
            pending = true;
          } else {
            pending = false;
          }
        }
        return pending;
      }
    default:
      {
        boolean pending;
        synchronized (this)
        {
          if (this.dirtyFlags != 0L) {
            pending = true;
          } else {
            pending = false;
          }
        }
        return pending;
      }
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    switch (this.mode)
    {
    case 0:
      synchronized (this)
      {
        this.dirtyFlags = 2L;
      }
      requestRebind();
      return;
    default:
      synchronized (this)
      {
        this.dirtyFlags = 1L;
      }
      requestRebind();
      return;
    }
  }
}
