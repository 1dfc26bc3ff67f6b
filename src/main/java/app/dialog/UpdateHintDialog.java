/*
 * Dialog that lists update details from an UpdataShowBean: an update time and three further
 * values, each shown as text. The MainActivity constructor applies the myDialog style and stores
 * the bean, and onCreate reads the bean when the dialog is first created. Tapping the root layout
 * dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.MainActivity;
import com.alvabex.treasy.bean.UpdataShowBean;

public class UpdateHintDialog extends Dialog  implements View.OnClickListener {

    private TextView timeText;
    private TextView yxText;
    private TextView zsText;
    private TextView zyText;
    private UpdataShowBean updateData;


    /**
     * Leaves updateData unset; the other constructor supplies it, and onCreate depends on it.
     */
    public UpdateHintDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Activity activity = (Activity) context;
    }

    public UpdateHintDialog(MainActivity activity, UpdataShowBean updateData){
        this(activity, R.style.myDialog);
        this.updateData = updateData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_hirt);
        // Lets the back key cancel the dialog, in addition to the tap on the layout below.
        setCancelable(true);
        //点击灰色区域消失
        LinearLayout layout = findViewById(R.id.id_ll_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        timeText = findViewById(R.id.tv1);
        yxText = findViewById(R.id.tv2);
        zsText = findViewById(R.id.tv3);
        zyText = findViewById(R.id.tv4);

        // Concatenating with an empty string turns each value into text whatever its type, so a
        // null field shows as the text null.
        timeText.setText(""+updateData.getUpdate_time());
        yxText.setText(""+updateData.getUp_yx());
        zsText.setText(""+updateData.getUp_zs());
        zyText.setText(""+updateData.getUp_zy());
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
    }


}
