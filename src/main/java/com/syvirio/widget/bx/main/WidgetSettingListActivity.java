/*
 * Shows the saved widgets of one size, read from the Room database, and lets the user bind a
 * chosen one to a home-screen widget. onCreate reads the widget id and size from the launching
 * intent first, because the title, the database query and the update broadcast all depend on them.
 * A tap finds the stored configure entry whose total bitmap path matches the tapped item. It
 * appends a copy tagged with the widget id to the saved list, broadcasts an update to the matching
 * provider and closes the screen after a delay.
 */
package com.syvirio.widget.bx.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.MyWidgetAdapter;
import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.ActivityAddWidgetBinding;
import com.syvirio.widget.bx.event.RefreshAddButton;
import com.syvirio.widget.common.App;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.PopupTipManager;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.ChildBigWidgetCalendarProvider;
import com.syvirio.widget.widgets.provider.ChildSmallWidgetCalendarProvider;
import com.syvirio.widget.widgets.room.DataBase;
import com.syvirio.widget.widgets.room.bean.WidgetBean;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WidgetSettingListActivity extends BaseActivity<BaseVm>
{
    private ActivityAddWidgetBinding binding;
    private MyWidgetAdapter adapter;

    /**
     * Home-screen widget id taken from the "widgetAppId" extra; 0 means none was passed, and it is
     * reset to 0 once an update has been sent.
     */
    private int appWidgetId;

    /**
     * Widget size from the "widgetSize" extra: 1 selects the small title and provider, and any
     * other value selects the middle ones; it is also the type key for the database query.
     */
    private int widgetSize;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityAddWidgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initView and loadWidgets, which both read widgetSize.
        readIntentData();
        initStatusBar();
        initView();
        loadWidgets();
    }

    private void initView()
    {
        binding.titleBar.titleText.setText(widgetSize == 1 ? "小号组件" : "中号组件");
        adapter = new MyWidgetAdapter(new ArrayList<>(), 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.titleBar.backButton.setOnClickListener(new DebouncedClickListener()
        {
            @Override
            public void onSafeClick(@NonNull View view)
            {
                WidgetSettingListActivity.this.finish();
            }
        });
        adapter.setWidgetActionListener(new MyWidgetAdapter.WidgetActionListener()
        {
            @Override
            public void onClick(long l, int i)
            {
                // The item's bitmap path is the key that links a database row to a saved configure
                // entry.
                String total = adapter.getData().get(i).getBitmapPath();
                List<CalenderSmallConfigureInfo> configureInfos = getConfigureInfos();
                // count ends equal to the index of the match, or to the list size when nothing
                // matches.
                int count = 0;
                for (CalenderSmallConfigureInfo info : configureInfos)
                {
                    if (total.equals(info.totalBitmapUrl))
                    {
                        Log.e("TAG", "找到了，进行添加代码");
                        // Round-tripping through Gson makes a separate object, so setting the
                        // widget id below leaves the matched entry unchanged; the copy is then
                        // appended, so the saved list grows by one.
                        info = GsonHelper.getDeserializingGson().fromJson(GsonHelper.gson.toJson(info), CalenderSmallConfigureInfo.class);
                        // When no widget id was passed, the copy stores -1 instead of 0.
                        if (appWidgetId == 0)
                        {
                            info.setSystemAppWidgetId(-1);
                        }
                        else
                        {
                            info.setSystemAppWidgetId(appWidgetId);
                        }
                        configureInfos.add(info);
                        GsonHelper.saveObject(App.appContext, "widgetConfigureInfo", "small", configureInfos);
                        updateWidget(info.getDataDTO().getWidget_size());
                        // Leaving the loop right after add is required: the for-each iterator
                        // would throw on its next step once the list has been modified.
                        break;
                    }
                    count++;
                }

                // Example: three entries with a match at index 1 leave count 1 against a new size
                // of 4, so no toast shows; no match leaves count 3 against size 3, so the toast
                // shows.
                if (count == configureInfos.size())
                {
                    ToastUtils2.showImageToast((Activity) context, "当前组件视图不存在，请选择其它视图", R.drawable.ic_error);
                }
            }

            @Override
            public void delete(long l, int i)
            {

            }

            @Override
            public void update(long l, int i)
            {

            }
        });
    }

    /**
     * 调用方法更新小组件的数据
     */
    private void updateWidget(int widgetSize)
    {
        Intent intent;
        // Size 1 goes to the small calendar provider and anything else to the big one, each with
        // its own action string.
        if (widgetSize == 1)
        {
            intent = new Intent(context, ChildSmallWidgetCalendarProvider.class);
            intent.setAction("com.widget_update_one");     //更新小组件的广播action
        }
        else
        {
            intent = new Intent(context, ChildBigWidgetCalendarProvider.class);
            intent.setAction("com.widget_update_one.middle");     //更新小组件的广播action
        }

        try
        {
            // The id is put into the intent before it is cleared below, so the provider receives
            // the bound id, or 0 when none was given.
            intent.putExtra("tempId", appWidgetId);
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);
            pi.send();
            // The success tip only shows when a real widget id was bound.
            if (appWidgetId != 0)
            {
                PopupTipManager.getInstance().show("设置视图成功,请到桌面查看");
            }
            appWidgetId = 0;
            // The screen closes 2.5 seconds after the broadcast, whether or not the tip was shown.
            binding.recyclerView.postDelayed(this::closeActivity, 2500);
        } catch (PendingIntent.CanceledException e)
        {
            e.printStackTrace();
        }
    }

    private void initStatusBar()
    {
        ImmersionBar.with(this)
                .statusBarView(binding.spaceView)
                .statusBarColor(com.syvirio.widget.common.R.color.font_black)   // 黑色文本
                .statusBarDarkFont(true)                         // 状态栏图标为黑色
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) //隐藏底部导航栏
                .init();

    }

    private void loadWidgets()
    {
        // The query runs on the io scheduler and the result is handled on the main thread, where
        // the views are touched; only one list is emitted.
        Observable.create(new ObservableOnSubscribe<List<WidgetBean>>()
        {
            @Override
            public void subscribe(ObservableEmitter<List<WidgetBean>> emitter)
                    throws Exception
            {
                List<WidgetBean> widgets = DataBase.getDatabase().getWidgetDao().findByType(widgetSize);
                emitter.onNext(widgets);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<WidgetBean>>()
                {
                    @Override
                    public void accept(List<WidgetBean> widgets) throws Exception
                    {
                        // A null or empty result hides the list, shows the empty layout and
                        // header, clears the adapter and posts RefreshAddButton(0); a non-empty
                        // result posts RefreshAddButton(1) instead.
                        if (widgets == null || widgets.isEmpty())
                        {
                            binding.recyclerView.setVisibility(View.GONE);
                            adapter.setList(new ArrayList<WidgetBean>());
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                            binding.layoutHeader.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new RefreshAddButton(0));
                        }
                        else
                        {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                            binding.layoutHeader.setVisibility(View.GONE);

                            for (int i = 0; i < widgets.size(); i++)
                            {

                            }
                            // Shows the rows in the reverse of the order the DAO returns them.
                            Collections.reverse(widgets);

                            // The adapter is filled 300 ms later, after the list has already been
                            // made visible.
                            binding.recyclerView.postDelayed(() -> adapter.setList(widgets), 300);
                            EventBus.getDefault().post(new RefreshAddButton(1));
                        }
                    }

                });
    }

    private void readIntentData()
    {
        if (getIntent() != null)
        {
            // Missing extras default to 0, which the rest of the class treats as no widget id and
            // as the non-small size.
            appWidgetId = getIntent().getIntExtra("widgetAppId", 0);
            widgetSize = getIntent().getIntExtra("widgetSize", 0);
        }
    }

    private void closeActivity()
    {
        finish();
    }

    public List<CalenderSmallConfigureInfo> getConfigureInfos()
    {
        // Parses the JSON string that the click handler writes back with saveObject under the same
        // two keys; each call parses afresh, so edits to one returned list are not seen by another
        // until saved.
        String widgetInfo = GsonHelper.getPrefString(App.appContext, "widgetConfigureInfo", "small");
        return GsonHelper.getDeserializingGson().fromJson(widgetInfo, new TypeToken<ArrayList<CalenderSmallConfigureInfo>>()
        {
        }.getType());
    }
}
