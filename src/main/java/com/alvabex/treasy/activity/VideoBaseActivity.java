/*
 * Base activity for screens that host a player of type T. onCreate sets the content view from
 * getLayoutId, or from createContentView when that returns 0. It then sets up the immersive status
 * bar and calls initView. Pause, resume, destroy and back-press are forwarded to player only when
 * a subclass has assigned it.
 */
package com.alvabex.treasy.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import xyz.doikki.videoplayer.player.VideoView;

@SuppressLint("Registered")
public class VideoBaseActivity<T extends VideoView> extends AppCompatActivity {

    public T player;

    public ImmersionBar immersionBar;

    @Override
    public void onBackPressed() {
        //监听返回键，如果VideoView没有消费此事件，则关闭Activity
        if (player == null || !player.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-zero layout id takes precedence; with neither a layout id nor a view, no content
        // view is set.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else if (createContentView() != null) {
            setContentView(createContentView());
        }
        initImmersionBar();
        // initView runs after immersionBar exists, so subclasses can configure it further there.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button closes the screen, and the event still reaches the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }

    /**
     * 界面初始化操作
     */
    public void initView() {

    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.1f);
        immersionBar.init();
    }

    /**
     * 创建页面
     */
    public View createContentView() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }
}
