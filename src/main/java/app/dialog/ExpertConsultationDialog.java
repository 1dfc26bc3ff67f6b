/*
 * Non-cancelable dialog offering a one-to-one expert consultation. The finish view only closes it.
 * The other view starts ExpertConsultationActivity from the host Activity and then closes it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ExpertConsultationActivity;

public class ExpertConsultationDialog extends Dialog implements View.OnClickListener {

    public Activity activity;

    public ExpertConsultationDialog(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public ExpertConsultationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, or this cast throws ClassCastException. It is kept so
        // the consultation screen can be started from it.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zj_1v1);
        // Back presses and outside touches don't close the dialog, so the two click targets are
        // the only ways out.
        setCancelable(false);

        findViewById(R.id.id_iv_finsh).setOnClickListener(this);
        findViewById(R.id.id_iv_1v1).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_iv_finsh) {
            dismiss();
        } else if (id == R.id.id_iv_1v1) {
            ExpertConsultationActivity.start(activity);
            dismiss();
        }
        dismiss();
    }




}
