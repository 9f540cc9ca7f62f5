/*
 * Bottom dialog with a scrolling list of HealthyBean items, plus two letter indexes: a side slide
 * bar and a small letter list. The constructor builds the main and letter lists first, so their
 * adapters exist before the scroll listener uses them. Touching a letter in either index scrolls
 * the main list to the first item with that initial. When scrolling stops, the first visible
 * item's initial is highlighted in both indexes. Tapping an item reports it to the listener, if
 * set, and always dismisses.
 */
package com.syvirio.widget.widgets.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.syvirio.widget.widgets.adapter.DialogHealthyAdapter;
import com.syvirio.widget.widgets.adapter.SortListAdapter;
import com.syvirio.widget.widgets.bean.HealthyData;
import com.syvirio.widget.widgets.databinding.DialogHealthySelectBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomHealthySelectDialog extends BottomDialog {
    private OnHealthyItemSelectListener listener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Never null after construction. It is expected to be grouped by the first letter of
     * province_pinyin, and each province_pinyin must be non-empty because charAt(0) is read.
     */
    private List<HealthyData.HealthyBean> healthyList;
    private DialogHealthySelectBinding binding;
    private DialogHealthyAdapter adapter;
    private SortListAdapter sortAdapter;
    private Context context;
    /**
     * Filled once in initRecyclerViews, with one entry per run of same-initial items.
     */
    private List<String> letters = new ArrayList<>();

    public BottomHealthySelectDialog(@NonNull Context context, List<HealthyData.HealthyBean> healthyList) {
        super(context);
        binding = DialogHealthySelectBinding.inflate(LayoutInflater.from(context));
        // A null list becomes empty, which leaves both letter indexes empty.
        this.healthyList = healthyList == null ? new ArrayList<>() : healthyList;
        this.context = context;
        // Height is the screen height converted to dp minus 148; the width fills the parent.
        setContentViewSize(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ScreenAdapter.pxToDp(ScreenAdapter.screenHeight) - 148.0F);
        // Must come before setupLetterIndex, whose scroll listener uses sortAdapter.
        initRecyclerViews();
        setupLetterIndex();
        setCanceledOnTouchOutside(true);
    }

    private void setupLetterIndex() {
        binding.slideBar.setOnTouchingLetterChangedListener(this::scrollToLetter);

        // Updates only on scroll-state changes, not on every scrolled pixel, because onScrolled
        // below only calls super.
        binding.rvLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The first visible position is -1 when nothing is shown, so this bounds check
                // skips that case.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < healthyList.size()) {
                    // The highlight comes from the item's raw first character, not an uppercased
                    // one.
                    String item = "" + healthyList.get(firstVisibleItemPosition).province_pinyin.charAt(0);
                    binding.slideBar.setCountrySelected(item);
                    sortAdapter.setSelectedSort(item);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    private void initRecyclerViews() {
        linearLayoutManager = new LinearLayoutManager(context);
        binding.rvLayout.setLayoutManager(linearLayoutManager);
        adapter = new DialogHealthyAdapter(context, healthyList);
        binding.rvLayout.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onHealthyItemClick);

        sortAdapter = new SortListAdapter();
        binding.rvBar.setLayoutManager(new LinearLayoutManager(context));
        binding.rvBar.setAdapter(sortAdapter);
        sortAdapter.setOnSortClickListener(this::onLetterItemClick);

        // collect the initial of each group of consecutive items
        for (int i = 0; i < healthyList.size(); i++) {
            // True while a next item exists; the last item always adds its letter, closing the
            // final run.
            if (i <= healthyList.size() - 2) {
                // A letter is added where the next item's initial differs. For example, beijing,
                // baoding, chengdu gives B, C; an ungrouped list such as b, c, b gives B, C, B,
                // with a repeat.
                if (healthyList.get(i + 1).province_pinyin.charAt(0) != healthyList.get(i).province_pinyin.charAt(0)) {
                    letters.add(""+healthyList.get(i).province_pinyin.charAt(0));
                }
            } else {
                letters.add(""+healthyList.get(i).province_pinyin.charAt(0));

            }
        }

        // Copies the list into an array for setLetters; the same list also goes to sortAdapter.
        String[] sa = new String[letters.size()];
        for (int i = 0; i < letters.size(); i++) {
            sa[i] = letters.get(i);
        }
        binding.slideBar.setLetters(sa, 0);
        sortAdapter.setList(letters);
    }

    private void scrollToLetter(String letter) {
        // Uppercases the letter before the lookup, and -1 means no item has that initial, so
        // nothing scrolls.
        int position = adapter.findPositionByInitial(letter.toUpperCase().charAt(0));
        if (position != -1) {
            // Offset 0 puts the matching item at the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            linearLayoutManager.findViewByPosition(position);
        }
    }

    /**
     * The index is into healthyList, which the main adapter shows unchanged.
     */
    private void onHealthyItemClick(int item) {
        if (listener != null) {
            listener.onHealthyItemSelected(healthyList.get(item));
        }
        // Dismisses even without a listener, unlike the constellation dialog.
        dismiss();
    }

    /**
     * Same lookup and scroll as scrollToLetter; the index i is only logged.
     */
    private void onLetterItemClick(String item, int i) {
        Log.e("TAG", "点击数据：" + item.toUpperCase().charAt(0) + "," + i + "," + adapter.findPositionByInitial(item.toUpperCase().charAt(0)));
        int position = adapter.findPositionByInitial(item.toUpperCase().charAt(0));
        if (position != -1) {
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            linearLayoutManager.findViewByPosition(position);
        }
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    public void setOnHealthyItemSelectListener(OnHealthyItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnHealthyItemSelectListener {
        void onHealthyItemSelected(HealthyData.HealthyBean healthyBean);
    }
}
