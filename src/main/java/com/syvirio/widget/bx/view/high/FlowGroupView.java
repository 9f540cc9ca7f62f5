/*
 * Lays out child views left to right, wrapping to a new row when the next child's width plus
 * margins would exceed the available width, and can cap the measured height at a row count read
 * from the LabelFlowView styleable. addLabels builds one TextView per label entry from the style
 * and padding stored by the chained setters, so those must be called first. onMeasure fills rows
 * and rowHeights, which onLayout then walks to place each child. When selectable, tapping a label
 * goes through onTagClick, which reports to the OnFlowClickListener with a NoOpCallback or a
 * TagToggleCallback.
 */
package com.syvirio.widget.bx.view.high;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.bean.TextLabelEntity;

import java.util.ArrayList;
import java.util.List;

public class FlowGroupView extends ViewGroup {
    private int selectedTextColorRes;
    private int selectedBackgroundRes;
    private int unselectedTextColorRes;
    private int unselectedBackgroundRes;
    private boolean selectable;
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Rows of children and their heights, margins included, built by onMeasure and read by
     * onLayout; the two lists share indexes.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private List<View> currentRow = new ArrayList<>();
    /**
     * limitedHeight is the measured height used when maxRows is positive; maxRows defaults to -1,
     * meaning no cap.
     */
    private int limitedHeight, maxRows, minWidthPadding = 18;
    private OnFlowClickListener flowClickListener;

