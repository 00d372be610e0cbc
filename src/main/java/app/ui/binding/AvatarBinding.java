/*
 * Base binding for an avatar layout that keeps a ShapeableImageView, a LinearLayoutCompat
 * container and a FrameLayout in final fields, passing 0 as the first argument to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding extends androidx.databinding.ViewDataBinding
{
    public final ShapeableImageView avatarView;
    public final LinearLayoutCompat container;
    public final FrameLayout frame;
    
    public AvatarBinding(final Object o, final View view, final ShapeableImageView avatarView, final LinearLayoutCompat container, final FrameLayout frame) {
        super(0, view, o);
        this.avatarView = avatarView;
        this.container = container;
        this.frame = frame;
    }
}
