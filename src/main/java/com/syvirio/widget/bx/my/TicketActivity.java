/*
 * Shows a paged list of coupons loaded through TicketVm, with a header that controls a daily
 * reminder. Pull-to-refresh resets page to 1 and load-more increments it before calling
 * loadTickets, whose callbacks replace or append rows and stop load-more once a page comes back
 * short. The header switch and time picker share enabled and reminderTime: turning the switch on,
 * picking a time while it is on, or returning from request 30006 with notifications allowed calls
 * ForegroundService.scheduleDailyPush, and turning it off cancels. reminderTime is saved under
 * USER_SETTING_TIMER as soon as it is picked, while enabled is restored from "isOpen" in onCreate
 * and written back in onDestroy.
 */
package com.syvirio.widget.bx.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.activity.CommonWebViewActivity;
import com.syvirio.widget.bx.adapter.TicketAdapter;
import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.ResultCallback;
import com.syvirio.widget.bx.bean.TicketBean;
import com.syvirio.widget.bx.databinding.ActivityRewardBinding;
import com.syvirio.widget.bx.databinding.HeaderRewardBinding;
import com.syvirio.widget.bx.dialog.DayTimeSelectDialog;
import com.syvirio.widget.bx.dialog.PermissionTipDialog;
import com.syvirio.widget.bx.my.vm.TicketVm;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.SharedPrefs;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.widgets.databinding.ViewPadding11Binding;
import com.syvirio.widget.widgets.service.ForegroundService;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面 -- 奖励界面
 */
public class TicketActivity extends BaseActivity<TicketVm> {
    private ActivityRewardBinding binding;
    /**
     * page is 1-based; pageSize 15 is both sent with the request and used to detect the last page.
     */
    private int page = 1, pageSize = 15;
    private TicketAdapter adapter;
    private HeaderRewardBinding headerBinding;

    /** 定时器是否开启标识 */
    private boolean enabled;

    /** 定时器设定的提醒时间（时间搓） */
    private long reminderTime;

