/*
 * Adds a LinearLayoutManager whose smooth scroll stops with the target item centred in the
 * RecyclerView, instead of just scrolled into view.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

// 自定义LinearLayoutManager实现自动居中
public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * Only the XML-inflation constructor is provided.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // Each call builds a fresh scroller aimed at position.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * 定义滑动辅助类
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int
                snapPreference) {
            // Returns the offset that moves the view's centre onto the box's centre and ignores
            // snapPreference. Example: a box of 0..1000 and a view of 100..300 give 500 − 200 =
            // 300, which moves the view to 400..600.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
