// Stand-in for AndroidTagView (co.lujun:androidtagview:1.1.7), which is not served: one tag of a TagContainerLayout: a rounded text label.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import android.widget.TextView;

public class TagView extends TextView {

    /**
     * The look is fixed here (14 sp grey text on a light red rounded fill), while the real tag
     * takes its colours and sizes from its container's settings.
     */
    public TagView(Context context, String text) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(0xFF666666);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding((int) (10 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x33F44336);
        bg.setStroke((int) (0.5f * density), 0x88F44336);
        bg.setCornerRadius(15 * density);
        setBackground(bg);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
