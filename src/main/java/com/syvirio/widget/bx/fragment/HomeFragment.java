/*
 * Shows a home screen of seven horizontal widget rows plus shortcut and "more" buttons.
 * onCreateView inflates the layout, and initRecyclerViews gives each row an empty
 * HomeWidgetAdapter. onResume then attaches click listeners and starts seven ApiService.getList
 * requests; on a 200 code, each request passes its list to its own adapter. The requests differ
 * only in one header key: is_hots, is_new, or cateid 9 through 13. onClick ignores rapid repeat
 * taps and shows a toast for each known button; the "more" buttons also open WidgetMarketActivity
 * with a widgetType extra.
 */
package com.syvirio.widget.bx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.activity.WidgetMarketActivity;
import com.syvirio.widget.bx.adapter.HomeWidgetAdapter;
import com.syvirio.widget.bx.base.BaseVm;
import com.syvirio.widget.bx.databinding.FragmentHomeBinding;
import com.syvirio.widget.common.base.BaseFragment;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.view.SpacesItemDecoration;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnClickListener itself, so one onClick handles every view passed to
 * setClickListeners.
 */
public class HomeFragment extends BaseFragment<BaseVm> implements View.OnClickListener {

    /**
     * Usable only between onCreateView and onDestroyView; onDestroyView sets it to null, so code
     * that runs after that must not read it.
     */
    protected FragmentHomeBinding binding;
    /**
     * Sent as the limit header on every request. currentPage is never changed in this class, so
     * each row always asks for page 1 with limit 15.
     */
    private int pageSize = 15;
    private int currentPage = 1;

    /**
     * One adapter per row, created with empty lists in initRecyclerViews; onCreateView builds them
     * before onResume starts the loads whose callbacks use them.
     */
    HomeWidgetAdapter hotAdapter;
    HomeWidgetAdapter newAdapter;
    HomeWidgetAdapter category9Adapter;
    HomeWidgetAdapter category10Adapter;
    HomeWidgetAdapter category11Adapter;
    HomeWidgetAdapter category12Adapter;
    HomeWidgetAdapter category13Adapter;

    /**
     * Kept as fields, but only initRecyclerViews reads them.
     */
    LinearLayoutManager hotLayoutManager;
    LinearLayoutManager newLayoutManager;
    LinearLayoutManager category9LayoutManager;
    LinearLayoutManager category10LayoutManager;
    LinearLayoutManager category11LayoutManager;
    LinearLayoutManager category12LayoutManager;
    LinearLayoutManager category13LayoutManager;

    /**
     * All seven are built with the same spacing arguments and added once per view in
     * initRecyclerViews.
     */
    SpacesItemDecoration hotDecoration;
    SpacesItemDecoration newDecoration;
    SpacesItemDecoration category9Decoration;
    SpacesItemDecoration category10Decoration;
    SpacesItemDecoration category11Decoration;
    SpacesItemDecoration category12Decoration;
    SpacesItemDecoration category13Decoration;

    /**
     * Sets this fragment as the listener of each given view. It is called on every onResume, and
     * setOnClickListener replaces any earlier listener rather than stacking another one.
     */
    private void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Requests category 10 for the row shown in binding.listOne. The header map carries paging and
     * filter values as strings; for example, pageSize 15 becomes "15" through string
     * concatenation.
     */
    private void loadCategory10Widgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("cateid", "10");

