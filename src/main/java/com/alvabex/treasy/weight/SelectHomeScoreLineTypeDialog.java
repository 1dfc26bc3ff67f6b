/*
 * Android dialog holding a public title TextView, which the constructor leaves unset for outside
 * code to assign.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class SelectHomeScoreLineTypeDialog extends Dialog {
    public TextView mTvTitle;

    protected SelectHomeScoreLineTypeDialog(Context context) {
        super(context);
    }
}