    public FlowGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public FlowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelFlowView);
        // Index 0 of the LabelFlowView styleable; a value of zero or less disables the row cap.
        maxRows = ta.getInt(0, -1);
        init();
    }

    private void init() {
    }

    public FlowGroupView(Context context) {
        this(context, null);
        init();
    }

    /**
     * Selection state lives in the view's Boolean tag. A selected label is switched back to the
     * unselected style at once and reported with the shared no-op callback; an unselected label is
     * only reported, with a TagToggleCallback carrying the label and view, and its style and tag
     * are left unchanged here.
     */
    private void onTagClick(TextView label, int position, View itemView) {
        if ((boolean) itemView.getTag()) {
            label.setTextColor(getResources().getColor(unselectedTextColorRes));
            label.setBackgroundResource(unselectedBackgroundRes);
            OnFlowClickListener listener = flowClickListener;
            if (listener != null) {
                listener.onLabelClick(position, false, NoOpCallback.INSTANCE);
            }
            itemView.setTag(false);
        } else {
            OnFlowClickListener listener = flowClickListener;
            if (listener != null) {
                listener.onLabelClick(position, true, new TagToggleCallback(this, label, itemView));
            }
        }
    }

    /**
     * 将dpi值转换成像素
     */
    public int dpToPx(int dpi) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 15dp gives 41.25 + 0.5 = 41.75, truncated
        // to 41.
        return (int) (dpi * scale + 0.5);
    }

    public FlowGroupView setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }


    public void clearAll() {
        removeAllViews();
    }

    /**
     * Two-argument overload, separate from View.setPadding: stores dp values applied only to
     * labels that addLabels creates afterwards, and does not pad the group itself.
     */
    public FlowGroupView setPadding(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        return this;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params are needed because onMeasure and onLayout cast every child's params to
        // MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public FlowGroupView setSelectedStyle(int selectedBackgroundRes, int selectedTextColorRes) {
        this.selectedBackgroundRes = selectedBackgroundRes;
        this.selectedTextColorRes = selectedTextColorRes;
        return this;
    }

    public FlowGroupView setUnselectedStyle(int unselectedBackgroundRes, int unselectedTextColorRes) {
        this.unselectedBackgroundRes = unselectedBackgroundRes;
        this.unselectedTextColorRes = unselectedTextColorRes;
        return this;
    }

    public FlowGroupView addLabels(List<TextLabelEntity.LabelInfo> infos) {
        for (int i = 0; i < infos.size(); i++) {
            TextLabelEntity.LabelInfo info = infos.get(i);
            TextView label = new TextView(getContext());
            label.setIncludeFontPadding(false);
            // Padding values are dp and converted here; each label then gets a 15dp left and top
            // margin and none on the right or bottom.
            label.setPadding(dpToPx(horizontalPadding), dpToPx(verticalPadding), dpToPx(horizontalPadding), dpToPx(verticalPadding));
            MarginLayoutParams mlp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mlp.setMargins(dpToPx(15), dpToPx(15), 0, 0);
            label.setLayoutParams(mlp);
            label.setText(info.getName());
            // The one-argument setTextSize takes sp units.
            label.setTextSize(13);

            if (selectable) {
                // A selected value of 1 starts the label selected; the tag set here is what
                // onTagClick reads to toggle.
                if (info.getSelected() == 1) {
                    label.setTag(Boolean.TRUE);
                    label.setTextColor(getResources().getColor(selectedTextColorRes));
                    label.setBackgroundResource(selectedBackgroundRes);
                } else {
                    label.setTag(Boolean.FALSE);
                    label.setTextColor(getResources().getColor(unselectedTextColorRes));
                    label.setBackgroundResource(unselectedBackgroundRes);
                }
                // Copy of the loop index for the lambda; the reported position is the label's
                // index in this call's list, not among children already in the group.
                final int index = i;
                label.setOnClickListener(labelView -> {
                    onTagClick(label, index, labelView);
                });
            } else {
                // Without selection, every label uses the selected style and gets no click
                // listener or tag.
                label.setTextColor(getResources().getColor(selectedTextColorRes));
                label.setBackgroundResource(selectedBackgroundRes);
            }

            addView(label);
        }
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from rows and rowHeights filled by the last onMeasure; rows past a
        // maxRows cap are still placed, below the measured height.
        int mTop = 0, rowsCount = rows.size();
        for (int i = 0; i < rowsCount; i++) {
            List<View> row = rows.get(i);
            int rowHeight = rowHeights.get(i), mLeft = 0;
            for (int j = 0; j < row.size(); j++) {
                View view = row.get(j);
                // 设置子 View 的 margin 属性的时候这里就会生效了
                MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();
                int childLeft = mLeft + mlp.leftMargin;
                int childTop = mTop + mlp.topMargin;
                int childRight = childLeft + view.getMeasuredWidth();
                int childBottom = childTop + view.getMeasuredHeight();
                view.layout(childLeft, childTop, childRight, childBottom);
                // Advance by the child's full width with both margins, matching the width
                // onMeasure summed for this row.
                mLeft += view.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            }
            mTop += rowHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row lists are rebuilt from scratch on every measure pass.
        rows.clear();
        currentRow.clear();
        rowHeights.clear();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //当前行的view宽度总和
        int lineWidth = 0;
        //当前view占用的高度
        int lineHeight = 0;
        int totalHeight = 0, childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childHeight = child.getMeasuredHeight() + mlp.topMargin;
            childHeight += mlp.bottomMargin;
            // The child that overflows starts the next row. With width 300 and three children 120
            // wide including margins, the sums are 120 and 240, then 360 > 300 closes a row of two
            // and the third starts a new row at 120.
            lineWidth += childWidth;
            // 一行不够放了，另起一行
            if (lineWidth > width) {
                rows.add(currentRow);// 添加一行
                // 记录、累计行高
                rowHeights.add(lineHeight);
                currentRow = new ArrayList<>();// 另起一行
                currentRow.add(child);// 把当前子 View 添加到新行
                totalHeight += lineHeight; // 累计总高度
                // 如果限制了行数，且行数不超过最大限制的行，就进行赋值
                if (maxRows > 0 && rows.size() <= maxRows) {
                    // At a break, rows.size() counts completed rows, so <= keeps the height of up
                    // to maxRows full rows.
                    limitedHeight = totalHeight;
                }
                lineWidth = childWidth;// lineWidth 的值为默认，即为换行后的当前 View 的宽度
                lineHeight = childHeight;
            } else {
                currentRow.add(child);
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //最后一个view
            if ((i == childCount - 1)) {
                // The last row's height is added only here, since no break follows it.
                totalHeight += lineHeight; // 累计总高度
            }
            // 如果限制了行数，且行数小于最大限制的行，就进行赋值
            if (maxRows > 0 && rows.size() < maxRows) {
                // With maxRows 2 and three rows 40 high, limitedHeight reaches 80 at the second
                // break; after that rows.size() is 2, so the final total of 120 is not copied and
                // the view measures 80. With a single row, this line sets it to 40 at the last
                // child.
                limitedHeight = totalHeight;
            }
        }
        // The open row is stored after the loop, so rows and rowHeights always end with one more
        // entry than the number of breaks.
        rowHeights.add(lineHeight);
        rows.add(currentRow);// 最后一行直接添加
        if (maxRows > 0) {
            // Width is the spec size whatever the mode; only the height depends on the row cap.
            setMeasuredDimension(width, limitedHeight);
        } else {
            setMeasuredDimension(width, totalHeight);
        }
    }

    public void setMinWidthPadding(int padding) {
        this.minWidthPadding = padding;
    }

    public void setOnFlowClickListener(OnFlowClickListener flowClickListener) {
        this.flowClickListener = flowClickListener;
    }

    public interface OnFlowClickListener {
        /**
         * addOrRemove is true when an unselected label is tapped and false when a selected one is
         * cleared.
         */
        void onLabelClick(int index, boolean addOrRemove, ClickCallback callback);
    }

    /**
     * Marker type with no methods; onTagClick passes either NoOpCallback or TagToggleCallback.
     */
    public interface ClickCallback {
    }

}