        // The subscriber is given the activity at subscription time; onNext checks getActivity()
        // again before it shows a toast.
        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                // Only code 200 counts as success. The body is parsed into HomeWidgetInfo and its
                // data list is handed to this row's adapter.
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    category10Adapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are ignored, so the row keeps whatever items it already had.
            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Same request shape as the other loaders, filtered to cateid 9; the results fill
     * binding.listTwo.
     */
    private void loadCategory9Widgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("cateid", "9");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    category9Adapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Filtered to cateid 13; the results go to category13Adapter, which initRecyclerViews attached
     * to binding.listThree.
     */
    private void loadCategory13Widgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("cateid", "13");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    category13Adapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Filtered to cateid 12; the results are shown in binding.listFour.
     */
    private void loadCategory12Widgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("cateid", "12");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    category12Adapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Unlike the category loaders, this one filters with is_hots set to "1" instead of a cateid;
     * the results go to binding.listSix.
     */
    private void loadHotWidgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("is_hots", "1");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    hotAdapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Filters with is_new set to "1"; the results go to binding.listSeven.
     */
    private void loadNewWidgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("is_new", "1");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    newAdapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Filtered to cateid 11; the results are shown in binding.listFive.
     */
    private void loadCategory11Widgets() {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("limit", "" + pageSize);
        header.put("page", "" + currentPage);
        header.put("cateid", "11");

        RxThreadHelper.getInstance().subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getList(header), new RxSubscriber<Result>(getActivity()) {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                if (result.getCode() == 200) {
                    HomeWidgetInfo homeWidgetInfo = result.getResult(HomeWidgetInfo.class);
                    category11Adapter.setItems(homeWidgetInfo.getData());
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity().getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message, int code) {
            }

        });

    }

    /**
     * Gives each of the seven RecyclerViews the same setup: a horizontal LinearLayoutManager, one
     * SpacesItemDecoration, an adapter over a new empty list, and nested scrolling turned off. The
     * row-to-view pairing does not follow the view names: hot goes to listSix, new to listSeven,
     * and categories 9 to 13 to listTwo, listOne, listFive, listFour and listThree. It runs once
     * per freshly inflated binding, so no view gets a second decoration.
     */
    private void initRecyclerViews() {
        // Dereferences getActivity(), so it needs an attached activity; onCreateView, where it is
        // called, runs while the fragment is attached.
        hotLayoutManager = new LinearLayoutManager(getActivity().getApplication());
        hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listSix.setLayoutManager(hotLayoutManager);
        hotDecoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listSix.addItemDecoration(hotDecoration);
        // The adapter starts empty; loadHotWidgets fills it once onResume has run.
        hotAdapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listSix.setAdapter(hotAdapter);
        // Keeps the horizontal row from taking part in nested scrolling with its scrolling parent.
        binding.listSix.setNestedScrollingEnabled(false);

        newLayoutManager = new LinearLayoutManager(getActivity().getApplication());
        newLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listSeven.setLayoutManager(newLayoutManager);
        newDecoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listSeven.addItemDecoration(newDecoration);
        newAdapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listSeven.setAdapter(newAdapter);
        binding.listSeven.setNestedScrollingEnabled(false);

        category9LayoutManager = new LinearLayoutManager(getActivity().getApplication());
        category9LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listTwo.setLayoutManager(category9LayoutManager);
        category9Decoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listTwo.addItemDecoration(category9Decoration);
        category9Adapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listTwo.setAdapter(category9Adapter);
        binding.listTwo.setNestedScrollingEnabled(false);

        category10LayoutManager = new LinearLayoutManager(getActivity().getApplication());
        category10LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listOne.setLayoutManager(category10LayoutManager);
        category10Decoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listOne.addItemDecoration(category10Decoration);
        category10Adapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listOne.setAdapter(category10Adapter);
        binding.listOne.setNestedScrollingEnabled(false);

        category11LayoutManager = new LinearLayoutManager(getActivity().getApplication());
        category11LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listFive.setLayoutManager(category11LayoutManager);
        category11Decoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listFive.addItemDecoration(category11Decoration);
        category11Adapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listFive.setAdapter(category11Adapter);
        binding.listFive.setNestedScrollingEnabled(false);

        category12LayoutManager = new LinearLayoutManager(getActivity().getApplication());
        category12LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listFour.setLayoutManager(category12LayoutManager);
        category12Decoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listFour.addItemDecoration(category12Decoration);
        category12Adapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listFour.setAdapter(category12Adapter);
        binding.listFour.setNestedScrollingEnabled(false);

        category13LayoutManager = new LinearLayoutManager(getActivity().getApplication());
        category13LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.listThree.setLayoutManager(category13LayoutManager);
        category13Decoration = new SpacesItemDecoration(6, 8, 0, 0, true);
        binding.listThree.addItemDecoration(category13Decoration);
        category13Adapter = new HomeWidgetAdapter(getActivity(), new ArrayList<>());
        binding.listThree.setAdapter(category13Adapter);
        binding.listThree.setNestedScrollingEnabled(false);
    }

    /**
     * Each id is tested in its own if rather than an else-if chain; a view has one id, so at most
     * one branch runs per click. A bound view whose id matches none of these branches does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        // Dereferences getActivity() before anything else, so a click that arrives after
        // detachment would fail here.
        if (UriUtils.isFastClick(getActivity().getApplicationContext())) {
            //快速点击时忽略
            return;
        }

        int id = v.getId();
        // The first five buttons only show a toast and start nothing.
        if (id == R.id.iv_start) {
            Toast.makeText(getContext(), "点击了使用教程", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.iv_code) {
            Toast.makeText(getContext(), "点击了健康码", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.iv_packet) {
            Toast.makeText(getContext(), "点击了领红包", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.iv_contribute) {
            Toast.makeText(getContext(), "点击了投稿", Toast.LENGTH_SHORT).show();
        }

        if (id == R.id.iv_subscribe) {
            Toast.makeText(getContext(), "点击了开通VIP", Toast.LENGTH_SHORT).show();
        }
        // The hot and newest "more" buttons both send widgetType 0; the two intents differ only in
        // their widgetTitle extra.
        if (id == R.id.tv_hot_more) {
            Toast.makeText(getContext(), "点击了更多热门组件", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 0 );
            intent.putExtra("widgetTitle" , "热门组件" );
            startActivity(intent);
        }
        if (id == R.id.tv_newest_more) {
            Toast.makeText(getContext(), "点击了更多最新组件", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 0 );
            intent.putExtra("widgetTitle" , "最新组件" );
            startActivity(intent);
        }
        // From here on, widgetType equals the cateid used by a loader; for example, this button
        // sends 9, the same value loadCategory9Widgets requests.
        if (id == R.id.tv_calendar) {
            Toast.makeText(getContext(), "点击了万年历更多", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 9 );
            intent.putExtra("widgetTitle" , "万年历" );
            startActivity(intent);
        }
        if (id == R.id.tv_backward) {
            Toast.makeText(getContext(), "点击了倒数日更多", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 10 );
            intent.putExtra("widgetTitle" , "倒数日" );
            startActivity(intent);
        }

        if (id == R.id.tv_weather) {
            Toast.makeText(getContext(), "点击了天气更多", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 11 );
            intent.putExtra("widgetTitle" , "天气" );
            startActivity(intent);
        }

        if (id == R.id.tv_font) {
            Toast.makeText(getContext(), "点击了文字更多", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 12 );
            intent.putExtra("widgetTitle" , "文字" );
            startActivity(intent);
        }

        if (id == R.id.tv_constellation) {
            Toast.makeText(getContext(), "点击了星座更多", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity() ,  WidgetMarketActivity.class) ;
            intent.putExtra("widgetType" , 13 );
            intent.putExtra("widgetTitle" , "星座" );
            startActivity(intent);
        }
    }

    /**
     * Inflates without attaching to container, since the fragment framework adds the returned root
     * itself. It then sets up every row before onResume starts any load.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        initRecyclerViews();
        return binding.getRoot();
    }

    /**
     * Drops the binding so the fragment does not hold the destroyed view hierarchy; the next
     * onCreateView inflates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs on every return to the foreground, so listeners are bound again and all seven rows are
     * requested again each time. Each request reports only to its own adapter, so the order in
     * which they finish does not matter.
     */
    @Override
    public void onResume() {
        super.onResume();
        setClickListeners(
                binding.imageFour,
                binding.imageOne,
                binding.imageThree,
                binding.imageTwo,
                binding.imageFive,

                binding.textFive,
                binding.textSix,
                binding.textTwo,
                binding.textSeven,
                binding.textFour,
                binding.textThree,
                binding.textOne);

        //load data
        loadHotWidgets();
        loadNewWidgets();
        loadCategory9Widgets();
        loadCategory10Widgets();
        loadCategory11Widgets();
        loadCategory12Widgets();
        loadCategory13Widgets();
    }


}
