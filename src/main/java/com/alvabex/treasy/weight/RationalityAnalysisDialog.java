/*
 * Declares a Dialog subclass whose only constructor passes a null Context.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;

public class RationalityAnalysisDialog extends Dialog {
    protected RationalityAnalysisDialog() {
        super(null);
    }

}
