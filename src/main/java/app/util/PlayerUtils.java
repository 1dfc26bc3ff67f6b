/*
 * Lets the one player view move between pages by detaching it first. ViewGroup.addView throws
 * IllegalStateException for a child that still has a parent.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Helpers for moving the shared video player between pages.
 */
public class PlayerUtils {

    /**
     * Detaches the view from its current parent, if it has one, so it can be added elsewhere.
     */
    public static void removeViewFromParent(View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
