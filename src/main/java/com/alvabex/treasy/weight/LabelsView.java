/*
 * A ViewGroup that places its children left to right with a fixed dp gap and starts a new row when
 * the next child would pass the right padding. setLabels rebuilds the children as styled
 * TextViews. onMeasure and onLayout apply the same wrapping rule, one to size the group and one to
 * position the children, so the two must stay in step.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows short text labels side by side, wrapping to a new row when the width runs out.
 */
public class LabelsView extends ViewGroup {
    private static final int GAP_DP = 6;

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces every label with the given texts, in order. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        // Padding scales with screen density: 4dp on the sides and half that on top and bottom.
        int pad = dp(4);
        for (String label : labels) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            text.setTextColor(Color.parseColor("#646464"));
            text.setBackgroundColor(Color.parseColor("#F2F4F7"));
            text.setPadding(pad, pad / 2, pad, pad / 2);
            addView(text);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every label fits on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int gap = dp(GAP_DP);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x above the left padding means the row already holds a child. A child too wide for
            // an empty row is therefore placed anyway, alone on its own row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x - gap drops the gap after the last child. Example at density 1 with no padding and
            // a 100 px limit: children 50 and 40 wide give x = 56, then 102, and widest = 96; a
            // third child 30 wide starts a new row.
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the wanted size under AT_MOST, caps it at the spec size, and takes the
        // spec size under EXACTLY.
        int width = resolveSize(widest + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = dp(GAP_DP);
        // Rows wrap against the laid-out width here, not the measure spec.
        int maxWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
