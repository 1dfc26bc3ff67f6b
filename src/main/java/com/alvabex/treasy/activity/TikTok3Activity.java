/*
 * Shows a vertically paged list of exam videos with one shared VideoView, which is moved into
 * whichever page is selected and streamed through a proxy cache. That cache's preloading pauses
 * while the pager moves and resumes when it settles. initView takes the starting list, index and
 * page number from the launch intent, and further pages of 20 are fetched as the user nears the
 * end of the list. A page's download action asks for storage permission and then starts an Aria
 * download. Its callbacks drive a DownloadSuccessDialog, and on completion the file is registered
 * with the media store.
 */
package com.alvabex.treasy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.adapter.Tiktok3Adapter;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ExamVideoBean;
import com.alvabex.treasy.weight.DownloadSuccessDialog;
import com.alvabex.treasy.weight.LoadingDialog;
import com.alvabex.treasy.weight.TikTokController;
import com.alvabex.treasy.weight.VideoReportDialog;
import com.alvabex.treasy.weight.VideoShareDialog;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.PlayerUtils;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import cache.ProxyCacheServer;
import cache.ViewCleaner;

import render.RenderFactory;

import permission.PermissionCallback;
import permission.PermissionHelper;

import xyz.doikki.videoplayer.player.VideoView;

public class TikTok3Activity extends VideoBaseActivity<VideoView> implements DownloadTaskListener {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TikTokController controller;

