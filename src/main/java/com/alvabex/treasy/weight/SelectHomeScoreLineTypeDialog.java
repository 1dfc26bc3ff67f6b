package com.alvabex.treasy.weight;

import android.app.Dialog;
import android.widget.TextView;

public class SelectHomeScoreLineTypeDialog extends Dialog {
    public TextView mTvTitle;

    protected SelectHomeScoreLineTypeDialog() {
        super(null);
    }
}
