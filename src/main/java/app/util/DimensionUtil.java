/*
 * Converts dp to pixels with the app's display metrics and truncates the result: 10 dp at density
 * 2.75 gives 27.
 */
package app.util;

import android.util.TypedValue;

import com.blankj.utilcode.util.Utils;
public class DimensionUtil {

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Utils.getApp().getResources().getDisplayMetrics());
    }

}
