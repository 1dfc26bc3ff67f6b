/*
 * Declares a Dialog subclass whose only constructor passes a null Context.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;

public class SelectHomeScoreLineTypeDialog extends Dialog {
    protected SelectHomeScoreLineTypeDialog() {
        super(null);
    }
}
