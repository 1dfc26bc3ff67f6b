/*
 * Bottom-sheet dialog for sharing an ExamVideoBean. Each platform row sends a web link built from
 * the video's source through the Umeng ShareAction, and the copy row puts the same link on the
 * clipboard. onCreate inflates the layout, binds the views and stretches the window across the
 * display at the bottom. It then installs touch listeners, which need the bound fields, so that
 * order matters. Every action in OnClick, cancel included, ends with dismiss.
 */
package com.alvabex.treasy.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.ExamVideoBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URLEncoder;

public class VideoShareDialog extends Dialog {

    private Activity activity;
    private ExamVideoBean videoBean;

    /**
     * Rows come in pairs. The mLl view takes clicks and touches, and the matching mRl view only
     * changes its background to show the pressed state.
     */
    @BindView(R.id.id_ll_wechat)
    LinearLayoutCompat mLlWeChat;
    @BindView(R.id.id_rl_wechat)
    RelativeLayout mRlWechat;
    @BindView(R.id.id_ll_wechat_friend)
    LinearLayoutCompat mLlWechatFriend;
    @BindView(R.id.id_rl_wechat_friend)
    RelativeLayout mRlWechatFriend;
    @BindView(R.id.id_ll_dingding)
    LinearLayoutCompat mLlDingding;
    @BindView(R.id.id_rl_dingding)
    RelativeLayout mRlDingding;
    @BindView(R.id.id_ll_qq)
    LinearLayoutCompat mLlQq;
    @BindView(R.id.id_rl_qq)
    RelativeLayout mRlQq;
    @BindView(R.id.id_ll_copy)
    LinearLayoutCompat mLlCopy;
    @BindView(R.id.id_rl_copy)
    RelativeLayout mRlCopy;


    public VideoShareDialog(@NonNull Activity context, ExamVideoBean bean) {
        super(context);
        activity = context;
        videoBean = bean;
    }

    /**
     * Each platform case turns its SHARE_MEDIA constant into the platform value via
     * toSnsPlatform().mPlatform, hands it to share3, and then dismisses.
     */
    @OnClick({R.id.id_ll_wechat, R.id.id_ll_wechat_friend, R.id.id_ll_qq, R.id.id_ll_dingding, R.id.id_ll_copy, R.id.id_tv_cancel})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.id_ll_wechat:
                share3(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform);
                dismiss();
                break;
            case R.id.id_ll_wechat_friend:
                share3(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform);
                dismiss();
                break;
            case R.id.id_ll_qq:
                share3(SHARE_MEDIA.QQ.toSnsPlatform().mPlatform);
                dismiss();
                break;
            case R.id.id_ll_dingding:
                share3(SHARE_MEDIA.DINGTALK.toSnsPlatform().mPlatform);
                dismiss();
                break;
            case R.id.id_ll_copy:
                buildShareUrl();
                // The clipboard receives the same link that share3 sends, with "Label" as the
                // clip's description.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label",buildShareUrl());
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
                dismiss();
                break;
            case R.id.id_tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Puts the video's dsp_src, URL-encoded, into the src query parameter of a fixed share page
     * and logs the result. For example, a source "a b&c" becomes ?src=a+b%26c, because URLEncoder
     * turns spaces into + and & into %26. The one-argument encode uses the platform default
     * charset.
     */
    private String buildShareUrl() {
        String query = "?src=" + URLEncoder.encode(videoBean.getDsp_src());
        String result =  "https://share.example/page/video.html" + query;
        LogUtils.e(result);
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_volunteer_form);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        // Bottom gravity plus a width equal to the display width in pixels makes a full-width
        // sheet pinned to the bottom. setAttributes is needed for the changed params to take
        // effect.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        lp = window.getAttributes();
        lp.width = d.getWidth();
        window.setAttributes(lp);

        // Runs after binding, because the listeners reference the bound row fields.
        setupTouchFeedback();
    }

    /**
     * Each listener switches the inner RelativeLayout to the pressed background on ACTION_DOWN and
     * back on ACTION_UP or ACTION_CANCEL. Returning false leaves the event unconsumed, so the
     * row's own click handling still runs and OnClick fires.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchFeedback() {
        mLlWeChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRlWechat.setBackgroundResource(R.drawable.shape_volunteer_form_share_press_item_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                    // Sharing the reset with ACTION_CANCEL means a gesture taken over by a parent
                    // does not leave the row looking pressed.
                    case MotionEvent.ACTION_CANCEL:
                        mRlWechat.setBackgroundResource(R.drawable.shape_volunteer_form_item_bg);
                }
                return false;
            }
        });

        mLlWechatFriend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRlWechatFriend.setBackgroundResource(R.drawable.shape_volunteer_form_share_press_item_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRlWechatFriend.setBackgroundResource(R.drawable.shape_volunteer_form_item_bg);

                }
                return false;
            }
        });

        mLlCopy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRlCopy.setBackgroundResource(R.drawable.shape_volunteer_form_share_press_item_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRlCopy.setBackgroundResource(R.drawable.shape_volunteer_form_item_bg);
                }
                return false;
            }
        });

        mLlDingding.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRlDingding.setBackgroundResource(R.drawable.shape_volunteer_form_share_press_item_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRlDingding.setBackgroundResource(R.drawable.shape_volunteer_form_item_bg);
                }
                return false;
            }
        });

        mLlQq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mRlQq.setBackgroundResource(R.drawable.shape_volunteer_form_share_press_item_bg);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mRlQq.setBackgroundResource(R.drawable.shape_volunteer_form_item_bg);
                }
                return false;
            }
        });
    }


    /**
     * Only errors are acted on: the message is passed to LogUtils.k and may be null. Start, result and
     * cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Wraps the share link in a UMWeb with the video's title, the app icon as thumbnail and a
     * fixed description, then shares it to the given platform. Outcomes are reported to
     * shareListener.
     */
    public void share3(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(buildShareUrl());
        web.setTitle(videoBean.getTitle());//标题
        web.setThumb(new UMImage(activity, R.mipmap.icon_nocorner));  //缩略图
        web.setDescription("快来查看高考招生指南!");//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }
}
