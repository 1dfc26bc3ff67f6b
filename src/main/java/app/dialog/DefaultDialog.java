/*
 * Dialog with no content of its own that only fixes the common_dialog theme; callers supply the
 * layout.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;

public class DefaultDialog extends Dialog {
    public DefaultDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }
}
