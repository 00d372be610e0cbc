/*
 * Holds a list screen built from three included section bindings and a RecyclerView. The
 * constructor stores each section, and for each one that is non-null it sets that section's h to
 * this binding. A null section is stored as null and is simply not linked. Subclasses such as
 * FragmentCardManagerBindingImpl drive Q, S and U through these fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListSectionsBinding extends androidx.databinding.ViewDataBinding {
    public final BaseCardBinding headerSection;
    public final AbstractProgressCardBinding footerSection;
    public final CardRowBinding bannerSection;
    public final RecyclerView recyclerView;

    public AbstractListSectionsBinding(Object bindingComponent, View view, BaseCardBinding baseCardBinding, AbstractProgressCardBinding abstractProgressCardBinding, CardRowBinding bannerSection, RecyclerView recyclerView) {
        // The 3 matches the three included section bindings linked below.
        super(3, view, bindingComponent);
        this.headerSection = baseCardBinding;
        if (baseCardBinding != null) {
            baseCardBinding.mContainingBinding = this;
        }
        this.footerSection = abstractProgressCardBinding;
        if (abstractProgressCardBinding != null) {
            abstractProgressCardBinding.mContainingBinding = this;
        }
        this.bannerSection = bannerSection;
        if (bannerSection != null) {
            bannerSection.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
    }
}
