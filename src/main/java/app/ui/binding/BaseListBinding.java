/*
 * Binding of fragment_create_problem, the screen that opens a support ticket: the header include,
 * the topic row, the notice panel, the description field with its counter, the add-image row, the
 * image list and the send button, under the names CreateTicketFragment reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

/**
 * Holds the views of the inflated fragment_create_problem layout as final fields, set once by the
 * constructor. The constructor's parameters follow the same order as the fields, so each argument
 * lands in the field of the same name. When includedSection is non-null, its mContainingBinding is
 * pointed back at this binding so the included section is tied to its parent. The static inflate
 * goes through DataBindingUtil with this layout, and attachToRoot decides whether the inflated
 * view is added to root. A screen reaches the description field, image list and button only
 * through these fields after inflating.
 */
public abstract class BaseListBinding extends androidx.databinding.ViewDataBinding {
    public final CustomButton actionButton;
    public final EditText edDescriptionProblem;
    public final CustomTextView footerNote;
    public final CustomTextView footerText;
    public final ImageView icNotification;
    public final CardRowBinding includedSection;
    public final RecyclerView itemList;
    public final LinearLayoutCompat layoutNotification;
    public final LinearLayoutCompat rowThree;
    public final LinearLayoutCompat rowTwo;
    public final CustomTextView subtitleText;

    public BaseListBinding(Object component, View root, CustomButton actionButton, EditText edDescriptionProblem,
                           CustomTextView footerNote, CustomTextView footerText, ImageView icNotification,
                           CardRowBinding includedSection, RecyclerView itemList, LinearLayoutCompat layoutNotification,
                           LinearLayoutCompat rowThree, LinearLayoutCompat rowTwo, CustomTextView subtitleText) {
        super(1, root, component);
        this.actionButton = actionButton;
        this.edDescriptionProblem = edDescriptionProblem;
        this.footerNote = footerNote;
        this.footerText = footerText;
        this.icNotification = icNotification;
        this.includedSection = includedSection;
        if (includedSection != null) {
            includedSection.mContainingBinding = this;
        }
        this.itemList = itemList;
        this.layoutNotification = layoutNotification;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.subtitleText = subtitleText;
    }

    public static BaseListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_problem, root, attachToRoot);
    }
}
