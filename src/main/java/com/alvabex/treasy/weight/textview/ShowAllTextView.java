/*
 * Shortens long text after layout. setMyText sets the full text, then a posted Runnable measures
 * the laid-out lines and, if there are more than MAX_LINES, swaps in a cut copy that ends in a
 * clickable span.
 */
package com.alvabex.treasy.weight.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of at most MAX_LINES lines. Longer text is cut at the end of the last line and closed with
 * "…全部", a ShowAllSpan that reports taps to the listener set by setOnAllSpanClickListener.
 */
public class ShowAllTextView extends AppCompatTextView {

    private static final int MAX_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String SHOW_ALL = "全部";

    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        this(context, null);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        this.onAllSpanClickListener = listener;
    }

    /**
     * Shows the text, then shortens it once it has been laid out and found longer than MAX_LINES.
     */
    public void setMyText(String text) {
        // Null becomes empty text, so the comparison in the Runnable never sees null.
        final String full = text == null ? "" : text;
        setText(full);
        // Posted so it runs after the view has been measured and laid out; before that, getLayout
        // can return null.
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getLayout();
                // The text check drops a stale Runnable when another setText call came in before
                // it ran.
                if (layout == null || !full.contentEquals(getText()) || layout.getLineCount() <= MAX_LINES) {
                    return;
                }
                // Leaves room for the three added characters. Example: if the third line ends at
                // offset 60, the first 57 characters are kept, followed by …全部.
                int end = layout.getLineEnd(MAX_LINES - 1) - ELLIPSIS.length() - SHOW_ALL.length();
                SpannableStringBuilder shown = new SpannableStringBuilder(full.substring(0, Math.max(end, 0)));
                shown.append(ELLIPSIS);
                int start = shown.length();
                shown.append(SHOW_ALL);
                shown.setSpan(new ShowAllSpan(onAllSpanClickListener), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(shown);
                // Without LinkMovementMethod, taps on a ClickableSpan are not delivered.
                setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }
}