    /**
     * Sends whatever page holds now; callers set it beforehand, so the value already reflects a
     * refresh or a load-more.
     */
    private void loadTickets() {
        HashMap params = getViewModel().buildPageParams(
                pageSize, page
        );
        getViewModel().fetchTicket(this, params, observeRequest(new ResultCallback<TicketBean>() {
            @Override
            public int onError(int code, String message) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page: page 3 fails, page drops to 2, and the next load-more requests 3 again.
                // Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                return super.onError(code, message);
            }

            @Override
            public void onSuccess(TicketBean data) {
                // Both the refresh and the load-more indicators are stopped, whichever one started
                // the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A null body or a null list changes nothing and leaves load-more enabled.
                if (null != data && null != data.data) {
                    // Page 1 replaces all rows, dropping anything loaded before the refresh; later
                    // pages append.
                    if (page == 1) {
                        adapter.setList(data.data);
                        if (data.data.size() < pageSize) {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        adapter.addData(data.data);
                    }
                    // A page shorter than pageSize is taken as the last one: with 15 per page, 9
                    // rows ends paging, while exactly 15 keeps load-more on. A refresh turns it
                    // back on.
                    if (data.data.size() < pageSize) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        }));
    }

    private void bindHeaderActions() {
        // The switch icon calls toggleReminder directly rather than through a
        // DebouncedClickListener like the other taps.
        headerBinding.iconView.setOnClickListener(this::toggleReminder);
        headerBinding.subtitleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // The picker starts at the saved reminder time, or at the current time when none
                // has been chosen (0).
                DayTimeSelectDialog timeDialog = new DayTimeSelectDialog(context, reminderTime == 0 ? System.currentTimeMillis() : reminderTime);
                timeDialog.setSelectListener(this::saveReminderTime);
            }

            // Only the hour and minute of the chosen time are kept; they are applied to today to
            // find the next time that moment occurs.
            private void saveReminderTime(long time) {
                headerBinding.valueText.setText("设定提醒时间 " + DateUtils.formatTime(time, "HH:mm"));
                // Hour and minute are taken by formatting the timestamp as text and parsing it
                // back to ints.
                int hour = NumberUtils.parseInt(DateUtils.formatTime(time, "HH"));
                int min = NumberUtils.parseInt(DateUtils.formatTime(time, "mm"));
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, min);
                // Zeroing seconds and milliseconds makes the trigger fall exactly on the chosen
                // minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                long finalTime = calendar.getTimeInMillis();
                // If that time today has already passed, tomorrow is used: at 21:00, choosing
                // 08:30 gives 08:30 tomorrow, while choosing 22:00 gives 22:00 today.
                if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                    calendar.add(Calendar.DATE, 1);
                    finalTime = calendar.getTimeInMillis();
                }

                reminderTime = finalTime;
                // With the switch off the time is only remembered; it is scheduled when the switch
                // is next turned on.
                if (enabled) {
                    ForegroundService.scheduleDailyPush(finalTime);
                }
                // Stored as the millisecond timestamp in text form; restoreSettings parses it back
                // with parseLong.
                SharedPrefs.create2().putString("USER_SETTING_TIMER", "" + finalTime);
                Log.e("TAG", "看下明天零点的时间戳:" + DateUtils.formatTime(DateUtils.getDayStart(System.currentTimeMillis() + 1000 * 60 * 60 * 24), "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    private void restoreSettings() {
        String isOpen = SharedPrefs.create2().getString("isOpen");
        Log.e("TAG", "看下开关：" + isOpen);
        // Any stored value that parses to a nonzero number counts as on; onDestroy writes "1" or
        // "0".
        enabled = NumberUtils.parseInt(isOpen) != 0;
        headerBinding.iconView.setImageResource(
                enabled
                        ? R.mipmap.ic_switch_on
                        : R.mipmap.ic_switch_off
        );
        String timeValue = SharedPrefs.create2().getString("USER_SETTING_TIMER");
        long time = NumberUtils.parseLong(timeValue);
        // Only a present, positive value is restored; otherwise reminderTime stays 0, which
        // toggleReminder treats as no time chosen.
        if (timeValue != null && time > 0) {
            headerBinding.valueText.setText(
                    "设定提醒时间 " + DateUtils.formatTime(time, "HH:mm")
            );
            reminderTime = time;
        }
    }

    private void onPermissionResult(int requestCode) {
        // Only requestCode 1 from the dialog opens the notification settings; any other code does
        // nothing.
        if (requestCode == 1) {
            WidgetUtils.openNotificationSettings((Activity) context);
        }
    }

    private void toggleReminder(View v) {
        boolean hasPermission = WidgetUtils.areNotificationsEnabled2((Activity) context);
        // Without notification permission the switch is left unchanged and a PermissionTipDialog
        // is created instead.
        if (!hasPermission) {
            PermissionTipDialog dialog = new PermissionTipDialog(context, 1001);
            dialog.setListener(this::onPermissionResult);
            return;
        }
        // enabled is flipped before the icon is set, so the icon matches the new state.
        enabled = !enabled;
        headerBinding.iconView.setImageResource(
                enabled
                        ? R.mipmap.ic_switch_on
                        : R.mipmap.ic_switch_off
        );

        if (enabled) {
            // Turning on with no chosen time (0) only changes the icon; nothing is scheduled until
            // a time is picked.
            if (0 != reminderTime) {
                ForegroundService.scheduleDailyPush(reminderTime);
            }
        } else {
            Log.e("TAG", "关闭时间器了");
            ForegroundService.cancelRefresh();
        }
    }

    private void onTicketClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<TicketBean.TicketData> tickets = this.adapter.getData();
        // Opens the tapped coupon's linkurl in the in-app web view under a fixed title.
        CommonWebViewActivity.jumpWebView(context, tickets.get(position).linkurl, "领券中心");
    }

    private void initView() {
        binding.titleBar.titleText.setText("优惠券");
        adapter = new TicketAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // Two header views are added in order, the reminder controls and then a padding view, and
        // both sit above the coupon rows.
        headerBinding = HeaderRewardBinding.inflate(LayoutInflater.from(context));
        adapter.addHeaderView(headerBinding.getRoot());

        View bottomView = ViewPadding11Binding.inflate(LayoutInflater.from(context)).getRoot();
        adapter.addHeaderView(bottomView);
        // Must run after headerBinding is inflated, because it attaches listeners to that header's
        // views.
        bindHeaderActions();

        adapter.setOnItemClickListener(this::onTicketClick);
        binding.titleBar.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                finish();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh re-enables load-more, which a short page may have turned off, and
                // restarts from page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                loadTickets();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request; loadTickets' onError rolls it back if
                // the request fails.
                page++;
                loadTickets();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return for request 30006 the switch follows the current notification permission
        // rather than the stored state: if allowed, it turns on and schedules when a time exists;
        // if denied, it shows the off icon and cancels.
        if (requestCode == 30006) {
            boolean hasPermission = WidgetUtils.areNotificationsEnabled2(this);
            headerBinding.iconView.setImageResource(
                    hasPermission
                            ? R.mipmap.ic_switch_on
                            : R.mipmap.ic_switch_off
            );
            if (hasPermission) {
                enabled = true;
                if (reminderTime > 0) {
                    ForegroundService.scheduleDailyPush(reminderTime);
                }
            } else {
                ForegroundService.cancelRefresh();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStatusBarColor(ResourceUtils.getColor2(R.color.color_f5f6f7));
        // initView creates headerBinding before restoreSettings writes to its views, and the first
        // page is loaded last.
        initView();
        restoreSettings();
        loadTickets();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The switch state is saved only here, on destroy, as "1" or "0" for restoreSettings to
        // read back.
        SharedPrefs.create2().putString("isOpen", enabled ? "1" : "0");
    }
}
