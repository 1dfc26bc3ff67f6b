/*
 * Non-cancelable dialog about orders. Both buttons set the MMKV flag spf_order_info to false and
 * dismiss the dialog, and the go-order button also opens ExoOrderListActivity from the host
 * Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ExoOrderListActivity;
import com.tencent.mmkv.MMKV;

public class OrderInfoDialog extends Dialog implements View.OnClickListener {

    public Activity activity;

    public OrderInfoDialog(@NonNull Context context) {
        this(context, R.style.myDialog);
    }

    public OrderInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity, since it is cast here and later used to start the order
        // list screen.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_is_no_info_order);
        setCancelable(false);

        findViewById(R.id.id_tv_qx).setOnClickListener(this);
        findViewById(R.id.id_tv_go_order).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_tv_qx) {
            // The flag is cleared in each branch before dismissing, so it ends up false whichever
            // button was pressed.
            MMKV.defaultMMKV().encode("spf_order_info", false);
            dismiss();
        } else if (id == R.id.id_tv_go_order) {
            MMKV.defaultMMKV().encode("spf_order_info", false);
            ExoOrderListActivity.start(activity);
            dismiss();
        }
        dismiss();
    }
}
