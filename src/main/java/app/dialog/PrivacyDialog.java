/*
 * Non-cancelable consent dialog shown before the product is used. The title text holds tappable
 * user agreement and privacy policy links, and a second paragraph about third-party SDK sharing
 * carries another privacy policy link. Each link opens an in-app web page. Confirming stores
 * spf_privacy as true in MMKV and then calls onAgree, while cancelling only calls onRefuse and
 * writes nothing. Either way the dialog dismisses itself after the listener returns.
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

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    public AgreementListener listener;
    public Activity activity;
    public TextView titleView, messageView;

    public PrivacyDialog(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The cast requires an Activity context. That Activity is what the link spans start the
        // web pages from.
        activity = (Activity) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        setCancelable(false);
        titleView = findViewById(R.id.id_tv_click);
        messageView = findViewById(R.id.tv_textview2);

        // titleView is set once and then appended to, so the order of setText and the append calls
        // decides where each link appears in the sentence.
        titleView.setText("在使用本产品之前，请您阅读本产品相关的");
        SpannableString ss0 = new SpannableString("《用户协议》");
        ss0.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                NormalWebActivity.start(getActivity(PrivacyDialog.this), "https://docs.example/agreement/terms.html", "用户协议");
            }
        }, 0, ss0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.append(ss0);
        titleView.append("和");
        SpannableString ss2 = new SpannableString("《隐私政策》");
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                NormalWebActivity.start(getActivity(PrivacyDialog.this), "https://docs.example/agreement/privacy.html", "隐私政策");
            }
        }, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.append(ss2);
        titleView.append("，点击“同意”表示您已经完全清楚并接受各条款。");

        // Needed so that taps on the ClickableSpans reach their onClick.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());

        messageView.setText("4." +
                "未经您的授权同意，我们不会和任何第三方共享您的个人信息。" +
                " 我们的产品中接入的第三方SDK类服务商的具体信息，请您查阅");
        // The leading space is inside the SpannableString, so the span from 0 to its length makes
        // that space part of the tappable area too.
        SpannableString span = new SpannableString(" 《隐私政策》");
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                NormalWebActivity.start(getActivity(PrivacyDialog.this), "https://docs.example/agreement/privacy.html", "隐私政策");
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.append(span);
        messageView.append("。");


        // The second paragraph needs its own movement method for its link to respond.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.id_sl_confirm).setOnClickListener(this);
        findViewById(R.id.btn_canel).setOnClickListener(this);

    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only btn_canel counts as refusal. Any other click, which in practice is id_sl_confirm,
        // records consent.
        if (v.getId() == R.id.btn_canel) {
            if (listener != null) listener.onRefuse();
        } else {
            // Consent is stored before onAgree runs, so the listener already sees spf_privacy as
            // true.
            MMKV.defaultMMKV().encode("spf_privacy", true);
            if (listener != null) listener.onAgree();
        }
        dismiss();
    }

    public static Activity getActivity(PrivacyDialog dialog) {
        return dialog.activity;
    }

    public interface AgreementListener {
        void onAgree();

        void onRefuse();
    }

}
