/*
 * Dialog subclass whose only constructor passes a null context.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;

public class CloseVipTipDialog extends Dialog {
    protected CloseVipTipDialog(){
        super(null);
    }
}
