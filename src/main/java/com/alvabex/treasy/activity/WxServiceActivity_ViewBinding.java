/*
 * Binds WxServiceActivity to its layout. The constructor writes the QR image and text views into
 * the activity and routes debounced clicks on tv_save_qrcode to the activity's OnClick, keeping
 * that view so unbind can remove its listener. unbind nulls the activity fields and throws if it
 * is called a second time.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class WxServiceActivity_ViewBinding implements Unbinder {
    public WxServiceActivity target;

    public View tvSaveQrcode;

    @UiThread
    public WxServiceActivity_ViewBinding(WxServiceActivity target, View source) {
        this.target = target;

        target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save_qrcode, "method 'OnClick'");
        tvSaveQrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WxServiceActivity target = this.target;
        // target doubles as the bound flag; it is cleared before the views, so a repeated call
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgQrcode = null;
        target.tvText = null;

        tvSaveQrcode.setOnClickListener(null);
        tvSaveQrcode = null;
    }
}
