/*
 * Custom View that keeps a list of entries and draws them as pie wedges; addEntry, setCell and
 * refresh only invalidate. onDraw sums the values, fits the largest circle into the padded area,
 * and walks the entries clockwise from the top.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of labelled values: each entry is a slice sized by its share of the total and drawn
 * in its own color, with a gap of cell degrees between slices.
 */
public class MyPieChartView extends View {
    private final List<PieEntry> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cell;

    public MyPieChartView(Context context) {
        this(context, null);
    }

    public MyPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void addEntry(PieEntry entry) {
        entries.add(entry);
        invalidate();
    }

    public void setCell(int cell) {
        this.cell = cell;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.value;
        }
        // Nothing is drawn for an empty list or when the values sum to zero or less.
        if (total <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees puts the first slice at twelve o'clock; drawArc angles grow clockwise.
        float start = -90;
        for (PieEntry entry : entries) {
            float sweep = entry.value / total * 360f;
            paint.setColor(entry.color);
            // The gap is cut from the end of each slice while start still moves by the full sweep,
            // so slices keep their place. For example, values 1 and 3 with cell 4 give sweeps of
            // 90 and 270, drawn as 86 and 266. A slice smaller than cell is not drawn at all.
            canvas.drawArc(oval, start, Math.max(sweep - cell, 0), true, paint);
            start += sweep;
        }
    }

    public static class PieEntry {
        public final String label;
        public final float value;
        public final int color;

        public PieEntry(String label, Float value, int color) {
            this.label = label;
            // A null value becomes 0 and takes no share of the pie.
            this.value = value == null ? 0 : value;
            this.color = color;
        }
    }
}
