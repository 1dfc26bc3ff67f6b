/*
 * A consent dialog showing one sentence in which the two bracketed titles are coloured, tappable
 * links that open in-app web pages. It also has agree and decline buttons. Agree only notifies the
 * listener set through setListener and leaves closing the dialog to that listener, while decline
 * dismisses the dialog itself. Both the links and the colours use the context stored at
 * construction.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.NormalWebActivity;

public class LoginAgreeDialog extends Dialog {


    @BindView(R.id.id_tv_content)
    public TextView mTvContent;
    public AgreeListener listener;
    public Context context;

    public LoginAgreeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_agree);
        ButterKnife.bind(this);
        // Span offsets are end-exclusive. Range 6 to 12 covers 《用户协议》 at characters 6 to 11, and
        // 13 to 19 covers 《隐私政策》 at characters 13 to 18, brackets included, so any change to this
        // sentence needs all four offsets recounted.
        SpannableString spannableString = new SpannableString("请阅读并同意《用户协议》和《隐私政策》, 点击同意将自动登陆。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NormalWebActivity.start(context, "https://app.example/agreement/terms.html", "用户协议");
            }
        }, 6, 12, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NormalWebActivity.start(context, "https://app.example/agreement/privacy.html", "隐私政策");

            }
        }, 13, 19, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without a movement method the clickable spans never receive taps, and a transparent
        // highlight stops a coloured block from flashing behind a link when it is pressed.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setHighlightColor(Color.TRANSPARENT);
        // Recolours the same two ranges as the links so that both titles show in the app's accent
        // colour.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c2a89ff)), 6, 12, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c2a89ff)), 13, 19, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvContent.setText(spannableString);
    }

    @OnClick({R.id.id_sl_agree, R.id.id_sl_noagree})
    public void OnClick(View view) {
        // Both buttons share this handler, so the view id decides which branch runs.
        switch (view.getId()) {
            case R.id.id_sl_agree:
                // With no listener set, tapping agree does nothing at all, not even closing the
                // dialog.
                if (listener != null){
                    listener.onAgree();
                }
                break;
            case R.id.id_sl_noagree:
                dismiss();
                break;
        }
    }

    public interface AgreeListener {

        void onAgree();

    }

    /**
     * Can be called before or after the dialog is shown, and it only needs to be in place by the
     * time agree is tapped.
     */
    public void setListener(AgreeListener listener) {
        this.listener = listener;
    }
}
