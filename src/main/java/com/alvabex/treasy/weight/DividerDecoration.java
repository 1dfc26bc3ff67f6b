/*
 * Draws dividers between RecyclerView items and reserves space for them. onDraw draws horizontal
 * lines under each child, vertical lines to the right of each child, or both, depending on the
 * orientation code. getItemOffsets pads each item on the right and bottom by the divider's
 * intrinsic size. For grid and staggered-grid layouts the edge helpers detect last-column and
 * last-row items and drop one of those paddings; for any other layout manager the span count is -1
 * and every item gets both paddings.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawable used for every line; its intrinsic width and height set both the line thickness and
     * the item padding.
     */
    public Drawable divider;
    /**
     * 0 draws horizontal lines, 1 vertical lines and any other value both; it has no effect on
     * getItemOffsets.
     */
    public int orientation;

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public DividerDecoration(Context context, Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;

        // A null divider falls back to the theme's android:listDivider.
        if (divider == null) {
            // 读取主题中的分割线
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            this.divider = a.getDrawable(0);
            a.recycle();
        }
    }

    /**
     * Returns the span count for grid layouts and -1 for anything else; the edge checks use it
     * only inside their grid branches.
     */
    public final int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    public final boolean isRightEdge(RecyclerView parent, int pos, int spanCount,
                                     int childCount) {
        boolean isRightEdge = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // Positions count from 0, so with 3 spans positions 2, 5 and 8 fall in the last
            // column.
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                isRightEdge = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {//如果是最后一列，则不需要绘制右边
                if ((pos + 1) % spanCount == 0) {
                    isRightEdge = true;
                }
            } else {
                // Rounds the item count down to a multiple of spanCount, so only the trailing
                // incomplete group qualifies; for example 7 items and 3 spans give 6, and only
                // position 6 counts.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    //如果是最后一列，则不需要绘制右边
                    isRightEdge = true;
            }
        }
        return isRightEdge;
    }

    public final boolean isBottomEdge(RecyclerView parent, int pos, int spanCount,
                                      int childCount) {
        boolean isBottomEdge = false;
        RecyclerView.LayoutManager layoutManager = parent
                .getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // Rounds the item count down to a multiple of spanCount; for example 7 items and 3
            // spans give 6, so only position 6 counts as the last row.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount)//如果是最后一行，则不需要绘制底部
                isBottomEdge = true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                childCount = childCount - childCount % spanCount;
                //如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    isBottomEdge = true;
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    isBottomEdge = true;
                }
            }
        }
        return isBottomEdge;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // The line spans the child plus its margins and extends by the divider width on the
            // right, so it also covers the corner where a vertical line meets it.
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();

            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);

            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // Starts right after the child's right margin and is as tall as the child including
            // its vertical margins.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);

            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        int spanCount = getSpanCount2(parent);
        // Uses the adapter's total item count, not the attached child count, so positions are
        // compared against the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        // Bottom-edge items keep only the right padding and right-edge items only the bottom
        // padding; an item on both edges is caught by this first check and keeps its right
        // padding.
        if (isBottomEdge(parent, position, spanCount, childCount))//如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isRightEdge(parent, position, spanCount, childCount))//如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 0：横向，1：竖向，其他：两者都画
        if (orientation == 0) {
            drawHorizontal(c, parent);
        } else if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }
}
