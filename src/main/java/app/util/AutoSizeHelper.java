/*
 * Tunes AutoSize's screen adaptation to the device. toggleAutoSize stops adaptation for an
 * activity whose height-to-width ratio is near square and restarts it otherwise, while
 * scheduleAdapt and applyDensity set the design size for the current orientation and then convert
 * the global density. The four dp fields hold that design size for each orientation; they start at
 * -1 and are filled from AutoSize's design and screen sizes, then reused on later calls.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CancelAdapt;

public class AutoSizeHelper {

    //屏幕像素高度
    public static double screenHeightPx;
    //屏幕像素宽度
    public static double screenWidthPx;

    /**
     * 竖屏宽 dp
     */
    public static int portraitWidthDp = -1;
    /**
     * 竖屏高 dp
     */
    public static int portraitHeightDp = -1;
    /**
     * 横屏宽 dp
     */
    public static int landscapeWidthDp = -1;
    /**
     * 横屏高 dp
     */
    public static int landscapeHeightDp = -1;

    public static void scheduleAdapt(Context context, Resources resources) {
        if (AutoSizeConfig.getInstance().isStop()) {
            return;
        }
        // Runs on the caller's thread. Nothing is applied while AutoSize is
        // stopped.
        applyDensity(context, resources);
    }

    /**
     * 按屏幕高宽比停止或恢复 AutoSize 适配
     */
    public static void toggleAutoSize(Activity activity) {
        if (activity == null) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // A normal ratio stops adaptation; any other ratio restarts it only when it is stopped, so
        // a running instance is left alone.
        if (isNormalAspectRatio(activity)) {
            config.stop(activity);
        } else {
            if (config.isStop()) {
                config.restart();
            }
        }
    }

    /**
     * Height over width is compared against the exclusive bounds 0.6 and about 1.667: 1600x1200
     * gives 1.333 and counts as normal, while 2400x1080 gives 2.22 and does not.
     */
    public static boolean isNormalAspectRatio(Context context) {
        DisplayMetrics metrics = AutoSizeHelper.getDisplayMetrics2(context);
        float aspectRatio = Float.parseFloat(String.valueOf(metrics.heightPixels))
                / Float.parseFloat(String.valueOf(metrics.widthPixels));
        //屏幕高宽比 3:5 到 5:3 从适配中排除
        return aspectRatio < 5f / 3f && aspectRatio > 3f / 5f;
    }


    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics();
    }

    /**
     * 按当前方向更新设计尺寸，并全局转换 density
     */
    public static void applyDensity(Context context, Resources resources) {
        // A context implementing CancelAdapt is skipped before the design size is touched.
        if (context == null || context instanceof CancelAdapt) {
            return;
        }
        updateDesignSize(context);
        AutoSizeCompat.autoConvertDensityOfGlobal(resources);
    }


    public static void updateDesignSize(Context context) {
        AutoSizeConfig autoSizeConfig = AutoSizeConfig.getInstance();
        // A -1 in any field means the sizes have not been computed yet.
        if (portraitWidthDp < 0 || portraitHeightDp < 0 || landscapeWidthDp < 0 || landscapeHeightDp < 0) {
            //以第一次调用时的设计尺寸为基准进行适配
            int widthDp = autoSizeConfig.getDesignWidthInDp();
            int heightDp = autoSizeConfig.getDesignHeightInDp();
            screenHeightPx = (double) autoSizeConfig.getScreenHeight();
            screenWidthPx = (double) autoSizeConfig.getScreenWidth();
            // On a portrait screen the design height is stretched to the screen's ratio: design
            // width 360 on a 1080x2400 screen gives (int)(360 * 2400 / 1080) = 800, so portrait is
            // 360x800 and landscape 800x360; on a landscape screen the configured design height is
            // kept.
            if (screenHeightPx > screenWidthPx) {//竖屏
                heightDp = (int) ((double) widthDp * (screenHeightPx / screenWidthPx));
            }
            portraitWidthDp = Math.min(heightDp, widthDp);
            portraitHeightDp = Math.max(heightDp, widthDp);
            landscapeWidthDp = Math.max(heightDp, widthDp);
            landscapeHeightDp = Math.min(heightDp, widthDp);
        }
        Resources resources = context.getApplicationContext().getResources();
        int orientation = resources.getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            autoSizeConfig.setDesignWidthInDp(portraitWidthDp);
            autoSizeConfig.setDesignHeightInDp(portraitHeightDp);
        } else { //横屏
            autoSizeConfig.setDesignWidthInDp(landscapeWidthDp);
            autoSizeConfig.setDesignHeightInDp(landscapeHeightDp);
        }
    }

}
