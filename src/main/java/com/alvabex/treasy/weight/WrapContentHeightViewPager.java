/*
 * ViewPager whose height follows the page at currentPosition. Callers register page views with
 * cacheView and select a page with updateHeightForPage. onMeasure then measures that page with
 * unbounded height and lays the pager out at exactly the tallest height recorded for that
 * position. setScrollble can turn swiping off.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentHeightViewPager extends ViewPager {

    /**
     * Last height chosen in onMeasure. It stays 0 until a cached page has been measured, so a
     * pager with no cached pages measures to zero height.
     */
    private int height = 0;
    HashMap<Integer, View> pageViews = new LinkedHashMap<>();
    HashMap<Integer, Integer> pageHeights = new LinkedHashMap<>();
    private int currentPosition;
    private boolean scrollable = true; //设置是否可以滚动


    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies the height from the last measure, then lets setLayoutParams request a new layout.
     * That new pass measures the page at the new position and updates the height.
     */
    public void updateHeightForPage(int position){
        this.currentPosition = position;
        //current cached view for the ViewPage would update it's height
        if(pageViews != null && pageViews.size() > position){
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if(layoutParams == null){
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }else{
                layoutParams.height = height;
            }
            this.setLayoutParams(layoutParams);
        }
    }


    public void cacheView(View view, int position){
        // Null views are skipped; a later call for the same position replaces the earlier view.
        if(pageViews != null && view != null){
            pageViews.put(position, view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The guard compares the number of cached pages with the position. For example, with pages
        // 0 and 1 cached, position 1 is measured but position 2 keeps the old height.
        if(pageViews.size() > currentPosition){
            View view = pageViews.get(this.currentPosition);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            //choose a max height for the view pager
            if(pageHeights.get(this.currentPosition) != null){
                this.height = Math.max(view.getMeasuredHeight(), pageHeights.get(this.currentPosition));
            }else{
                this.height = view.getMeasuredHeight();
            }

            pageHeights.put(this.currentPosition, this.height);
        }
        // EXACTLY fixes the pager to the chosen height instead of the height spec the parent
        // offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.height, MeasureSpec.EXACTLY));
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When scrolling is off, touches are consumed here so no paging happens.
        if (!scrollable) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollable) {
            // Never intercepting while scrolling is off leaves touches to the child views.
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 设置是否可滚动
     *
     * @param scrollable true否则false
     */
    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
