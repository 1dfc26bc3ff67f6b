/*
 * Dialog that states the daily cap on changing scores and subject choices. The cap text depends on
 * the login state's VIP flag, and the confirm view only dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;

import app.config.LoginManager;

public class CountLimitDialog extends Dialog {
    public TextView hintView;

    public CountLimitDialog(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public CountLimitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_noedit_count);

        hintView = findViewById(R.id.tv_hint);

        // VIP users read a limit of 10 changes per day and all others 3. The flag is checked when
        // the content is created in onCreate, not on each later show.
        if (LoginManager.getInstance().isVip()) {
            hintView.setText("每天最多可修改10次分数和选科");
        } else {
            hintView.setText("每天最多可修改3次分数和选科");
        }

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
