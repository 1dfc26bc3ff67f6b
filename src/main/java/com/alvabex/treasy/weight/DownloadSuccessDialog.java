/*
 * Plain Dialog with a progress panel and a success panel that the caller switches between.
 * onCreate inflates the layout, clears the window background and looks up the views into public
 * fields. setVideo, the show methods and setDownloadInfo all write through those fields, so they
 * rely on onCreate having run. The close text only dismisses, so the same instance can be shown
 * again for the next download.
 */
package com.alvabex.treasy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.bean.ExamVideoBean;

/**
 * Progress of a video download, then its success. Created once by TikTok3Activity and shown again
 * for each download; call setVideo and the show* methods after show().
 */
public class DownloadSuccessDialog extends Dialog {

    public ImageView mIvCover;
    public TextView mTvTitle;
    public LinearLayout mLlDownloading;
    public ProgressBar mPbDownload;
    public TextView mTvDownloadInfo;
    public LinearLayout mLlSuccess;

    public DownloadSuccessDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_success);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mIvCover = findViewById(R.id.id_iv_cover);
        mTvTitle = findViewById(R.id.id_tv_title);
        mLlDownloading = findViewById(R.id.id_ll_downloading);
        mPbDownload = findViewById(R.id.id_pb_download);
        mTvDownloadInfo = findViewById(R.id.id_tv_download_info);
        mLlSuccess = findViewById(R.id.id_ll_success);
        findViewById(R.id.id_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setVideo(ExamVideoBean video) {
        mTvTitle.setText(video.getTitle());
        Glide.with(getContext()).load(video.getDspfm_src()).into(mIvCover);
    }

    public void showDownloading() {
        // Resets the bar to 0 so a reused dialog does not start from the last download's progress.
        // It also switches back from the success panel.
        mPbDownload.setProgress(0);
        mTvDownloadInfo.setText("下载中");
        mLlDownloading.setVisibility(View.VISIBLE);
        mLlSuccess.setVisibility(View.GONE);
    }

    /**
     * Only swaps the panels; the bar and info text keep their last values while hidden.
     */
    public void showDownloadSuccess() {
        mLlDownloading.setVisibility(View.GONE);
        mLlSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * percent goes to the ProgressBar unchanged, so it is read against the bar's max from the
     * layout, and text replaces the info line.
     */
    public void setDownloadInfo(int percent, String text) {
        mPbDownload.setProgress(percent);
        mTvDownloadInfo.setText(text);
    }
}
