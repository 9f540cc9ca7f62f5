/*
 * Inflates FragmentSmallWidgetBinding and returns its root, with no listeners or data loading.
 */
package com.syvirio.widget.bx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.FragmentSmallWidgetBinding;
import com.syvirio.widget.common.base.BaseFragment;

public class SmallWidgetFragment extends BaseFragment<BaseVm> {

    protected FragmentSmallWidgetBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSmallWidgetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Nulls the binding after the view is destroyed; a fresh binding is inflated on each
     * onCreateView call, so no old view is reused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
