/*
 * Gives every screen a shared startup and teardown path. onCreate runs the auto-size setup before
 * super.onCreate. When getLayoutId is nonzero, it then sets the layout, binds views with
 * ButterKnife, finds the toolbar and title view, and configures the status bar. Finally it calls
 * initParams, initPresenter and initData in that order. onDestroy unbinds the views and disposes
 * the shared RxJava container, while getResources and finish add density adaptation and keyboard
 * hiding to the platform calls.
 */
package com.alvabex.treasy.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.ykzyonline.R;

import app.util.AsyncRunner;
import app.util.AutoSizeHelper;

import me.jessyan.autosize.AutoSizeCompat;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView titleView;
    /**
     * Holds subscriptions for the activity's lifetime; onDestroy disposes it and sets it to null,
     * so nothing may be added to it after onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Toolbar toolbar;
    public ImmersionBar immersionBar;
    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AutoSizeHelper.toggleAutoSize(this);
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips binding, toolbar and status bar setup, leaving unbinder, toolbar
        // and titleView null, while the three init hooks below still run.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
            // initToolbar runs first so that initImmersionBar can pass the toolbar it found to
            // titleBar.
            initToolbar();
            if (useImmersionBar()) {
                initImmersionBar();
            }
        }
        initParams();
        initPresenter();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initParams();

    public abstract void initPresenter();

    public abstract void initData();

    public boolean useImmersionBar() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
        disposables.dispose();
        disposables = null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the custom title view instead of calling super, so nothing is shown when the
        // layout has no id_tv_title view.
        if (null != titleView) {
            titleView.setText(title);
        }
    }

    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont(), 0.1f);

        if (null != toolbar) {
            immersionBar.titleBar(toolbar);
        }
        immersionBar.init();
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        titleView = findViewById(R.id.id_tv_title);
        if (null != toolbar) {
            toolbar.setNavigationOnClickListener(view -> onNavigationBack(view));
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void onNavigationBack(View v) {
        onBackPressed();
    }

    /**
     * Every call posts a fresh adaptDensity task, so the global density conversion happens after
     * these Resources have already been returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        AutoSizeHelper.scheduleAdapt(this, resources);
        AsyncRunner.getInstance().post(() -> adaptDensity(resources));
        return resources;
    }

    /**
     * Static, so the lambda posted from getResources captures only the Resources and not the
     * activity.
     */
    public static void adaptDensity(Resources resources) {
        AutoSizeCompat.autoConvertDensityOfGlobal(resources);
    }

    @Override
    public void finish() {
        // KeyboardUtils.hideSoftInput runs after super.finish, so isFinishing() is already true at that point.
        super.finish();
        KeyboardUtils.hideSoftInput(this);
    }
}
