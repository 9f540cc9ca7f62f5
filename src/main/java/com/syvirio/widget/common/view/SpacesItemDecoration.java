/*
 * RecyclerView item decoration that sets each item's offsets from dp spacings converted to pixels
 * at construction. In the special mode every item gets top, right and bottom spacing, and adapter
 * position 0 takes its own left spacing. Otherwise every item gets left, right and bottom spacing,
 * and position 0 gets neither left nor top spacing.
 */
package com.syvirio.widget.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirio.widget.common.base.ScreenAdapter;
import com.blankj.utilcode.util.SizeUtils;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 左边间隔
     */
    private int leftSpace;
    /**
     * 右边间隔
     */
    private int rightSpace;
    /**
     * 顶部间隔
     */
    private int topSpace;
    /**
     * 底部间隔
     */
    private int bottomSpace;
    /**
     * 左上边第一个Item间隔是否特殊定制
     */
    private boolean firstItemSpecial;
    /**
     * 第一个Item左边间隔
     */
    private int firstItemLeftSpace;

    public SpacesItemDecoration(int leftSpace, int rightSpace, int topSpace, int bottomSpace, boolean firstItemSpecial, int firstItemLeftSpace) {
        // This constructor converts each spacing with ScreenAdapter.dpToPx.
        this.leftSpace = ScreenAdapter.dpToPx(leftSpace);
        this.rightSpace = ScreenAdapter.dpToPx(rightSpace);
        this.topSpace = ScreenAdapter.dpToPx(topSpace);
        this.bottomSpace = ScreenAdapter.dpToPx(bottomSpace);
        this.firstItemSpecial = firstItemSpecial;
        this.firstItemLeftSpace = ScreenAdapter.dpToPx(firstItemLeftSpace);
    }

    public SpacesItemDecoration(int leftSpace, int rightSpace, int topSpace, int bottomSpace, boolean singleBottom) {
        // This constructor converts with SizeUtils.dp2px instead and leaves firstItemLeftSpace at
        // 0, so in the special mode position 0 gets no left offset.
        this.leftSpace = SizeUtils.dp2px(leftSpace);
        this.rightSpace = SizeUtils.dp2px(rightSpace);
        this.topSpace = SizeUtils.dp2px(topSpace);
        this.bottomSpace = SizeUtils.dp2px(bottomSpace);
        // singleBottom switches on the same special mode as firstItemSpecial.
        this.firstItemSpecial = singleBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The default implementation sets all four sides to 0, so any side not assigned below
        // stays 0, such as the top of position 0 in the second branch.
        super.getItemOffsets(outRect, view, parent, state);
        if (firstItemSpecial) {
            outRect.top = topSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            //第一个Item左边使用定制的间距，未定制时无边距
            if (parent.getChildAdapterPosition(view) == 0) {
                // For example, with leftSpace 8 dp and firstItemLeftSpace 16 dp, item 0 gets 16 dp
                // on the left and later items get 8 dp.
                if (firstItemLeftSpace == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = firstItemLeftSpace;
                }
            } else {
                outRect.left = leftSpace;
            }
        } else {
            // 每个格子都设左边、右边和底部的间距
            outRect.left = leftSpace;
            outRect.right = rightSpace;
            outRect.bottom = bottomSpace;
            // 第一个格子左边距设为0且无顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            } else {
                //顶部间距
                outRect.top = topSpace;
            }
        }

    }
}
