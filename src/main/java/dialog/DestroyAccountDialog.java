/*
 * Dialog in the myDialog style that inflates dialog_destroy_account in onCreate and sends taps on
 * tv_agree and tv_cancel, via onClick, to the DialogCallback passed to setListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;

/**
 * 注销账号: asks before account deletion. Both buttons only report their id to the listener,
 * which decides what follows and dismisses the dialog.
 */
public class DestroyAccountDialog extends Dialog implements View.OnClickListener {

    public DialogCallback<Object> listener;

    public DestroyAccountDialog(@NonNull Context context) {
        super(context, R.style.myDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_destroy_account);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public DestroyAccountDialog setListener(DialogCallback<Object> listener) {
        this.listener = listener;
        // Returns this so the call can be chained with show().
        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing and the dialog stays open.
        if (listener != null) {
            listener.onDialogButtonClick(v.getId());
        }
    }
}
