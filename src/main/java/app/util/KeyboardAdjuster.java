/*
 * Resizes the activity's content view as the soft keyboard shows or hides. The constructor takes
 * the first child of the content frame, registers a global layout listener and keeps that child's
 * layout params; each layout pass then runs adjustLayout, which sets the child's height from the
 * window's visible frame.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardAdjuster {

    public View contentView;

    public int lastVisibleHeight;

    public FrameLayout.LayoutParams contentLayoutParams;

    /**
     * The content view must be set first: the frame needs a child, and that child must carry
     * FrameLayout params.
     */
    public KeyboardAdjuster(Activity activity) {

        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        KeyboardAdjuster.onLayoutChanged(KeyboardAdjuster.this);
                    }
                });

        contentLayoutParams =
                (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }

    public static void onLayoutChanged(KeyboardAdjuster adjuster) {

        adjuster.adjustLayout();

    }

    /**
     * The registered listener keeps the new instance reachable, so the reference is not stored.
     */
    public static void install(Activity activity) {
        new KeyboardAdjuster(activity);
    }

    /**
     * 计算窗口可见区域的高度
     * @return 窗口可见区域的高度
     */
    public final int visibleHeight() {

        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);

        return rect.bottom - rect.top;

    }

    public final void adjustLayout() {

        int visibleHeight = visibleHeight();

        // An unchanged height returns early, which also keeps the layout pass caused by
        // requestLayout from redoing the work.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }

        int rootViewHeight = contentView.getRootView().getHeight();
        int heightDiff = rootViewHeight - visibleHeight;
        int keyboardHeight;
        // A gap above a quarter of the root height counts as a keyboard: root 2400 with visible
        // 1400 gives 1000 > 600, so the height becomes 1400.
        if (heightDiff > (rootViewHeight / 4)) {
            // Keyboard is visible
            keyboardHeight = rootViewHeight - heightDiff;
            contentLayoutParams.height = keyboardHeight;
        } else {
            // Keyboard is hidden
            contentLayoutParams.height = rootViewHeight;
        }
        contentView.requestLayout();

        lastVisibleHeight = visibleHeight;

    }

}
