// Stand-in for the data-binding mapper that BaseRecyclerViewAdapterHelper's build would generate (not in its published AAR).
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * BaseRecyclerViewAdapterHelper has no data-binding layouts, so this maps no layout and no
 * binding variable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Gives null for every id, including 0, which a generated mapper maps to the name "_all".
        return null;
    }
}
