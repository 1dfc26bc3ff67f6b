/*
 * Non-cancelable dialog shown when the user has not agreed to the terms. Its text says that the
 * user agreement and privacy policy must be accepted, and each title is a tappable link that opens
 * an in-app web page. The exit view finishes the host Activity. The other registered view stores
 * agreement under the MMKV key spf_privacy and then calls the NoAgreeListener. Both paths end by
 * dismissing the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.NormalWebActivity;
import com.tencent.mmkv.MMKV;

public class NoAgreeDialog extends Dialog implements View.OnClickListener {

    public NoAgreeListener listener;
    public Activity activity;
    public TextView contentView;

    public NoAgreeDialog(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public NoAgreeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Requires an Activity context. The cast fails otherwise, and the Activity is needed both
        // for finish() and for launching the web pages.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree_no);
        setCancelable(false);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        findViewById(R.id.tv_again).setOnClickListener(this);
        contentView = findViewById(R.id.no_agree_tv);
        // The message is built in pieces: setText puts in the lead-in, then each link title is
        // appended as a SpannableString whose ClickableSpan covers its whole length, joined by
        // plain text, so the call order fixes the reading order.
        contentView.setText("您需要同意");
        SpannableString ss0 = new SpannableString("《用户协议》");
        ss0.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                NormalWebActivity.start(getActivity(NoAgreeDialog.this), "https://docs.example/agreement/terms.html", "用户协议");
            }
        }, 0, ss0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(ss0);
        contentView.append("和");
        SpannableString ss2 = new SpannableString("《隐私政策》");
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                NormalWebActivity.start(getActivity(NoAgreeDialog.this), "https://docs.example/agreement/privacy.html", "隐私政策");
            }
        }, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.append(ss2);
        contentView.append("，我们才能继续为您提供服务。");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the links would do nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(NoAgreeListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Only tv_exit and tv_again are registered, so any click other than tv_exit counts as
        // reconsidering.
        if (v.getId() == R.id.tv_exit) {
            activity.finish();
        } else {
            // The flag is written before the listener runs, so onReconsider can already read it as
            // agreed.
            MMKV.defaultMMKV().encode("spf_privacy", true);
            if (listener != null) listener.onReconsider();
        }
        dismiss();
    }

    /**
     * The anonymous spans call this to get the Activity from which to start the web page.
     */
    public static Activity getActivity(NoAgreeDialog dialog) {
        return dialog.activity;
    }

    public interface NoAgreeListener {
        void onReconsider();
    }

}
