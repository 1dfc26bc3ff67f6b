/*
 * Draws a circular progress ring: a 25 px arc starting at the top, sweeping clockwise through
 * progress/max of 360°, shaded with a sweep gradient from colour resources. Every constructor
 * calls initPaint to build the paints. onSizeChanged recentres the gradient once the size is
 * known. onDraw sizes the ring to the shorter side. setProgress triggers a redraw; setMax does
 * not.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lb.ykzyonline.R;

public class CircularGradientProgressBar extends View {
    /**
     * Gradient-shaded stroke used for the progress arc.
     */
    public Paint progressPaint;
    /**
     * Transparent ring drawn beneath the arc.
     */
    public Paint backgroundPaint;
    public int progress = 0;
    public int max = 100;

    /**
     * Kept for the colour lookups in initPaint.
     */
    public Context context;

    public CircularGradientProgressBar(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public CircularGradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public CircularGradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public final void initPaint() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(25);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.c_ff462a));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(25);
        backgroundPaint.setColor(Color.TRANSPARENT); // 设置为无颜色

        // The view has no size yet, so the gradient's centre starts at 0,0 until onSizeChanged
        // moves it. Null positions spread the five colours evenly around the circle.
        SweepGradient gradient = new SweepGradient(getWidth() / 2, getHeight() / 2,
                new int[]{ContextCompat.getColor(context, R.color.c_ff462a), ContextCompat.getColor(context, R.color.c_ff462a),
                        ContextCompat.getColor(context, R.color.c_8cff462a),
                        ContextCompat.getColor(context, R.color.c_8cff462a),ContextCompat.getColor(context,R.color.c_8cff462a)},
                null);
        progressPaint.setShader(gradient);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centre the gradient on the ring now that the view's size is known.
        Matrix matrix = new Matrix();
        matrix.setTranslate(w / 2, h / 2);
        // Relies on initPaint having set the shader, which every constructor does.
        progressPaint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        // The radius shrinks by half the stroke width so the stroke stays inside the view.
        // Example: a 200×300 view gives cx 100, cy 150 and radius (int)(100 − 12.5) = 87.
        int radius = (int) (Math.min(cx, cy) - progressPaint.getStrokeWidth() / 2);
        canvas.drawCircle(cx, cy, radius + (backgroundPaint.getStrokeWidth() / 2), backgroundPaint);

        // 绘制变色的进度条
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        // Example: progress 25 with max 100 gives 90°, a quarter turn.
        float sweepAngle = 360 * ((float) progress / max);
        // Starting at −90° begins the arc at the top. useCenter false draws only the arc, with no
        // wedge to the centre.
        canvas.drawArc(oval, -90, sweepAngle, false, progressPaint);
    }

    /**
     * Does not invalidate; the new max takes effect on the next redraw, such as after setProgress.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
