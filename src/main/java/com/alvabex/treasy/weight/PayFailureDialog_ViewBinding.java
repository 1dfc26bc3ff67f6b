/*
 * Binds PayFailureDialog's views: it looks up tv_lx_service, img_close, tv_jixu and tv_complete in
 * the source view, assigns tvLx, and sends every click to target.onClick. The found views are kept
 * in fields so that unbind can remove their listeners and drop the references, which releases the
 * dialog.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class PayFailureDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public PayFailureDialog target;

    public View viewTvLxService;
    public View viewImgClose;
    public View viewTvJixu;
    public View viewTvComplete;

    @UiThread
    public PayFailureDialog_ViewBinding(PayFailureDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_lx_service, "field 'tvLx' and method 'onClick'");
        target.tvLx = Utils.castView(view, R.id.tv_lx_service, "field 'tvLx'", TextView.class);
        viewTvLxService = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled, so a quick double tap does not start two requests or two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jixu, "method 'onClick'");
        viewTvJixu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        viewTvComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws instead of silently doing nothing.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        PayFailureDialog target;
        target = this.target;
        this.target = null;

        // Clearing tvLx means the dialog no longer holds the view after unbinding.
        target.tvLx = null;

        viewTvLxService.setOnClickListener(null);
        viewTvLxService = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewTvJixu.setOnClickListener(null);
        viewTvJixu = null;
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
    }
}
