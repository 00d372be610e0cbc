/*
 * Binding of layout_item_wallet, the wallet row included in the payment-method screens: holds the
 * row's root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseSingleLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat rootLayout;

    public BaseSingleLayoutBinding(Object component, View root, LinearLayoutCompat rootLayout) {
        super(0, root, component);
        this.rootLayout = rootLayout;
    }
}
