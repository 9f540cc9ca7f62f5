/*
 * Shows the saved widgets of one size in a list and lets the user place, refresh or delete them on
 * the home screen. The "type" argument sets both the title and widgetSize, which drives the
 * database query in loadWidgets and the choice between the small and big calendar providers.
 * Tapping an item looks up its configuration by bitmap path in a JSON list stored through
 * GsonHelper. It appends a copy tied to tempWidgetId, saves the list, and then either asks the
 * launcher to pin a widget or sends an update broadcast. EventBus events reload the list or toggle
 * select mode, and each load posts RefreshAddButton with 0 for an empty list or 1 otherwise.
 */
package com.syvirio.widget.bx.main;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.MyWidgetAdapter;
import com.syvirio.widget.bx.base.BaseFragment;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.FragmentItemWidgetBinding;
import com.syvirio.widget.bx.dialog.SecondConfirmDialog;
import com.syvirio.widget.bx.event.AddWidgetEvent;
import com.syvirio.widget.bx.event.RefreshAddButton;
import com.syvirio.widget.widgets.utils.WidgetUtils;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.base.BaseEvent;
import com.syvirio.widget.common.ui.widget.HintDialog;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.event.PinWidgetEvent;
import com.syvirio.widget.widgets.event.RefreshWidgetEvent;
import com.syvirio.widget.widgets.event.WidgetStickyEvent;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildBigWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.room.DataBase;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WidgetListFragment extends BaseFragment<BaseVm> {
    private FragmentItemWidgetBinding binding;
    private MyWidgetAdapter adapter;
    private List<WidgetBean> widgetList;
    /**
     * Set on every completed load and read through isHasWidgets. It stays false until the first
     * non-empty result arrives.
     */
    private boolean hasWidgets;
    /**
     * Set to 1 when the type argument equals "小号" and to 2 otherwise. It selects both the DAO
     * query and the provider class used for pinning.
     */
    private int widgetSize;
    /**
     * Zero makes a tap pin a new widget. Any other value is used as an existing system widget id
     * that the tap refreshes by broadcast, and it is reset to 0 after the send succeeds.
     */
    private int tempWidgetId;
    protected RxPermissions permissions;

    /**
     * The type string is both the visible title and the size selector that readArguments reads
     * back.
     */
    public static WidgetListFragment newInstance(String type) {
        WidgetListFragment fragment = new WidgetListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives onDestroyView, so a recreated view reuses the same root and setup
        // runs once. Registering the same subscriber with EventBus twice would throw.
        if (binding == null) {
            EventBus.getDefault().register(this);
            binding = FragmentItemWidgetBinding.inflate(inflater, container, false);
            initRecyclerView();
            readArguments();
            permissions = new RxPermissions(this);
        }
        return binding.getRoot();
    }

    /**
     * Below API 26 there is no pin request, so only a hint dialog appears. Otherwise a zero
     * tempWidgetId leads to a shortcut-permission request and then a pin. A nonzero id instead
     * sends a broadcast: widget_size 1 goes to the small provider, and any other value goes to the
     * big one.
     */
    private void requestAddWidget(int widget_size) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            HintDialog hintDialog = new HintDialog(App.appContext, new HintDialog.ActionDialogListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
            hintDialog.setMessage("Android 8.0以下请到桌面手动添加小组件");
            hintDialog.show();
        } else {
            if (tempWidgetId == 0) {
                //没有待更新的小组件时，先申请快捷方式权限，再请求固定到桌面
                permissions
                        .request("com.android.launcher.permission.INSTALL_SHORTCUT")
                        .subscribe(permission -> {
                            // When the permission is denied, nothing is pinned and no message is
                            // shown.
                            if (permission) {//已授权，请求固定到桌面
                                requestPinWidget();
                            }
                        });
            } else {
                Intent intent;
                if (widget_size == 1) {
                    intent = new Intent(requireContext(), ChildSmallWidgetCalendarProvider.class);
                    intent.setAction("com.widget_update_one");
                } else {
                    intent = new Intent(requireContext(), ChildBigWidgetCalendarProvider.class);
                    intent.setAction("com.widget_update_one.middle");
                }

                try {
                    intent.putExtra("tempId", tempWidgetId);
                    // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0
                    // for this intent, so the tempId extra is current. If send throws, the reset
                    // below is skipped and tempWidgetId keeps its value.
                    PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
                    if (tempWidgetId != 0) {
                        ToastUtils2.showImageToast(getActivity(), "更新视图成功,请到桌面查看！", R.drawable.toast_yes);
                    }
                    tempWidgetId = 0;
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Called after a delete. When the last row is gone, reloading lets loadWidgets switch to the
     * empty layout and post RefreshAddButton(0).
     */
    private void reloadIfEmpty() {
        if (adapter != null && adapter.getData().size() == 0) {
            loadWidgets();
        }
    }


    /**
     * Without arguments, widgetSize stays 0 and no load is started.
     */
    private void readArguments() {
        if (getArguments() != null) {
            String title = getArguments().getString("type");
            // For example, "小号" gives 1, while any other title, including null, gives 2.
            widgetSize = "小号".equals(title) ? 1 : 2;
            binding.titleText.setText(title);
            loadWidgets();
        }
    }

    /**
     * subscribeOn applies to the create call wherever it sits in the chain, so the DAO query runs
     * on the io scheduler. The result is handled on the main thread. The emitter sends one list
     * and never completes.
     */
    private void loadWidgets() {
        Observable.create((ObservableOnSubscribe<List<WidgetBean>>) emitter -> emitter.onNext(DataBase.getDatabase().getWidgetDao().findByType(widgetSize)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<WidgetBean>>() {
                    @Override
                    public void accept(List<WidgetBean> widgetBeans) throws Exception {
                        // The empty case also clears the adapter, so rows from an earlier load do
                        // not remain under the empty layout.
                        if (widgetBeans == null || widgetBeans.isEmpty()) {
                            hasWidgets = false;
                            binding.recyclerView.setVisibility(View.GONE);
                            adapter.setList(new ArrayList<>());
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                            binding.container.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new RefreshAddButton(0));
                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                            binding.container.setVisibility(View.GONE);
                            hasWidgets = true;
                            for (int i = 0; i < widgetBeans.size(); i++) {
                            }
                            widgetList = widgetBeans;
                            // The query result is reversed in place before it is shown, so
                            // widgetList and the list handed to the adapter are the same object.
                            Collections.reverse(widgetList);
                            // Visibility switches at once, but the rows arrive 300 ms later
                            // through a runnable posted on the RecyclerView.
                            binding.recyclerView.postDelayed(this::updateAdapterList, 300);
                            EventBus.getDefault().post(new RefreshAddButton(1));
                        }
                    }

                    private void updateAdapterList() {
                        adapter.setList(widgetList);
                    }
                });
    }


    private void initRecyclerView() {
        // The adapter starts with an empty list, so setList and getData work before any load
        // finishes.
        adapter = new MyWidgetAdapter(new ArrayList<>(), 1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        adapter.setWidgetActionListener(new MyWidgetAdapter.WidgetActionListener() {
            @Override
            public void onClick(long id, int position) {
                String string = adapter.getData().get(position).getBitmapPath();
                List<CalenderSmallConfigureInfo> calenderSmallConfigureInfoList = loadConfigureInfo();
                int count = 0;
                for (CalenderSmallConfigureInfo info : calenderSmallConfigureInfoList) {
                    if (string.equals(info.totalBitmapUrl)) {
                        Log.e("TAG", "找到了，进行添加代码");
                        // Serializing and deserializing the matched entry yields a separate
                        // object, so changing its widget id leaves the stored original untouched.
                        // A zero tempWidgetId stores -1 as the id.
                        info = GsonHelper.getDeserializingGson().fromJson(GsonHelper.gson.toJson(info), CalenderSmallConfigureInfo.class);
                        if (tempWidgetId == 0) {
                            info.setSystemAppWidgetId(-1);
                        } else {
                            info.setSystemAppWidgetId(tempWidgetId);
                        }
                        // A copy is appended (the provider binds a newly placed widget to the
                        // last entry). The break right after this add is required. Adding to the
                        // list during the for-each and then continuing would throw
                        // ConcurrentModificationException on the next iteration.
                        calenderSmallConfigureInfoList.add(info);
                        // The list is saved before requestAddWidget, so the stored data already
                        // holds the new entry when the pin request or update broadcast goes out.
                        GsonHelper.saveObject(App.appContext, "widgetConfigureInfo", "small", calenderSmallConfigureInfoList);
                        // The size passed on comes from the configuration entry, not from
                        // widgetSize.
                        requestAddWidget(info.getDataDTO().getWidget_size());
                        break;
                    }
                    count++;
                }
                if (count == calenderSmallConfigureInfoList.size()) {
                    ToastUtils.showShort("当前控件不可用，请删除当前控件重新添加！");
                }
            }

            @Override
            public void delete(long id, int position) {
                SecondConfirmDialog secondConfirmDialog = new SecondConfirmDialog(requireContext());
                secondConfirmDialog.setConfirmListener(() -> deleteWidget(id, position));
            }

            @Override
            public void update(long id, int position) {
                String string = adapter.getData().get(position).getBitmapPath();
                List<CalenderSmallConfigureInfo> calenderSmallConfigureInfoList = loadConfigureInfo();
                int count = 0;
                for (CalenderSmallConfigureInfo info : calenderSmallConfigureInfoList) {

                    if (string.equals(info.totalBitmapUrl)) {
                        Log.e("TAG", "找到了，进行添加代码");
                        WidgetUtils.sendWidgetUpdate(getContext(), info.getSystemAppWidgetId(), info.getDataDTO().getWidget_size());
                        break;
                    }
                    count++;
                }


                if (count == calenderSmallConfigureInfoList.size()) {
                    ToastUtils.showShort("当前控件不可用，请删除当前控件重新添加！");
                }
            }

            private void deleteWidget(long id, int position) {
                // The row is deleted by database id on the io scheduler. The adapter position is
                // only used afterwards on the main thread.
                Observable.create((ObservableOnSubscribe<Object>) emitter -> emitter.onNext(DataBase.getDatabase().getWidgetDao().deleteById(id)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> {
                            // The item is dropped from the adapter's data, the adapter is notified
                            // of the removal, and the rows after it are rebound. For example, deleting
                            // position 1 of 5 leaves 4 items and rebinds range (1, 3). When the
                            // last item goes, reloadIfEmpty reloads and shows the empty state.
                            adapter.getData().remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);
                            reloadIfEmpty();
                        });
            }
        });
    }

    /**
     * Because the method is static, the delayed method reference posted in requestPinWidget
     * captures no fragment instance.
     */
    private static void postRefreshEvent() {
        EventBus.getDefault().post(new PinWidgetEvent());
    }


    /**
     * AppWidgetManager is fetched by class on API 23 and later and by service name before that.
     * Existing ids for the chosen provider are only logged. Pinning happens only on API 26 and
     * later, and only when the launcher supports it. Otherwise the method returns without posting
     * any event.
     */
    protected void requestPinWidget() {
        AppWidgetManager appWidgetManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            appWidgetManager = App.appContext.getSystemService(AppWidgetManager.class);
        } else {
            appWidgetManager = (AppWidgetManager) App.appContext.getSystemService(Context.APPWIDGET_SERVICE);
        }

        ComponentName myProvider;
        if (widgetSize == 1) {
            myProvider = new ComponentName(App.appContext, ChildSmallWidgetCalendarProvider.class);
        } else {
            myProvider = new ComponentName(App.appContext, ChildBigWidgetCalendarProvider.class);
        }
        int[] appWidgetIds = AppWidgetManager.getInstance(requireContext()).getAppWidgetIds(myProvider);
        for (int appWidgetId : appWidgetIds) {
            com.blankj.utilcode.util.LogUtils.i("IIII->" + appWidgetId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent;
                if (widgetSize == 1) {
                    intent = new Intent(requireContext(), ChildSmallWidgetCalendarProvider.class);
                } else {
                    intent = new Intent(requireContext(), ChildBigWidgetCalendarProvider.class);
                }
                // The callback PendingIntent sends a broadcast with action "create" to the same
                // provider class whose widget is being pinned.
                intent.setAction("create");
                PendingIntent pendingIntent;
                // From API 31 on, a mutability flag is required, so FLAG_IMMUTABLE is used.
                // Earlier versions use FLAG_UPDATE_CURRENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                boolean success = appWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent);
                Log.e("TAG", "是否成功:" + success);
                // PinWidgetEvent is posted 4000 ms later whatever requestPinAppWidget returned.
                binding.container.postDelayed(WidgetListFragment::postRefreshEvent, 4000);
            }
    }

    /**
     * The result is parsed into an ArrayList, which lets onClick append to it before saving.
     */
    public List<CalenderSmallConfigureInfo> loadConfigureInfo() {
        String toString = GsonHelper.getPrefString(App.appContext, "widgetConfigureInfo", "small");
        ArrayList<CalenderSmallConfigureInfo> calenderSmallConfigureInfoList = GsonHelper.getDeserializingGson()
                .fromJson(toString, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>() {
                }.getType());
        return calenderSmallConfigureInfoList;
    }


    public boolean isHasWidgets() {
        return hasWidgets;
    }

    /**
     * No thread mode is given, so this runs on the poster's thread. RefreshWidgetEvent reloads the
     * list. AddWidgetEvent type 5001 turns select mode on and 5002 turns it off, while other types
     * are ignored.
     */
    @Subscribe
    public void update(BaseEvent event) {
        if (event instanceof RefreshWidgetEvent) {
            loadWidgets();
        } else if (event instanceof AddWidgetEvent) {
            AddWidgetEvent event1 = (AddWidgetEvent) event;
            if (event1.getType() == 5001) {
                setEditMode(true);
            } else if (event1.getType() == 5002) {
                setEditMode(false);
            }
        }

    }

    /**
     * As a sticky subscriber on the main thread, this also receives a matching event posted before
     * registration, at the moment register is called.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateStick(BaseEvent baseEvent) {
        if (baseEvent instanceof WidgetStickyEvent) {

        }
    }


    /**
     * Requires onCreateView to have run, because that is where the adapter is created.
     */
    public void setEditMode(boolean isEdit) {
        adapter.setSelectMode(isEdit);
    }


}
