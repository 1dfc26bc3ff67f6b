/*
 * Renders a row of tag labels as inline images in front of a text. setTags concatenates the tags
 * and then the text into one string. For each tag it inflates a tag layout, measures it at natural
 * size, snapshots it into a bitmap and wraps that bitmap in a TagSpan. Each span covers exactly
 * that tag's characters, so the images replace them when drawn. TagSpan draws its image vertically
 * centred on the line's glyphs.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lb.ykzyonline.R;

import java.util.ArrayList;
import java.util.List;

public class TagTextView extends AppCompatTextView {
    /**
     * Kept from the constructor so setTags can inflate tag layouts.
     */
    public Context context;

    public TextView tagLabel;
    public StringBuffer textBuffer;

    public TagTextView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Measuring with UNSPECIFIED in both directions lets the view take its natural size. The view
     * is then laid out at the origin, so its drawing cache holds exactly that size.
     */
    public final Bitmap measureToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Sums the lengths of the tags before index, giving tag index's start offset in the combined
     * string. For example, with tags "AB" and "CDE", index 1 gives 2, so the second tag spans
     * offsets 2 to 5.
     */
    public final int totalLengthBefore(List<String> tags, int index) {
        int total = 0;
        for (int i = 0; i < index; i ++) {
            total += tags.get(i).length();
        }

        return total;
    }
    public void setSingleTag(String text, String tag) {
        List<String> tags = new ArrayList<>();
        tags.add(tag);
        setTags(text, tags);
    }

    public void setTags(String text, List<String> tags) {
        // The buffer is rebuilt on each call, so new tags and text replace whatever was shown
        // before.
        textBuffer = new StringBuffer();
        for (String tag: tags) {
            textBuffer.append(tag);
        }
        textBuffer.append(text);
        SpannableString spannableString = new SpannableString(textBuffer);
        for (int i = 0; i < tags.size(); i ++) {
            String tagName = tags.get(i);
            // Inflating with a null parent ignores the root's layout parameters, so its size comes
            // only from the measure pass in measureToBitmap.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_tag_comment,null);
            tagLabel = view.findViewById(R.id.tv_tag);
            tagLabel.setText(tagName);

            Bitmap bitmap = measureToBitmap(view);
            Drawable drawable = new BitmapDrawable(bitmap);
            // The bounds use the label's width plus the container's horizontal padding, but only
            // the label's height.
            int width = tagLabel.getWidth() + view.getPaddingLeft()  + view.getPaddingRight();
            drawable.setBounds(0, 0,
                    width,
                    tagLabel.getHeight() );
            int before = totalLengthBefore(tags, i);
            int len = tagName.length();
            // Exclusive-exclusive flags keep text inserted at either edge of a tag out of its
            // image span.
            spannableString.setSpan(new TagSpan(drawable), before, before + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Overrides ImageSpan's drawing only, so the space reserved for the image still comes from the
     * drawable's bounds.
     */
    public class TagSpan extends ImageSpan {

        public TagSpan(Drawable drawable) {
            super(drawable);

        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // center the tag image vertically on the text line
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore keep the translation from shifting anything drawn later on the same
            // canvas.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
