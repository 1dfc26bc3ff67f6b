/*
 * Connects a WxLoginActivity to its inflated layout. The constructor looks up the select-icon
 * ImageView and stores it on the activity, then finds six clickable views and gives each a
 * debouncing listener that forwards the tapped view to the activity's OnClick. The clickable views
 * are kept in fields so that unbind can later detach their listeners and drop the references. The
 * constructor runs on the UI thread once the layout exists, and unbind may be called only once per
 * binding.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class WxLoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound view and the click callbacks; unbind sets it to null, which
     * is how a second unbind call is detected.
     */
    public WxLoginActivity target;

    public View tvMobileLogin;

    public View llSelectProtocol;

    public View rlBack;

    public View clLogin;

    public View tvUser;

    public View tvPrivate;

    @UiThread
    public WxLoginActivity_ViewBinding(WxLoginActivity target, View source) {
        this.target = target;

        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.id_iv_select, "field 'mIvSelect'", ImageView.class);
        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the method that needed the view, so the failure message points to OnClick.
        view = Utils.findRequiredView(source, R.id.id_tv_mobile_login, "method 'OnClick'");
        tvMobileLogin = view;
        // Each listener passes the clicked View itself, so the activity's single OnClick must
        // branch on v.getId() to tell the six views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_slect_protocol, "method 'OnClick'");
        llSelectProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
        rlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_cl_login, "method 'OnClick'");
        clLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_user, "method 'OnClick'");
        tvUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_private, "method 'OnClick'");
        tvPrivate = view;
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
        WxLoginActivity target = this.target;
        // Clearing target before touching the views means a repeated call throws here instead of
        // dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSelect = null;

        tvMobileLogin.setOnClickListener(null);
        tvMobileLogin = null;
        llSelectProtocol.setOnClickListener(null);
        llSelectProtocol = null;
        rlBack.setOnClickListener(null);
        rlBack = null;
        clLogin.setOnClickListener(null);
        clLogin = null;
        tvUser.setOnClickListener(null);
        tvUser = null;
        tvPrivate.setOnClickListener(null);
        tvPrivate = null;
    }
}
