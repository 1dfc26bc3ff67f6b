/*
 * Supplies a video controller built on BaseVideoController that returns no layout resource id and
 * answers false to the network-warning query. It adds no other behaviour and only forwards each
 * constructor to the base class.
 */
package com.alvabex.treasy.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 仿抖音控制器
 */
public class TikTokController extends BaseVideoController {
    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A layout id of 0 means this controller names no layout resource of its own.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Always answers false when the base controller asks whether to show its network warning.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }

}
