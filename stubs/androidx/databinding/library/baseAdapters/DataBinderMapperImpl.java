/*
 * Stand-in for the mapper of androidx data binding's base adapters library (not served on Maven
 * Central). That library ships binding adapters only and no layouts, so it maps no layout id.
 */
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(int layoutId, View view) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        return null;
    }
}
