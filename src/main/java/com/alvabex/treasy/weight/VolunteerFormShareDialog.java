/*
 * Dialog subclass whose only member is a protected constructor that passes null to Dialog.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;

public class VolunteerFormShareDialog extends Dialog {

    protected VolunteerFormShareDialog() {
        super(null);
    }
}
