// Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1), which is not served: converts a Resources' density to the design size; here that keeps the system density, so nothing changes.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** No scaling is done here: the system density stays as it is. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
