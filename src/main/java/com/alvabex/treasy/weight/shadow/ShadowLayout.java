/*
 * Sets this frame's background to a GradientDrawable with 8dp rounded corners. setLayoutBackground
 * and setLayoutBackgroundTrue store a colour and rebuild the background through apply, which adds
 * a pressed/selected layer only once a pressed colour exists. setGradient replaces the background
 * outright, and any later colour setter replaces the gradient again.
 */
package com.alvabex.treasy.weight.shadow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame with a rounded background: a plain colour, a colour for the pressed/selected state, or a
 * two-colour gradient.
 */
public class ShadowLayout extends FrameLayout {
    private int normalColor;
    /**
     * Null until setLayoutBackgroundTrue runs; while it is null, apply uses a single drawable with
     * no state layers.
     */
    private Integer pressedColor;

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private GradientDrawable rounded() {
        GradientDrawable drawable = new GradientDrawable();
        // 8dp in pixels, for example 16px at density 2.0.
        drawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return drawable;
    }

    private void apply() {
        GradientDrawable normal = rounded();
        normal.setColor(normalColor);
        if (pressedColor == null) {
            setBackground(normal);
            return;
        }
        GradientDrawable pressed = rounded();
        pressed.setColor(pressedColor);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{android.R.attr.state_selected}, pressed);
        // A StateListDrawable uses the first state set that matches, so the empty fallback must
        // come last; placed earlier, it would hide the pressed and selected entries.
        states.addState(new int[]{}, normal);
        setBackground(states);
    }

    public void setLayoutBackground(int color) {
        normalColor = color;
        apply();
    }

    /** Colour shown while the layout is pressed or selected. */
    public void setLayoutBackgroundTrue(int color) {
        pressedColor = color;
        apply();
    }

    /** angle in degrees, a multiple of 45; 270 runs from top to bottom. */
    public void setGradient(int angle, int startColor, int endColor) {
        GradientDrawable.Orientation orientation;
        // Normalises any int into 0..359, so -90 becomes 270 and 405 becomes 45. 270 and any angle
        // not listed, such as 30, fall to TOP_BOTTOM.
        switch (((angle % 360) + 360) % 360) {
            case 0: orientation = GradientDrawable.Orientation.LEFT_RIGHT; break;
            case 45: orientation = GradientDrawable.Orientation.BL_TR; break;
            case 90: orientation = GradientDrawable.Orientation.BOTTOM_TOP; break;
            case 135: orientation = GradientDrawable.Orientation.BR_TL; break;
            case 180: orientation = GradientDrawable.Orientation.RIGHT_LEFT; break;
            case 225: orientation = GradientDrawable.Orientation.TR_BL; break;
            case 315: orientation = GradientDrawable.Orientation.TL_BR; break;
            default: orientation = GradientDrawable.Orientation.TOP_BOTTOM; break;
        }
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        drawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }
}