    public ViewPager2 viewPager;
    public Tiktok3Adapter adapter;
    public List<ExamVideoBean> videoList = new ArrayList<>();
    public ProxyCacheServer proxyCache;
    /**
     * Page the shared player is attached to; set only by playItem, compared in onPageSelected to
     * skip reselecting the same page, and used as the anchor for the preload calls.
     */
    public int currentPosition;
    /**
     * Id of the latest Aria download; stays 0 until one is created, which onDestroy checks before
     * cancelling.
     */
    public long downloadId;
    /**
     * Last page number requested from the server; it is incremented before each request and
     * stepped back when the request fails or yields null, so the same page is asked for again next
     * time.
     */
    public int pageIndex = 1;
    /**
     * Video whose download was last requested; onPre hands it to the dialog.
     */
    public ExamVideoBean selectedVideo;
    public DownloadSuccessDialog successDialog;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiktok3;
    }


    public final void initViewPager() {
        viewPager = findViewById(R.id.vp2);
        // Keeps four pages on each side of the current one bound, so nearby holders stay among the
        // RecyclerView children that playItem searches.
        viewPager.setOffscreenPageLimit(4);
        adapter = new Tiktok3Adapter(videoList);
        adapter.setListener(new Tiktok3Adapter.TikTokActionListener() {
            @Override
            public void share(ExamVideoBean examVideoBean) {
                new VideoShareDialog(TikTok3Activity.this, examVideoBean).show();
            }

            @Override
            public void report(ExamVideoBean examVideoBean) {
                new VideoReportDialog(TikTok3Activity.this, examVideoBean).show();
            }

            @Override
            public void download(ExamVideoBean examVideoBean) {
                selectedVideo = examVideoBean;
                // The rationale check is true after an earlier denial, so instead of asking again
                // the user is offered the app's system settings page; otherwise the helper
                // requests both storage permissions.
                if (ActivityCompat.shouldShowRequestPermissionRationale(TikTok3Activity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(TikTok3Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    new AlertDialog.Builder(TikTok3Activity.this)
                            .setMessage("需要开启存储卡权限才能使用此功能")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create()
                            .show();
                } else {
                    PermissionHelper.with(TikTok3Activity.this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> list, boolean flag) {
                                    ToastUtils.showShort("需要存储卡权限");
                                }

                                @Override
                                public void onGranted(List<String> list, boolean allGranted) {
                                    // Only starts when both permissions were granted; the file
                                    // goes to Download/<video_id>.mp4 on external storage, and the
                                    // returned id is kept so the task can be cancelled later.
                                    if (allGranted) {
                                        downloadId = Aria.download(TikTok3Activity.this)
                                                .load(examVideoBean.getDsp_src())
                                                .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/Download/" + examVideoBean.getVideo_id() + ".mp4")
                                                .create();
                                    }
                                }
                            });


                }
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public int previousPage;
            public boolean scrollBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                // The page current when a drag begins is the reference for the direction computed
                // in onPageScrolled.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    previousPage = viewPager.getCurrentItem();
                }
                // Preloading around currentPosition pauses during any drag or settle and resumes
                // once the pager is idle, passing the last scroll direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyCache.resumePreload(currentPosition, scrollBackward);
                } else {
                    proxyCache.pausePreload(currentPosition, scrollBackward);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the lower page of the pair on screen, so it falls below previousPage
                // only when moving backward, which sets the flag; while it equals previousPage the
                // flag keeps its previous value.
                if (position == previousPage) return;
                scrollBackward = position < previousPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Also skips the first selection of page 0, since currentPosition starts at 0;
                // initView plays that page directly instead.
                if (position == currentPosition) {
                    return;
                }
                // Posted so the pager has laid out the new page first and its holder is among the
                // children playItem searches.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        playItem(position);
                        ApiRequests.recordUserVideoView(TikTok3Activity.this, videoList.get(position).getVideo_id());
                        if (Aria.download(this).load(downloadId).isRunning()) {
                            Aria.download(this).load(downloadId).cancel();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
                // Prefetches when the second-to-last item is selected: with 20 items loaded,
                // selecting index 18 requests the next page.
                if (position == videoList.size() - 2) {
                    pageIndex++;
                    loadVideoPage();
                }

            }
        });
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    public final void loadVideoPage() {
        // Requests page pageIndex with 20 items, passing 0 unchanged as the first filter argument.
        ApiRequests.getExamVideos(TikTok3Activity.this, 0, pageIndex, 20, new ResultCallback<BaseBean<List<ExamVideoBean>>>() {
            @Override
            public void onError(ApiException e) {
                pageIndex--;
            }

            @Override
            public void onSuccess(BaseBean<List<ExamVideoBean>> listBaseBean) {
                if (listBaseBean != null) {
                    // Appends after the current end and notifies only the inserted range, so
                    // existing pages keep their holders and the player stays attached.
                    int start = videoList.size();
                    videoList.addAll(listBaseBean.getData());
                    adapter.notifyItemRangeInserted(start, videoList.size() - start);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    public final void initPlayer() {
        // A single looping player is created once and reused for every page; playItem moves it
        // between containers.
        player = new VideoView(this);
        player.setLooping(true);
        player.setRenderViewFactory(RenderFactory.create());
        controller = new TikTokController(this);
        player.setVideoController(controller);
    }

    public final void playItem(int position) {
        // Each item view carries its ViewHolder as its tag, holding the adapter position it was
        // bound to; the loop finds the child showing the requested position. If none matches,
        // nothing plays and currentPosition stays unchanged.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) itemView.getTag();
            if (viewHolder.position == position) {
                // The player is released and detached from its old container before being added to
                // the new one, because a view can have only one parent.
                player.release();
                PlayerUtils.removeViewFromParent(player);
                ExamVideoBean examVideoBean = videoList.get(position);
                // Plays the proxy URL rather than the source, so playback reads through the cache
                // that the preloading fills.
                String proxyUrl = proxyCache.getPlayUrl(examVideoBean.getDsp_src());
                player.setUrl(proxyUrl);
                controller.addControlComponent(viewHolder.tiktokView, true);
                // Inserted at index 0, so the player sits beneath the page's other children, such
                // as the controls view.
                viewHolder.container.addView(player, 0);
                player.start();
                currentPosition = position;
                break;
            }
        }
    }

    public void addData(View view) {
        // Loads the next page on demand, in the same way as the automatic prefetch.
        pageIndex++;
        loadVideoPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class has already released the player; only a download that was actually
        // created is cancelled, and the listener registered in initView is removed.
        if (downloadId != 0) {
            Aria.download(this).load(downloadId).cancel();
        }
        Aria.download(this).unRegister();
        proxyCache.removeAllPreloadTask();
        ViewCleaner.clear(this);
        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
    }

    @Override
    public void initView() {
        // Runs from the base onCreate after the content view is set. Aria must be registered
        // before any download starts, and the pager is built before the list is filled.
        super.initView();
        Aria.download(this).register();
        toolbar = findViewById(R.id.id_toolbar);
        initViewPager();
        initPlayer();
        proxyCache = ProxyCacheServer.getInstance(this);
        Intent intent = getIntent();
        int index = intent.getIntExtra("index", 0);
        pageIndex = intent.getIntExtra("page_index", 1);
        // The intent must carry a non-empty "video_list" whose size exceeds "index"; otherwise the
        // cast or the get below throws.
        videoList.addAll((List<ExamVideoBean>) intent.getSerializableExtra("video_list"));
        ApiRequests.recordUserVideoView(TikTok3Activity.this, videoList.get(index).getVideo_id());
        ApiRequests.recordExamVideoView(TikTok3Activity.this, videoList.get(index).getVideo_id());
        // Starting on the last item would never hit the size-2 prefetch in onPageSelected, so the
        // next page is loaded at once.
        if (index == videoList.size() - 1) {
            pageIndex++;
            loadVideoPage();
        }
        // Index 0 is played directly because onPageSelected ignores page 0; other indexes jump
        // without animation, and onPageSelected then plays them.
        viewPager.post(() -> {
            if (index == 0) {
                playItem(0);
            } else {
                viewPager.setCurrentItem(index, false);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        immersionBar.titleBar(toolbar).init();
    }

    /**
     * The list is sent as a Serializable extra, so its runtime type must implement Serializable
     * (an ArrayList does); pageIndex should be the last page already loaded.
     */
    public static void launch(Context context, int position, List<ExamVideoBean> videoList, int pageIndex) {
        Intent intent = new Intent();
        intent.setClass(context, TikTok3Activity.class);
        intent.putExtra("index", position);
        intent.putExtra("video_list", (Serializable) videoList);
        intent.putExtra("page_index", pageIndex);
        context.startActivity(intent);
    }

    @Override
    public void onWait(DownloadTask downloadTask) {
        LogUtils.e("download", "onWait");
        // Both values are read and discarded; only the log line has an effect.
        downloadTask.getConvertCurrentProgress();
        downloadTask.getDownloadEntity().getFileSize();

    }

    @Override
    public void onPre(DownloadTask downloadTask) {
        LogUtils.e("download", "onPre" + downloadTask.getConvertFileSize());
        if (!isFinishing()) {
            // One dialog is reused across downloads; each new task shows it in the downloading
            // state for selectedVideo.
            if (successDialog == null) {
                successDialog = new DownloadSuccessDialog(this);
            }
            successDialog.show();
            successDialog.setVideo(selectedVideo);
            successDialog.showDownloading();
            // Dismissing the dialog cancels the download if it is still running.
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtils.e("onDismiss");
                    if (Aria.download(this).load(downloadId).isRunning()) {
                        Aria.download(this).load(downloadId).cancel();
                    }
                }
            });
        }

    }

    @Override
    public void onTaskPre(DownloadTask downloadTask) {
        LogUtils.e("download", "onTaskPre");
    }

    @Override
    public void onTaskResume(DownloadTask downloadTask) {
        LogUtils.e("download", "onTaskStart");
    }

    @Override
    public void onTaskStart(DownloadTask downloadTask) {
        LogUtils.e("download", "onTaskStart");
        if (successDialog != null) {
            // Shows the total size and percent, e.g. a 12,949,504-byte file at 40% reads
            // "12.35MB/40%" after the label.
            successDialog.setDownloadInfo(downloadTask.getPercent(), "下载中 " + formatFileSize(downloadTask.getFileSize()) + "/" + downloadTask.getPercent() + "%");
        }
    }

    @Override
    public void onTaskStop(DownloadTask downloadTask) {
        LogUtils.e("download", "onTaskStop");
    }

    @Override
    public void onTaskCancel(DownloadTask downloadTask) {
        LogUtils.e("download", "onTaskCancel");
    }

    @Override
    public void onTaskFail(DownloadTask downloadTask, Exception e) {
        // Aria passes no exception when a check fails (path not writable, length mismatch).
        if (e != null) {
            e.printStackTrace();
        }
        LogUtils.e("download", "onTaskFail");
    }

    /**
     * Divides by 1024 until the value drops below 1 in the next unit, then rounds to two decimals
     * with mode 4 (half-up). Examples: 1536 gives 1.5 KB and "1.50KB"; 500 stays bytes as "500.0B"
     * from double concatenation; negatives give "0KB"; 1024 GB or more is shown in TB.
     */
    public static String formatFileSize(double fileS) {//将文件大小B转换为合适的单位，并转换为字符串形式
        String wrongSize = "0KB";
        if (fileS < 0) {
            return wrongSize;
        }

        double kiloByte = fileS / 1024;
        if (kiloByte < 1) {
            return fileS + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kiloByte));
            return bigDecimal.setScale(2, 4).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(megaByte));
            return bigDecimal.setScale(2, 4).toPlainString() + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gigaByte));
            return bigDecimal.setScale(2, 4).toPlainString() + "GB";
        } else {
            BigDecimal bigDecimal = new BigDecimal(teraByte);
            return bigDecimal.setScale(2, 4).toPlainString() + "TB";
        }

    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask downloadTask) {

    }

    @Override
    public void onTaskComplete(DownloadTask downloadTask) {
        // Registers the finished file so gallery apps can see it, then switches the dialog to its
        // success state.
        addToMediaStore(TikTok3Activity.this, new File(downloadTask.getDownloadEntity().getFilePath()));
        if (successDialog != null) {
            successDialog.showDownloadSuccess();
        }
    }

    @Override
    public void onTaskRunning(DownloadTask downloadTask) {
        LogUtils.e("download", downloadTask.getConvertCurrentProgress());
        LogUtils.e("download", "onTaskRunning" + downloadTask.getDownloadEntity().getFileSize());
        if (successDialog != null) {
            successDialog.setDownloadInfo(downloadTask.getPercent(), "下载中 " + formatFileSize(downloadTask.getFileSize()) + "/" + downloadTask.getPercent() + "%");
        }
    }

    /**
     * 扫描文件
     */
    public void addToMediaStore(Context context, File f) {
        // From Android 11 the file is passed to MediaScannerConnection. Older versions insert a
        // video row directly and broadcast a scan intent for the returned Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            scanFile(TikTok3Activity.this, f.getPath());
        } else {
            ContentResolver localContentResolver = context.getContentResolver();
            long l = System.currentTimeMillis();
            ContentValues localContentValues = buildMediaValues(context, f, l);
            Uri uri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    localContentValues);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    public final void scanFile(Activity activity, String filepath) {
        // The mime-type array is null, so the scanner infers the type from the file.
        MediaScannerConnection.scanFile(
                //上下文
                activity,
                //刷新系统相册的文件路径，建议你是保存在sd卡中的公用目录中(共享目录)
                new String[]{filepath},
                //刷新手机中相册的媒体文件类型,可以指定一个或多个类型
                null,
                //刷新相册后的可以回调
                //播放的路径,用来显示刷新后的相册中相关资源的路径
                //uri(播放的路径在Android系统中的对应Uri)
                (path, uri) -> onScanCompleted(path, uri)
        );
    }

    /**
     * 刷新相册后的回调
     */
    public static void onScanCompleted(String filepath, Uri uri) {
        LogUtils.e("资源刷新成功路径为", filepath);
    }

    /**
     * 得到ContentValues对象
     */
    public ContentValues buildMediaValues(Context paramContext, File paramFile, long paramLong) {
        // Keys are MediaStore column names; title and display name both take the file name, the
        // same timestamp fills all three date columns, and _data carries the absolute path the
        // older insert relies on.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/mp4");
        localContentValues.put("datetaken", paramLong);
        localContentValues.put("date_modified", paramLong);
        localContentValues.put("date_added", paramLong);
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", paramFile.length());
        return localContentValues;
    }


}
