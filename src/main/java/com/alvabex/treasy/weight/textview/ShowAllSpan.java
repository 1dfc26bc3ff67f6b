/*
 * ClickableSpan that forwards taps to an optional OnAllSpanClickListener and draws its text in a
 * fixed colour.
 */
package com.alvabex.treasy.weight.textview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The "全部" link at the end of a shortened ShowAllTextView; a tap goes to its listener.
 */
public class ShowAllSpan extends ClickableSpan {

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }

    private final OnAllSpanClickListener listener;

    public ShowAllSpan(OnAllSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null listener is allowed; the tap is then ignored.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(0xFF1279FD);
        // Replaces the default link look, which would underline the text.
        ds.setUnderlineText(false);
    }
}
