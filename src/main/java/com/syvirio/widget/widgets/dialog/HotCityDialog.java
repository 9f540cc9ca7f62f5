/*
 * Bottom dialog that shows a set of hot cities and lets the user search for a location, then hands
 * the picked city and region to a CityPickListener. The field state chooses the display: 1 lays
 * cityList out as a 4-column grid, and 2 shows a vertical list, which is also how server results
 * appear. Tapping a hot city and submitting the search box both lead to cityHttp. cityHttp queries
 * getLocationSearch, replaces the list with the returned values and sets state to 2. Clearing the
 * search box, or pressing back in state 2, brings the hot-city grid back, and tapping a result
 * notifies the listener and dismisses the dialog.
 */
package com.syvirio.widget.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.common.net.ApiServiceProvider;
import com.syvirio.widget.common.net.Result;
import com.syvirio.widget.common.net.RxSubscriber;
import com.syvirio.widget.common.net.RxThreadHelper;
import com.syvirio.widget.common.net.server.ApiService;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.CityAdapter;
import com.syvirio.widget.widgets.bean.CityAreaBean;
import com.syvirio.widget.widgets.databinding.DialogBottomHotCityBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：城市搜索选择弹窗
 */
public class HotCityDialog extends BottomDialog {
    /**
     * Cast from the constructor's context, so that context must be an Activity; it is passed to
     * each RxSubscriber created in cityHttp.
     */
    private Activity mActivity;
    /**
     * Hot-city names shown whenever the list is rebuilt by loadHotCities; search results never
     * overwrite it, so it can be restored later.
     */
    private List<String> cityList;
    private CityPickListener cityPickListener;
    private DialogBottomHotCityBinding binding;
    /**
     * 1 means the hot-city grid and 2 means the vertical list; cityHttp sets it to 2, and emptying
     * the search box or pressing back sets it to 1.
     */
    private int state;
    /**
     * Initial text for tvCity; it must not be null because initView calls trim on it.
     */
    private String str;

