/*
 * Base binding for a PIN entry screen that holds a checkbox, a PinEntryEditText, two images, a
 * container, several text views, a text button and a divider in final fields. It passes 0 as the
 * first argument to androidx.databinding.ViewDataBinding and has no included bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.PinEntryEditText;

public abstract class PinEntryBinding extends androidx.databinding.ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final CheckBox checkBox;
    public final CustomTextViewButton actionButton;
    public final ImageView closeIcon;
    public final LinearLayoutCompat container;
    public final View divider;
    public final CustomTextView helpView;
    public final ImageView imageView;
    public final CustomTextView messageView;
    public final PinEntryEditText pinEditText;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    /**
     * Fields are filled by position, not in declaration order. The first ImageView argument
     * becomes imageView and the second becomes closeIcon, and the three CustomTextView arguments
     * after the container become titleView, messageView and subtitleView in that order.
     */
    public PinEntryBinding(final Object o, final View view, final CheckBox checkBox, final PinEntryEditText pinEntryEditText, final ImageView imageView, final ImageView imageView2, final LinearLayoutCompat linearLayoutCompat, final CustomTextView titleView, final CustomTextView messageView, final CustomTextView subtitleView, final CustomTextViewButton actionButton, final CustomTextView helpView, final View divider) {
        super(0, view, o);
        this.checkBox = checkBox;
        this.pinEditText = pinEntryEditText;
        this.imageView = imageView;
        this.closeIcon = imageView2;
        this.container = linearLayoutCompat;
        this.titleView = titleView;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.helpView = helpView;
        this.divider = divider;
    }

    public static PinEntryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_passcode, null, false);
    }
}
