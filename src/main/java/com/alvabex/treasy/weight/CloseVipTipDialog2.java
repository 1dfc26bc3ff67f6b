/*
 * Confirmation dialog whose close button takes effect only after the user ticks a selection row.
 * The content text is formatted with the logged-in user's province. Tapping the row flips a flag
 * that swaps the checkbox image and the close-button colour. Close then dismisses the dialog and
 * finishes the host activity, while cancel only dismisses.
 */
package com.alvabex.treasy.weight;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lb.ykzyonline.R;

import app.config.LoginManager;

public class CloseVipTipDialog2 extends Dialog {
    @BindView(R.id.id_tv_content)
    public TextView mTvContent;
    @BindView(R.id.id_iv_select)
    public ImageView mIvSelect;
    @BindView(R.id.tv_dj_time)
    public TextView mTvDjTime;
    @BindView(R.id.id_tv_close)
    public TextView mTvClose;
    /**
     * Starts false, so the close button does nothing until the row has been tapped once.
     */
    public boolean selected;
    public Activity activity;

    public CloseVipTipDialog2(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_vip_tip2);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        // Needs a logged-in user with user info loaded; the province fills the placeholder in
        // close_vip_tip_str.
        mTvContent.setText(String.format(activity.getString(R.string.close_vip_tip_str), LoginManager.getInstance().getUserInfo().getProvince()));
    }

    /**
     * Works only after onCreate has bound the views, that is once the dialog is shown; before that
     * the field is null.
     */
    public void setDjTime(String djTime) {
        mTvDjTime.setText(djTime);
    }

    @OnClick({R.id.id_tv_close, R.id.id_tv_cancel, R.id.linera_select})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.linera_select:
                // Each tap flips the flag and updates the checkbox image and the close text colour
                // together, so they always match the flag.
                if (selected) {
                    mIvSelect.setBackgroundResource(R.drawable.icon_vip_closevip_unselect);
                    selected = false;
                    mTvClose.setTextColor(ContextCompat.getColor(activity, R.color.ccbcbcb));
                } else {
                    mIvSelect.setBackgroundResource(R.drawable.icon_vip_closevip_select);
                    selected = true;
                    mTvClose.setTextColor(ContextCompat.getColor(activity, R.color.c323232));
                }
                break;
            case R.id.id_tv_close:
                // While the flag is unset the tap is ignored; once it is set, the dialog is
                // dismissed before the host activity is finished.
                if (selected) {
                    dismiss();
                    activity.finish();
                }
                break;
        }
    }
}
