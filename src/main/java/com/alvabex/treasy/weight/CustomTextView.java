/*
 * Builds a TextView whose background and text color come from XML attributes. init reads the
 * customTextView styleable and assembles a stroked, optionally rounded GradientDrawable for the
 * normal state. If a selected fill color is given, it builds a second one for the selected or
 * pressed state, and it puts both into one StateListDrawable used as the background. Per-side
 * flags push the stroke outward through LayerDrawable insets. An optional bitmap attribute
 * replaces the text with a single ImageSpan, and two text colors, when both are given, become a
 * ColorStateList that also makes the view clickable.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvabex.gaokao.R;

public class CustomTextView extends TextView {
    /**
     * Uniform corner radius in pixels; a nonzero value overrides the four per-corner radii in
     * applyCorners.
     */
    public int cornerRadius;
    /**
     * Stroke width in pixels, shared by both state drawables and used as the outward offset in
     * applyInsets.
     */
    public int strokeWidth;
    public GradientDrawable normalDrawable;
    public GradientDrawable selectedDrawable;
    /**
     * Background holding the optional selected or pressed layer and the fallback normal layer.
     */
    public StateListDrawable stateDrawable;

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Values are read by numeric index into the generated R.styleable.customTextView array, so
        // each index must match the position of the intended attribute in that array; the
        // one-argument constructor passes null attrs, so every read returns its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customTextView);

        int strokeColor = a.getColor(15, Color.TRANSPARENT);
        cornerRadius = a.getDimensionPixelSize(11, 0);
        int ltCornerRadius = a.getDimensionPixelSize(3, 0);
        int lbCornerRadius = a.getDimensionPixelSize(2, 0);
        int rbCornerRadius = a.getDimensionPixelSize(13, 0);
        int rtCornerRadius = a.getDimensionPixelSize(12, 0);
        strokeWidth = a.getDimensionPixelSize(16, 0);

        // Color.TRANSPARENT is 0 and doubles as the "not set" marker below, so a color explicitly
        // set to fully transparent is treated as absent.
        int textColorNormal = a.getColor(9, Color.TRANSPARENT);
        int textColorSelected = a.getColor(14, Color.TRANSPARENT);
        int solidColorNormal = a.getColor(8, Color.TRANSPARENT);
        int solidColorSelected = a.getColor(10, Color.TRANSPARENT);
        boolean isSelect = a.getBoolean(1, false);

        // 获取每边的四个值
        boolean insetLeft = a.getBoolean(5, false);
        boolean insetTop = a.getBoolean(6, false);
        boolean insetRight = a.getBoolean(7, false);
        boolean insetBottom = a.getBoolean(4, false);

        Drawable textDrawable = a.getDrawable(0);
        // Recycled only after the last read, including the drawable, since the TypedArray must not
        // be used afterwards.
        a.recycle();
        stateDrawable = new StateListDrawable();
        // 创建两个GradientDrawable
        normalDrawable = new GradientDrawable();
        selectedDrawable = new GradientDrawable();
        // The selected state is added before the normal one because StateListDrawable picks the
        // first matching entry, and the normal entry's empty state set matches every state.
        setupSelectedState(ltCornerRadius, lbCornerRadius, rbCornerRadius, rtCornerRadius, strokeColor, solidColorSelected, insetLeft, insetTop, insetRight, insetBottom, isSelect);
        setupNormalState(ltCornerRadius, lbCornerRadius, rbCornerRadius, rtCornerRadius, strokeColor, solidColorNormal, insetLeft, insetTop, insetRight, insetBottom);
        setBackgroundDrawable(stateDrawable);

        if (textDrawable != null) {
            // The cast assumes a bitmap resource; a shape or vector drawable here throws
            // ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) textDrawable;
            // 将Drawable转换为Bitmap并创建ImageSpan
            ImageSpan imageSpan = new ImageSpan(getContext(), bitmapDrawable.getBitmap());
            // 用图片替换整个占位文本
            SpannableString spannableString = new SpannableString("[icon]");
            // The span from 0 to 6 covers all six characters of the placeholder, so the whole text
            // renders as the image.
            spannableString.setSpan(imageSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置TextView的内容
            setText(spannableString);
        }

        // 设置文字颜色状态
        if (textColorNormal != Color.TRANSPARENT && textColorSelected != Color.TRANSPARENT) {
            // Being clickable lets touches put the view into the pressed state, which the pressed
            // entries below react to.
            setClickable(true);
            ColorStateList colorStateList;
            // 根据isSelect变量的值来设置不同的颜色状态
            if (isSelect) {
                // 如果isSelect为true，则设置选中和默认状态的颜色
                colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_selected}, // 选中状态
                                new int[]{}                            // 默认状态
                        },
                        new int[]{
                                textColorSelected,                   // 选中时的颜色
                                textColorNormal                      // 默认时的颜色
                        }
                );
            } else {
                // 如果isSelect为false，则设置选中、按下和默认状态的颜色
                colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_selected},// 选中状态
                                new int[]{android.R.attr.state_pressed},// 按下状态
                                new int[]{}                            // 默认状态
                        },
                        new int[]{
                                textColorSelected,
                                textColorSelected,                 // 按下时的颜色
                                textColorNormal                      // 默认时的颜色
                        }
                );
            }
            setTextColor(colorStateList);
        } else {
            // 未设置文字颜色时默认不可点击
            setClickable(false);
        }
    }

    /**
     * Adds the catch-all entry with an empty state set; it has to be the last addState call for
     * the other states to be reachable.
     */
    public final void setupNormalState(int ltCornerRadius, int lbCornerRadius, int rbCornerRadius, int rtCornerRadius, int strokeColor, int solidColorNormal, boolean insetLeft, boolean insetTop, boolean insetRight, boolean insetBottom) {
        normalDrawable.setColor(solidColorNormal);
        normalDrawable.setStroke(strokeWidth, strokeColor);
        applyCorners(normalDrawable, ltCornerRadius, lbCornerRadius, rbCornerRadius, rtCornerRadius);
        // 使用LayerDrawable添加内边距
        LayerDrawable normalLayerDrawable = new LayerDrawable(new Drawable[]{normalDrawable});
        applyInsets(normalLayerDrawable, 0, insetLeft, insetTop, insetRight, insetBottom);
        stateDrawable.addState(new int[]{}, normalLayerDrawable);
    }

    public final void setupSelectedState(int ltCornerRadius, int lbCornerRadius, int rbCornerRadius, int rtCornerRadius, int strokeColor, int solidColorSelected, boolean insetLeft, boolean insetTop, boolean insetRight, boolean insetBottom, boolean isSelect) {
        // With no selected fill color no extra entry is added, so every state draws the normal
        // layer.
        if (solidColorSelected != Color.TRANSPARENT) {
            selectedDrawable.setColor(solidColorSelected);
            selectedDrawable.setStroke(strokeWidth, strokeColor);
            applyCorners(selectedDrawable, ltCornerRadius, lbCornerRadius, rbCornerRadius, rtCornerRadius);
            // 使用LayerDrawable添加内边距
            LayerDrawable selectedLayerDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});
            applyInsets(selectedLayerDrawable, 0, insetLeft, insetTop, insetRight, insetBottom);
            if (isSelect) {
                // 如果isSelect为true，则用于选中状态的背景
                stateDrawable.addState(new int[]{android.R.attr.state_selected}, selectedLayerDrawable);
            } else {
                // 如果isSelect为false，则用于按下状态的背景
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, selectedLayerDrawable);
            }
        }
    }

    /**
     * 设置了统一圆角时优先使用，否则按四个角分别设置圆角
     */
    public final void applyCorners(GradientDrawable drawable, int ltCornerRadius, int lbCornerRadius, int rbCornerRadius, int rtCornerRadius) {
        if (cornerRadius != 0) {
            // 设置圆角
            drawable.setCornerRadius(cornerRadius);
        } else {
            // When all four radii are 0 nothing is set and the corners stay square.
            if (ltCornerRadius != 0 || lbCornerRadius != 0 || rtCornerRadius != 0 || rbCornerRadius != 0) {
                // GradientDrawable reads radii as x/y pairs clockwise from top-left: top-left,
                // top-right, bottom-right, bottom-left; for example lt=8 with the rest 0 rounds
                // only the top-left corner by 8px.
                drawable.setCornerRadii(new float[]{
                        ltCornerRadius, ltCornerRadius,
                        rtCornerRadius, rtCornerRadius,
                        rbCornerRadius, rbCornerRadius,
                        lbCornerRadius, lbCornerRadius
                });
            }
        }
    }

    /**
     * 按描边宽度将对应的边向外扩展
     */
    public final void applyInsets(LayerDrawable normalLayerDrawable, int position, boolean insetLeft, boolean insetTop, boolean insetRight, boolean insetBottom) {
        // Negative insets enlarge the layer beyond the view bounds; with strokeWidth 2 and only
        // insetLeft true the layer gets insets (-2, 0, 0, 0), moving its left edge and stroke 2px
        // to the left.
        normalLayerDrawable.setLayerInset(position,
                insetLeft ? -strokeWidth : 0,
                insetTop ? -strokeWidth : 0,
                insetRight ? -strokeWidth : 0,
                insetBottom ? -strokeWidth : 0);
    }

    public void setSolidColor(int color) {
        // The background becomes normalDrawable alone, so the state list, the selected or pressed
        // background and the layer insets no longer apply.
        normalDrawable.setColor(color);
        // 设置背景
        setBackgroundDrawable(normalDrawable);
    }

    public void setTextDrawable(int textDrawable) {
        // 0 is treated as no resource and leaves the text unchanged; any other id must point to a
        // bitmap drawable for the cast to succeed.
        if (textDrawable != 0) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(textDrawable);
            // 将Drawable转换为Bitmap并创建ImageSpan
            ImageSpan imageSpan = new ImageSpan(getContext(), bitmapDrawable.getBitmap());
            // 用图片替换整个占位文本
            SpannableString spannableString = new SpannableString("[icon]");
            spannableString.setSpan(imageSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置TextView的内容
            setText(spannableString);
        }
    }

}
