/*
 * Holds final references to the views of a payment screen and to four nested binding objects, all
 * supplied through one constructor. The constructor forwards the root view and binding component
 * to the base class, stores every view, and writes this binding into the h field of each non-null
 * nested binding. No method here reads or changes the fields afterwards. Subclasses such as
 * PaymentFragmentBindingImpl choose which view goes into which parameter, so the parameter order
 * is the contract between them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class PaymentFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final CustomButton continueButton;

    public final CardRowBinding headerWhiteInclude;

    public final LineBinding lineBottom;

    public final CustomMethodPayment methodPayment;

    public final LinearLayoutCompat container;

    public final LinearLayoutCompat footerContainer;

    public final ProgressBinding3 pageLoadingInclude;

    public final LineBinding lineTop;

    public final RecyclerView recyclerView;

    public final CustomSwitch switchToggle;

    /**
     * These ten views share one type, so they are told apart only by their position in the
     * constructor call; a swapped argument compiles without error.
     */
    public final CustomTextView titleText, subtitleText, amountText, feeText, bankNameText, priceText, noteText, descriptionText, labelText, hintText;

    /**
     * The argument order differs from the field order: lineBottom comes before lineTop, and both
     * are LineBinding, so a caller that swaps them gets no compile error.
     */
    public PaymentFragmentBinding(Object _bindingComponent, View _root,
                                     CustomButton continueButton,
                                     CardRowBinding headerWhiteInclude,
                                     LineBinding lineBottom,
                                     LineBinding lineTop,
                                     CustomMethodPayment methodPayment,
                                     LinearLayoutCompat container,
                                     LinearLayoutCompat footerContainer,
                                     ProgressBinding3 pageLoadingInclude,
                                     RecyclerView recyclerView,
                                     CustomSwitch switchToggle,
                                     CustomTextView titleText,
                                     CustomTextView subtitleText,
                                     CustomTextView amountText,
                                     CustomTextView feeText,
                                     CustomTextView bankNameText,
                                     CustomTextView priceText,
                                     CustomTextView noteText,
                                     CustomTextView descriptionText,
                                     CustomTextView labelText,
                                     CustomTextView hintText) {
        // The base call must come first, as Java requires, before any field is set.
        super(4, _root, _bindingComponent);

        this.continueButton = continueButton;

        this.headerWhiteInclude = headerWhiteInclude;
        // A null nested binding is stored as null and left unlinked; only present ones have this
        // binding written into their h.
        if (headerWhiteInclude != null) headerWhiteInclude.mContainingBinding = this;

        this.lineBottom = lineBottom;
        if (lineBottom != null) lineBottom.mContainingBinding = this;

        this.methodPayment = methodPayment;
        this.container = container;
        this.footerContainer = footerContainer;

        this.pageLoadingInclude = pageLoadingInclude;
        if (pageLoadingInclude != null) pageLoadingInclude.mContainingBinding = this;

        this.lineTop = lineTop;
        if (lineTop != null) lineTop.mContainingBinding = this;

        this.recyclerView = recyclerView;
        this.switchToggle = switchToggle;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.bankNameText = bankNameText;
        this.priceText = priceText;
        this.noteText = noteText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    public static PaymentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_payment, root, attachToRoot);
    }

    // The names the screens give these views.
    public CustomMethodPayment getLayoutWallet() { return methodPayment; }
}
