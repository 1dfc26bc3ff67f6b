/*
 * A ScrollView that, when a progress listener is set, turns its vertical scroll offset into a
 * ratio and reports it on every scroll change. All constructors chain down to the four-argument
 * super constructor.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.dialog.ProgressListener;

public class NestedScrollViewX extends ScrollView {

    public ProgressListener translucentListener;

    public NestedScrollViewX(Context context) {
        this(context, null);
    }

    // Reports progress as scrollY relative to a quarter of the screen height, while within the top half.
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != translucentListener) {
            int scrollHeight = getScrollY();
            // The scale comes from the display height in pixels, not from this view's own height.
            int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
            // Once scrollY passes half the screen height nothing more is reported, so the largest
            // value ever sent is 2.
            if (scrollHeight <= screenHeight / 2.0F) {
                // The divisor is a quarter of the screen height and is a float, so the division
                // keeps fractions. For a 2000 px screen, scrollY 250 gives 0.5, 1000 gives 2.0,
                // and 1001 gives no report.
                float progress = scrollHeight / (screenHeight / 2.0f / 2);
                translucentListener.onProgress(0 + progress);
            }
        }
    }

    public void setTranslucentListener(ProgressListener translucentListener) {
        this.translucentListener = translucentListener;
    }

    public NestedScrollViewX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollViewX(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NestedScrollViewX(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
