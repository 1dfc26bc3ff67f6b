/*
 * Wraps a plain Dialog around an inflated layout with a text area, a close button and an open-VIP
 * button, and forwards the two button clicks to a ConversationListener. Callers construct it with
 * an Activity and must call build() before anything else, because build() creates the views and
 * the Dialog that show(), dismiss() and the setters act on. The content text, the gravity and the
 * listener are set afterwards. onClick maps each button id to one listener method.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lb.ykzyonline.R;

public class ConversationDialog implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public View rootView;
    public TextView contentView;
    public ConversationDialog.ConversationListener listener;
    public Button closeButton, openVipButton;

    /**
     * 构造函数
     */
    public ConversationDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * 创建弹窗
     */
    public ConversationDialog build() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_conversation, null);
        contentView = rootView.findViewById(R.id.commondialog_tv);
        closeButton = rootView.findViewById(R.id.commondialog_close);
        // Both buttons share this object as their click handler, and onClick tells them apart by
        // view id.
        closeButton.setOnClickListener(this);
        openVipButton = rootView.findViewById(R.id.commondialog_openvip);
        openVipButton.setOnClickListener(this);

        // The Dialog is created only here, so show() and dismiss() do nothing until build() has
        // run.
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(rootView);
        return this;
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Takes a string resource id, not text. It needs build() to have run first, since
     * openVipButton is only assigned there.
     */
    public void setOpenVipText(int openVip) {
        openVipButton.setText(openVip);
    }

    public void setContentGravity(int gravity) {
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
    }

    /**
     * 设置弹窗的回调
     */
    public void setListener(ConversationDialog.ConversationListener listener) {
        this.listener = listener;
    }

    /**
     * 设置弹窗的提示内容
     */
    public void setContentText(String content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    /**
     * 显示弹窗
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // A click with no listener set is dropped. Neither branch dismisses the dialog, so the
        // listener must call dismiss() if the dialog should close.
        switch (v.getId()) {
            case R.id.commondialog_close:
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.commondialog_openvip:
                if (listener != null) {
                    listener.onOpenVip();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹窗的监听器
     */
    public interface ConversationListener {
        /**
         * 点击开通vip
         */
        void onOpenVip();

        /**
         * 点击关闭
         */
        void onClose();
    }

}
