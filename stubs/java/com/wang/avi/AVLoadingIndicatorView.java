// Stand-in for AVLoadingIndicatorView (com.wang.avi:library:2.1.3), which is not served: a loading indicator (three dots) that show() and hide() make visible or gone.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = 4 * getResources().getDisplayMetrics().density;
        float radius = Math.max(0, (Math.min(getWidth(), getHeight()) - spacing * 2) / 6f);
        float x = getWidth() / 2f - 2 * radius - spacing;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(x + i * (2 * radius + spacing), getHeight() / 2f, radius, paint);
        }
    }
}