    public HotCityDialog(@NonNull Context context, List<String> stringList, int state,
                         String str) {
        super(context);
        mActivity = (Activity) context;
        this.cityList = stringList;
        this.state = state;
        this.str = str;
        // The binding must exist before initView, which wires listeners onto its views; the
        // content view is only set afterwards.
        binding = DialogBottomHotCityBinding.inflate(LayoutInflater.from(context));
        initView();
        setContentView(binding.getRoot());
        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the dialog first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Rebuilds the adapter from cityList each time, choosing the horizontal item layout in a
     * 4-column grid for state 1 and the vertical item layout in a single column otherwise; isAnim
     * only matters in state 2.
     */
    private void loadHotCities(boolean isAnim) {
        BaseQuickAdapter cityAdapter;
        if (state == 1) {
            cityAdapter = new CityAdapter(R.layout.item_city_text_hor, cityList);
            binding.rvCity.setLayoutManager(new GridLayoutManager(getContext(), 4));
        } else {
            cityAdapter = new CityAdapter(R.layout.item_city_text_ver, cityList);
            binding.rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        binding.rvCity.setAdapter(cityAdapter);
        // Fixes the list at its current measured width and height, with a 16 dp left margin and
        // start/end constrained to the parent, so that swapping in new content does not resize the
        // view.
        if (state == 2 && isAnim) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rvCity.getLayoutParams();
            int height = binding.rvCity.getHeight();
            int width = binding.rvCity.getWidth();
            //设置 宽或者高的值
            params.height = height;
            params.width = width;
            //相对于父控件左边
            params.leftMargin = ScreenAdapter.dpToPx(16);
            params.startToStart = ScreenAdapter.dpToPx(16);
            params.endToEnd = ScreenAdapter.dpToPx(16);
            //左右约束到父控件
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.rvCity.setLayoutParams(params);
        }
        // A hot-city tap runs the same server lookup as a typed search; blank entries are ignored.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> data = ((CityAdapter) adapter).getData();
            if (!TextUtils.isEmpty(data.get(position))) {
                cityHttp(data.get(position));
            }
        });
    }

    private void initView() {
        // Only the keyboard's search action triggers a lookup, and the keyboard is hidden after
        // the request is started.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchInput();
                KeyboardUtils.hideSoftInput(binding.etSearch);
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied search box always drops back to the hot-city grid, whatever was shown
                // before.
                if (editable.length() == 0) {
                    state = 1;
                    loadHotCities(false);
                }
            }
        });
        // A blank or whitespace-only str leaves tvCity empty; otherwise str is shown untrimmed.
        binding.tvCity.setText(TextUtils.isEmpty(str.trim()) ? "" : str);
        // Builds the first list from the constructor's state, so a caller passing 2 starts with
        // the vertical layout of cityList.
        loadHotCities(false);
        // No key action is checked, so this runs for both the press and the release of back;
        // because state becomes 1 on the first event, the second skips the reset.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (state == 2) {
                    // Runs while state is still 2, so loadHotCities takes its vertical branch and
                    // pins the list size; clearing the text next can fire afterTextChanged, which
                    // switches to the grid.
                    loadHotCities(true);
                    binding.etSearch.setText("");
                    state = 1;
                }
                // Returning false lets the dialog's own back-key handling still run.
                return false;
            }
            return false;
        });

    }

    /**
     * Sends city to getLocationSearch through RxThreadHelper and, on success, turns the returned
     * CityAreaBean values into a new clickable result list.
     */
    private void cityHttp(String city) {
        RxThreadHelper.getInstance()
                .subscribe(ApiServiceProvider.getInstance().createService(ApiService.class).getLocationSearch(city),
                        new RxSubscriber<Result>(mActivity) {

                            @Override
                            public void onFailure(String message, int code) {
                                // A toast is shown only for code -1; any other failure code is
                                // silent.
                                if (code == -1) {
                                    ToastUtils.showShort("查询失败，请重试！");
                                }
                            }

                            @Override
                            public void onNext(Result result) {
                                super.onNext(result);
                                // The list is replaced only for code 200 with a non-null,
                                // non-empty result; otherwise the current list stays as it is.
                                if (result.getCode() == 200) {
                                    List<CityAreaBean> list = result.getListResult(CityAreaBean.class);
                                    if (list != null && !list.isEmpty()) {
                                        List<String> resultData = new ArrayList<>();
                                        for (CityAreaBean bean : list) {
                                            // Beans with an empty value are dropped, so resultData
                                            // can be empty even when the server list was not.
                                            if (!TextUtils.isEmpty(bean.value)) {
                                                resultData.add(bean.value);
                                            }
                                        }
                                        BaseQuickAdapter cityAdapter = new CityAdapter(R.layout.item_city_text_ver, resultData);
                                        binding.rvCity.setLayoutManager(new LinearLayoutManager(HotCityDialog.this.getContext()));
                                        binding.rvCity.setAdapter(cityAdapter);
                                        // Keeps the current measured width and height and clears
                                        // the left margin, so the result list occupies the same
                                        // area.
                                        int height = binding.rvCity.getHeight();
                                        int width = binding.rvCity.getWidth();
                                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.rvCity.getLayoutParams();
                                        //设置 宽或者高的值
                                        params.height = height;
                                        params.width = width;
                                        //相对于父控件左边
                                        params.leftMargin = ScreenAdapter.dpToPx(0);
                                        binding.rvCity.setLayoutParams(params);
                                        // Marks the vertical result view as shown, so the back key
                                        // knows to restore the hot cities.
                                        state = 2;
                                        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                                            // Without a listener, tapping a result does nothing
                                            // and the dialog stays open.
                                            if (cityPickListener != null) {
                                                String cityArea = resultData.get(position);
                                                // Splits on single spaces and reports the first and
                                                // third parts; for example "X Y Z" gives city "X"
                                                // and region "Z", and tvCity shows "X Z".
                                                String[] areas = cityArea.split(" ");
                                                try {
                                                    cityPickListener.onCityPicked(areas[0], areas[2]);
                                                    binding.tvCity.setText(areas[0] + " " + areas[2]);
                                                    HotCityDialog.this.dismiss();
                                                } catch (Exception e) {
                                                    HotCityDialog.this.dismiss();
                                                }

                                            }
                                        });
                                    }
                                }
                            }
                        });
    }

    private void searchInput() {
        String s = binding.etSearch.getText().toString();
        // Only a truly empty box is skipped; spaces alone are still sent as a query.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        cityHttp(s);
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    /**
     * Receives the first and third space-separated parts of the chosen search result.
     */
    public interface CityPickListener {
        void onCityPicked(String city, String region);
    }

    public void setCityPickListener(CityPickListener listener) {
        this.cityPickListener = listener;
    }
}
