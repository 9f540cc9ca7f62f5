/*
 * Builds a settings screen whose six rows are added only once per fragment instance, and keeps the
 * host's status bar in step with it. On the first onCreateView it calls resetMainTab, inflates the
 * layout, styles the status bar through ImmersionBar, and attaches a SettingAdapter over
 * settingBeans. Whenever the fragment is shown again after being hidden, resetMainTab and
 * setStatusBar run again.
 */
package com.syvirio.widget.bx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.MainActivity;
import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.SettingAdapter;
import com.syvirio.widget.bx.base.BaseFragment;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.bean.SettingBean;
import com.syvirio.widget.bx.databinding.FragmentMineBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<BaseVm> {

    protected FragmentMineBinding binding;
    private List<SettingBean> settingBeans = new ArrayList<>();

    /**
     * Reads binding.divider, so it must run only after the binding has been inflated.
     */
    private void setStatusBar() {
        ImmersionBar.with(this)
                .flymeOSStatusBarFontColor(R.color.lable)
                .statusBarDarkFont(true)
                .statusBarView(binding.divider)
                .init();
    }

    /**
     * Requires the host to be MainActivity; with any other host the cast throws.
     */
    private void resetMainTab() {
        ((MainActivity)requireActivity()).setStatusBarColor(-1);
    }

    private void initSettingList() {
        settingBeans.add(new SettingBean("使用教程"));
        settingBeans.add(new SettingBean("我要投稿"));
        settingBeans.add(new SettingBean("联系客服"));
        settingBeans.add(new SettingBean("加QQ群"));
        settingBeans.add(new SettingBean("关于我们"));
        settingBeans.add(new SettingBean("高级设置"));
        SettingAdapter adapter = new SettingAdapter(1, requireContext(), settingBeans);
        binding.recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This block runs only for the first view; a later call reuses the existing binding and
        // root view, so the rows are added once.
        if (binding == null) {
            resetMainTab();
            binding = FragmentMineBinding.inflate(inflater, container, false);
            setStatusBar();
            initSettingList();
        }
        return binding.getRoot();
    }

    /**
     * Leaves binding set, which is what lets the null check in onCreateView reuse the previous
     * root.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetMainTab();
            setStatusBar();
        }
    }

}
