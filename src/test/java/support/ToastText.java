/*
 * Reads toast text from Robolectric's ShadowToast and from the application's list of shown toasts,
 * idling the main looper first so that toasts posted to it get shown. A toast with no plain text
 * is read from the first TextView found depth first in its custom view.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The text of the latest toast (utilcode's ToastUtils posts it, and may show it in a view of its own). */
public final class ToastText {
    private ToastText() {
    }

    public static String latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        // With no custom view to search, the empty or null text is returned as it is.
        return toast.getView() == null ? text : textIn(toast.getView());
    }

    /** Whether a toast with that text has been shown in this test, whatever toasts came after it. */
    public static boolean shown(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // showedToast covers toasts given plain text; toasts with a custom view are matched by
        // their first TextView in the loop below.
        if (ShadowToast.showedToast(text)) {
            return true;
        }
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && text.equals(textIn(toast.getView()))) {
                return true;
            }
        }
        return false;
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
