/*
 * Abstract holder for a bank row with logo, name text, progress bar and container views, handing
 * 0, the root view and component to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractBankBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The only non-final field; the constructor never sets it, so it is null until assigned from
     * outside.
     */
    public BankModel bank;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setBank(BankModel value);
    public final LinearLayoutCompat container;
    public final ImageView logo;
    public final CustomTextView nameText;
    public final CustomProgressBar progress;

    public AbstractBankBinding(Object component, View root, ImageView logo, LinearLayoutCompat container, CustomProgressBar progress, CustomTextView nameText) {
        super(0, root, component);
        this.logo = logo;
        this.container = container;
        this.progress = progress;
        this.nameText = nameText;
    }
}
