/*
 * Thin static wrappers over utilcode and View calls, so Java screens and dialogs share one way to
 * hide the keyboard, give press feedback and hide views.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Small view helpers shared by screens and dialogs.
 */
public class ViewUtils {

    /** Closes the soft keyboard that is open for the window holding view. */
    public static void hideKeyboard(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    /** Shrinks the view a little while it is pressed. */
    public static void applyPressEffect(View view) {
        ClickUtils.applyPressedViewScale(view);
    }

    /** A settings row: darkens while pressed; its label keeps the row's enabled state. */
    public static void applyItemStyle(Activity activity, View row, TextView label) {
        // Darkens the row's background while it is pressed.
        ClickUtils.applyPressedBgDark(row);
        // The state is copied once, so a later row.setEnabled call does not change the label.
        label.setEnabled(row.isEnabled());
    }

    /** A radio button used as a text tab: no round button drawable. */
    public static void setupView(View view) {
        // Views that are not CompoundButtons are left unchanged. Passing null removes the round
        // indicator and leaves only the text.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setButtonDrawable(null);
        }
    }

    /** Hides the view (GONE). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
