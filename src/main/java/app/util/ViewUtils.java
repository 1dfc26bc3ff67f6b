package app.util;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Small view helpers shared by screens and dialogs.
 */
public class ViewUtils {

    /** Closes the soft keyboard that is open for the window holding view. */
    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
