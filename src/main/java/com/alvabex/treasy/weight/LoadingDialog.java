/*
 * A plain dialog that shows a message next to a Lottie animation. The message is fixed when the
 * dialog is constructed and is only put on screen in onCreate, where the animation also starts
 * playing.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.ykzyonline.R;

public class LoadingDialog extends Dialog {

    @BindView(R.id.id_tv_content)
    public TextView mTvContent;
    @BindView(R.id.loading)
    public LottieAnimationView loading;
    /**
     * Default text, which the constructor always replaces with whatever it is given, including
     * null.
     */
    public String message = "加载中";

    public LoadingDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Binding has to follow setContentView, because the required views are looked up in the
        // layout that has just been inflated.
        ButterKnife.bind(this);
        // A transparent window background leaves only the layout's own drawing visible, in place
        // of the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mTvContent.setText(message);
        loading.playAnimation();
    }
}
