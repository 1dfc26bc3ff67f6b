/*
 * Wraps the pager's normal touch interception in a try block and turns an IllegalArgumentException
 * into "not intercepted".
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos. A zoomed photo may throw while the pager intercepts a multi-touch
 * gesture; such a touch is then left to the page instead of failing.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take this event, so it passes on to the
            // child page.
            return false;
        }
    }
}
