// Stand-in for AndroidAutoSize (me.jessyan:autosize:1.2.1), which is not served: the adaptation settings (design size, screen size, stopped or not); the design size starts as the screen's own size in dp, so adapting keeps the system density.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private volatile boolean isStop;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    public int getDesignWidthInDp() {
        if (mDesignWidthInDp <= 0) {
            // The library takes this from manifest meta-data; here an unset size is computed once
            // from the display, e.g. 1080 px at density 2.75 gives 393.
            mDesignWidthInDp = Math.round(metrics().widthPixels / metrics().density);
        }
        return mDesignWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        if (designWidthInDp <= 0) {
            throw new IllegalArgumentException("designWidthInDp must be > 0");
        }
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        if (mDesignHeightInDp <= 0) {
            mDesignHeightInDp = Math.round(metrics().heightPixels / metrics().density);
        }
        return mDesignHeightInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        if (designHeightInDp <= 0) {
            throw new IllegalArgumentException("designHeightInDp must be > 0");
        }
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    public boolean isStop() {
        return isStop;
    }

    /** Stops adaptation; the activity keeps the system density. */
    public void stop(Activity activity) {
        // Ignores the activity; the library also cancels that activity's adaptation.
        isStop = true;
    }

    public void restart() {
        isStop = false;
    }
}
