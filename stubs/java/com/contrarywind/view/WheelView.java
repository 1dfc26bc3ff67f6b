// Stand-in for WheelView (com.contrarywind:wheelview:4.1.0), which is not served: a wheel picker showing the current item in the centre with its neighbours above and below; dragging or tapping a neighbour moves the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private boolean isAlphaGradient;
    private int textColorCenter = 0xFF2A2A2A;
    private final int textColorOut = 0xFFA8A8A8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private int currentItem;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * attrs only reaches View, so the wheelview_* XML attributes (text colours and size, divider,
     * spacing) that the real wheel reads are ignored.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        isAlphaGradient = alphaGradient;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index at the given offset from the current one, or -1 where there is none. */
    private int indexAt(int offset) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        int index = currentItem + offset;
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void moveBy(int steps) {
        int target = indexAt(steps);
        if (target == -1) {
            target = steps < 0 ? 0 : count() - 1;
        }
        if (target < 0 || target == currentItem) {
            return;
        }
        currentItem = target;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Only flat, evenly spaced text is drawn; the real wheel also draws divider lines around the
     * centre item.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f + dragOffset;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index == -1) {
                continue;
            }
            Object item = adapter.getItem(index);
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            if (isAlphaGradient && offset != 0) {
                paint.setAlpha(Math.max(0, 255 - 80 * Math.abs(offset)));
            }
            canvas.drawText(String.valueOf(item), centerX, centerY + offset * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            // There is no fling or settling animation: the selection jumps by the rounded rows
            // dragged and the listener is called at once, while the real wheel scrolls with
            // inertia first.
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                dragOffset = 0;
                if (Math.abs(dy) > touchSlop) {
                    moveBy(-Math.round(dy / itemHeight));
                } else {
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                    performClick();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
