/*
 * Abstract base holding an included CardRowBinding, a LinearLayoutCompat container and three
 * text views. It defines no P, S or U, leaving them to subclasses such as HeaderTextRowBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding3 extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public final CardRowBinding header;

    public final LinearLayoutCompat container;

    public final TextView titleView;

    public final CustomTextView subtitleView;

    public final CustomTextView valueView;

    public HeaderTextBinding3(
            Object bindingComponent, View root, CardRowBinding header, LinearLayoutCompat container, TextView titleView,
            CustomTextView subtitleView, CustomTextView valueView) {
        super(1, root, bindingComponent);
        this.header = header;
        // A null header is accepted and is then simply not given a reference to this binding in
        // its h field.
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    /** The notification detail screen's layout (activity_notification_detail), through the mapper. */
    public static HeaderTextBinding3 inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, vn.bellano.gpaysdkmodule.R.layout.activity_notification_detail, null, false);
    }
}
