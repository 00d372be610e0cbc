/*
 * Abstract holder for a search screen's views: a header and a search field, each with its own
 * binding, plus a container, two lists and three texts. The constructor stores every view as given
 * and points each child binding's h back at this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class SearchListBinding2 extends androidx.databinding.ViewDataBinding {
   public final CardRowBinding header;
   public final AbstractEditBinding search;
   public final LinearLayoutCompat container;
   public final RecyclerView resultList;
   public final RecyclerView suggestionList;
   public final CustomTextView titleText;
   public final TextView emptyText;
   public final CustomTextView footerText;

   public SearchListBinding2(Object component, View root, CardRowBinding header, AbstractEditBinding search, LinearLayoutCompat container, RecyclerView resultList, RecyclerView suggestionList, CustomTextView titleText, TextView emptyText, CustomTextView footerText) {
      // Passes 2, equal to the two child bindings held here; each class shown passes its own
      // child-binding count.
      super(2, root, component);
      this.header = header;
      // A null child is allowed and is just stored. Only a present child has its h set.
      if (header != null) {
         header.mContainingBinding = this;
      }

      this.search = search;
      if (search != null) {
         search.mContainingBinding = this;
      }

      this.container = container;
      this.resultList = resultList;
      this.suggestionList = suggestionList;
      this.titleText = titleText;
      this.emptyText = emptyText;
      this.footerText = footerText;
   }
}
