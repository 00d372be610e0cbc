/*
 * Abstract base for a list screen holding a header sub-binding, a search sub-binding, several
 * LinearLayoutCompat rows, four RecyclerViews, three text views and two plain views. Both
 * sub-bindings are linked back to this binding when present, and subclasses implement setTitle,
 * which in ListBindingImpl stores the text in headerTitle for the header label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    public final CardRowBinding sdk_header;
    public final LinearLayoutCompat rowSearch;
    public final AbstractEditBinding sdk_search_view;
    public final LinearLayoutCompat linearContentPanel;
    public final LinearLayoutCompat linkCardContent;
    public final LinearLayoutCompat linkCardHome;
    public final LinearLayoutCompat linkCardLeft;
    public final RecyclerView listBottom;
    public final RecyclerView listRight;
    public final RecyclerView listLeft;
    public final RecyclerView listContent;
    public final CustomTextView titleHeader;
    public final CustomTextView subTitleHeader;
    public final CustomTextView titleProvider;
    public final View numTechnical;
    public final View numFooter;
    /**
     * Neither final nor set here; it stays null until setTitle stores a value, and ListBindingImpl
     * reads it when rebinding the header label.
     */
    public String headerTitle;

    public ListBinding(Object bindingComponent,
                       View root,
                       CardRowBinding content,
                       LinearLayoutCompat parentRow,
                       AbstractEditBinding searchView,
                       LinearLayoutCompat T1,
                       LinearLayoutCompat T2,
                       LinearLayoutCompat rowCardLeft,
                       LinearLayoutCompat rowCardRight,
                       RecyclerView recyclerBottom,
                       RecyclerView recyclerRight,
                       RecyclerView recyclerLeft,
                       RecyclerView contentRecycler,
                       CustomTextView titleView,
                       CustomTextView subtitleView,
                       CustomTextView footerTitle,
                       View technicalView,
                       View footerView) {
        super(2, root, bindingComponent);
        this.sdk_header = content;
        // The null check lets construction succeed for a layout without a header; when present,
        // the header's mContainingBinding points back here.
        if (content != null) {
            this.sdk_header.mContainingBinding = this;
        }
        this.rowSearch = parentRow;
        this.sdk_search_view = searchView;
        // Same linking for the search sub-binding; a null search view is accepted and left
        // unlinked.
        if (searchView != null) {
            this.sdk_search_view.mContainingBinding = this;
        }
        // Parameter names do not match the fields, so go by the assignments, e.g. rowCardLeft
        // fills linkCardHome and rowCardRight fills linkCardLeft.
        this.linearContentPanel = T1;
        this.linkCardContent = T2;
        this.linkCardHome = rowCardLeft;
        this.linkCardLeft = rowCardRight;
        this.listBottom = recyclerBottom;
        this.listRight = recyclerRight;
        this.listLeft = recyclerLeft;
        this.listContent = contentRecycler;
        this.titleHeader = titleView;
        this.subTitleHeader = subtitleView;
        this.titleProvider = footerTitle;
        this.numTechnical = technicalView;
        this.numFooter = footerView;
    }

    public abstract void setTitle(String title);

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_link_bank, root, attachToRoot);
    }

    /** Shown while a search matches no bank. */
    public View getEmptyView() { return getRoot().findViewById(R.id.emptyView); }
}
