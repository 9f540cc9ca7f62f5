/*
 * Adds spacing around RecyclerView items along the layout manager's orientation. Every item gets a
 * leading gap and both cross-axis gaps. Only the last item also gets a trailing gap, so the space
 * between neighbors is one gap, not two.
 */
package com.syvirio.widget.bx.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridViewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 表示网格化的情况下 item之间的横向间隔
     */
    private int horizontalSpace;
    /**
     * 表示网格化的情况下 item之间的纵向间隔
     * 表示线性化的情况下 item之间的线性距离
     */
    private int verticalSpace;

    public GridViewSpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager, or this cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        //按列表方向设置间距

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // With verticalSpace 10, every item has 10 above it, so two neighbors are 10 apart.
            // The last item also gets 10 below to close the list.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = verticalSpace;
            }
            outRect.top = verticalSpace;
            outRect.right = outRect.left = horizontalSpace;
        } else {
            // Horizontal lists use the same scheme along the x axis: a left gap on every item, and
            // a right gap only on the last.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = horizontalSpace;
            }
            outRect.top = outRect.bottom = verticalSpace;
            outRect.left = horizontalSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }
}
