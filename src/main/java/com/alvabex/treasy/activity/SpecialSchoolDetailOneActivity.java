/*
 * Shows a list of schools for a given type and can share them as one stacked image. start packs
 * name, desc and type extras; initParams reads type, and initPresenter then hides the share row,
 * puts mLlContent in a loading state, attaches an adapter over schools and requests the data. A
 * successful response refills schools, fills the header texts and saves schoolName/schoolDesc for
 * the share image. A share click builds a bitmap from a header plus up to five rows, then posts it
 * to shareHandler with a one-second delay. The handler dismisses the dialog and passes the bitmap
 * to shareBitmap, which stores it in MediaStore and opens a chooser.
 */
package com.alvabex.treasy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.ResponseBody;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.SpecialSchoolDetailBean;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.LoadingDialog;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiClient;
import api.ApiException;
import api.ApiRequests;
import api.DownloadCallback;
import api.ResultCallback;

import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import loading.PageLoader;
import loading.ItemClickListener;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public class SpecialSchoolDetailOneActivity extends BaseActivity {
    @BindView(R.id.id_rv_school)
    public RecyclerView mRvSchool;
    @BindView(R.id.id_tv_name)
    public TextView mTvName;
    @BindView(R.id.id_tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.id_ll_content)
    public LinearLayout mLlContent;
    @BindView(R.id.id_rl_share)
    public RelativeLayout mRlShare;

    /**
     * Switches mLlContent between its loading, error and content states.
     */
    public PageLoader statusLayout;
    public CommonAdapter adapter;
    /**
     * The adapter wraps this exact list, so it is only changed in place (clear/addAll); assigning
     * a new list would leave the adapter showing the old one.
     */
    public List<SpecialSchoolDetailBean.ArrBean> schools = new ArrayList<SpecialSchoolDetailBean.ArrBean>();
    /**
     * The default of 1 matches the Intent default, so a launch without arg_type requests type 1.
     */
    public int type = 1;

    public static void start(Context context, String name, String desc, int type) {
        Intent intent = new Intent(context, SpecialSchoolDetailOneActivity.class);
        intent.putExtra("arg_name", name);
        intent.putExtra("arg_desc", desc);
        intent.putExtra("arg_type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_special_detail;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        // initPresenter sends this value in its request, so it has to be read before that call.
        type = getIntent().getIntExtra("arg_type", 1);
        LogUtils.e("mType--" + type);
    }

    @Override
    public void initPresenter() {

        // Only the RelativeLayout share entry is hidden; id_sl_share still reaches OnClick.
        ViewUtils.hide(mRlShare);

        statusLayout = PageLoader.wrap(mLlContent, new ItemClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
        // Loading stays visible until the request callback switches the state to content or error.
        statusLayout.showLoading();

        adapter = new CommonAdapter<SpecialSchoolDetailBean.ArrBean>(SpecialSchoolDetailOneActivity.this, R.layout.rv_item_special_school_detail_info, schools) {
            @Override
            public void convert(ViewHolder holder, final SpecialSchoolDetailBean.ArrBean info, int position) {
                holder.setText(R.id.id_tv_name, info.getName());
                // Joins three fields with a middle dot, for example province A, nature B and type
                // C give "A·B·C".
                holder.setText(R.id.id_tv_info, info.getProvince() + "·" + info.getNature_name() + "·" + info.getType_name());
                holder.setText(R.id.id_tv_city, info.getCity());
                CircleImageView logo = (CircleImageView) holder.getView(R.id.id_ci_img);
                Picasso.get().load(info.getLogo()).into(logo);
                // Each ShadowLayout is held as a FrameLayout, which compiles only because
                // ShadowLayout is a FrameLayout subtype.
                FrameLayout sl_tag1 = (ShadowLayout) holder.getView(R.id.id_sl_tag1);
                FrameLayout sl_tag2 = (ShadowLayout) holder.getView(R.id.id_sl_tag2);
                FrameLayout sl_tag3 = (ShadowLayout) holder.getView(R.id.id_sl_tag3);

                // Each tag is shown only when its field is non-empty. Both branches set visibility
                // because a recycled holder may still carry the previous row's state.
                if (TextUtils.isEmpty(info.getDual_class_name())) {
                    sl_tag1.setVisibility(View.GONE);
                } else {
                    sl_tag1.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(info.getF985())) {
                    sl_tag2.setVisibility(View.GONE);
                } else {
                    sl_tag2.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(info.getF211())) {
                    sl_tag3.setVisibility(View.GONE);
                } else {
                    sl_tag3.setVisibility(View.VISIBLE);
                }

                final RelativeLayout item_layout = (RelativeLayout) holder.getView(R.id.id_rl_item);

                // Only the last row gets a 60dp bottom margin. With 8 schools, position 7 gets
                // 60dp and positions 0–6 are reset to 0, because a recycled holder may still carry
                // the 60dp margin.
                if (position == schools.size() - 1) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item_layout.getLayoutParams();
                    params.bottomMargin = SizeUtils.dp2px(60);
                    item_layout.setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item_layout.getLayoutParams();
                    params.bottomMargin = SizeUtils.dp2px(0);
                    item_layout.setLayoutParams(params);
                }

            }
        };
        mRvSchool.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes schools directly; the row's sid and 0 are passed to
                // SchoolDetailActivityV1.launch.
                SchoolDetailActivityV1.launch(SpecialSchoolDetailOneActivity.this, schools.get(position).getSid(), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The request is keyed by type; an error shows the error state, and success repopulates
        // the list.
        ApiRequests.getMoreAuthorityColleges(this, type, new ResultCallback<BaseBean<SpecialSchoolDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                statusLayout.showError();
            }

            @Override
            public void onSuccess(BaseBean<SpecialSchoolDetailBean> baseBean) {
                // The list is cleared before the check, so a response with no entries leaves
                // schools empty, and the share click then shows a toast and stops.
                schools.clear();
                // Requires a non-null response with at least one entry; an empty arr shows the
                // error state, just as a failed request does.
                if (baseBean != null && baseBean.getData().getArr().size() > 0) {
                    mTvName.setText(baseBean.getData().getName());
                    mTvDesc.setText(baseBean.getData().getDesc());
                    schools.addAll(baseBean.getData().getArr());
                    adapter.notifyDataSetChanged();
                    // Saved because createShareBitmap fills its own header from these fields, not
                    // from the on-screen TextViews.
                    schoolName = baseBean.getData().getName();
                    schoolDesc = baseBean.getData().getDesc();
                    statusLayout.showContent();
                } else {
                    statusLayout.showError();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * view 传递 rv
     */
    public Bitmap createShareBitmap(Activity context, View view, List<SpecialSchoolDetailBean.ArrBean> schools) {
        // The share image has a fixed width of 360dp, whatever the screen width.
        int width = SizeUtils.dp2px(360);
        List<Bitmap> bitmapList = new ArrayList<>();
        int height = 0;
        int list_size;
        // At most five rows go into the image: 8 schools give 5 rows and 3 schools give 3.
        if (schools.size() >= 5) {
            list_size = 5;
        } else {
            list_size = schools.size();
        }
        /*1.获取顶部分享出去的布局*/
        View shareTopView = context.getLayoutInflater().inflate(R.layout.share_special_school_top, null);
        TextView mTvName = (TextView) shareTopView.findViewById(R.id.id_tv_name);
        TextView mTvDesc = (TextView) shareTopView.findViewById(R.id.id_tv_desc);

        mTvName.setText(schoolName);
        mTvDesc.setText(schoolDesc);
        // Exact width with an unspecified height lets the layout report its natural height, which
        // is then used to lay it out.
        shareTopView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        //2.测量并布局
        shareTopView.layout(0, 0, width, shareTopView.getMeasuredHeight());
        //3.生成布局的绘图缓存
        shareTopView.setDrawingCacheEnabled(true);
        shareTopView.buildDrawingCache();
        //将bitmap对象加入bitmapList集合
        bitmapList.add(shareTopView.getDrawingCache());
        //获取高度
        height += shareTopView.getMeasuredHeight();
        for (int i = 0; i < list_size; i++) {
            SpecialSchoolDetailBean.ArrBean info = schools.get(i);
            //1.获取分享出去的布局
            View shareItemView = LayoutInflater.from(context).inflate(R.layout.rv_item_special_school_detail_info_test, null);
            TextView mTvSchoolName = (TextView) shareItemView.findViewById(R.id.id_tv_name);
            TextView mTvInfo = (TextView) shareItemView.findViewById(R.id.id_tv_info);
            TextView mTvCity = (TextView) shareItemView.findViewById(R.id.id_tv_city);
            ImageView logo = (ImageView) shareItemView.findViewById(R.id.id_ci_img);
            FrameLayout sl_tag1 = (ShadowLayout) shareItemView.findViewById(R.id.id_sl_tag1);
            FrameLayout sl_tag2 = (ShadowLayout) shareItemView.findViewById(R.id.id_sl_tag2);
            FrameLayout sl_tag3 = (ShadowLayout) shareItemView.findViewById(R.id.id_sl_tag3);

            mTvSchoolName.setText(info.getName());
            mTvInfo.setText(info.getProvince() + "·" + info.getNature_name() + "·" + info.getType_name());
            mTvCity.setText(info.getCity());
            Picasso.get().load(info.getLogo()).into(logo);
            if (TextUtils.isEmpty(info.getDual_class_name())) {
                sl_tag1.setVisibility(View.GONE);
            } else {
                sl_tag1.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(info.getF985())) {
                sl_tag2.setVisibility(View.GONE);
            } else {
                sl_tag2.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(info.getF211())) {
                sl_tag3.setVisibility(View.GONE);
            } else {
                sl_tag3.setVisibility(View.VISIBLE);
            }

            //2.测量并布局
            shareItemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            shareItemView.layout(0, 0, width, shareItemView.getMeasuredHeight());
            //3.生成布局的绘图缓存
            shareItemView.setDrawingCacheEnabled(true);
            shareItemView.buildDrawingCache();
            //将bitmap對象加入itemlist
            bitmapList.add(shareItemView.getDrawingCache());
            //獲取高度
            height += shareItemView.getMeasuredHeight();
        }
        // The canvas size is the 360dp width by the summed height of all parts.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // Fills the page background first, so any transparent areas of the parts show that color.
        canvas.drawColor(ContextCompat.getColor(context, R.color.page_bg));
        //将每个布局的截图依次绘制到背景图上
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int top = 0;
        // Parts are stacked in list order, with the header first. With a header of 200px and two
        // 150px rows, the tops are 0, 200 and 350 on a 500px bitmap.
        for (int i = 0; i < bitmapList.size(); i++) {
            Bitmap bmp = bitmapList.get(i);
            canvas.drawBitmap(bmp, 0, top, paint);
            top += bmp.getHeight();
            // Each part is freed once it has been drawn; only the combined bitmap leaves this
            // method.
            bmp.recycle();
        }
        return bitmap;
    }

    /**
     * Both share views route here; the switch treats them the same.
     */
    @OnClick({R.id.id_rl_share, R.id.id_sl_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.id_rl_share:
            case R.id.id_sl_share:
                // Nothing is shared until a successful load has filled schools.
                if (schools.size() <= 0) {
                    ToastUtils.showShort("请重新加载数据");
                    return;
                }
                // The dialog is created on first use and reused on later clicks.
                if (getLoadingDialog == null) {
                    getLoadingDialog = new LoadingDialog(this, "生成中");
                }
                getLoadingDialog.show();
                ApiClient.download(new ObservableSource<ResponseBody>() {
                    @Override
                    public void subscribe(Observer<? super ResponseBody> observer) {

                    }
                }, new DownloadCallback() {
                    @Override
                    public void onPathSaved(String s) {
                        LogUtils.e("onFailure" + s);
                    }

                    @Override
                    public void onFileSaved(File file) {
                        LogUtils.e("onSuccess" + file.getPath());
                    }
                }, schools.get(0).getLogo(), "");
                //生成所有view图片合成的bitamp
                Bitmap bitmap = createShareBitmap(this, mRvSchool, schools);

                // The bitmap rides in msg.obj and reaches handleMessage about one second later.
                Message msg = new Message();
                msg.obj = bitmap;
                shareHandler.sendMessageDelayed(msg, 1000);
                break;
        }
    }

    public LoadingDialog getLoadingDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * messages are handled on that thread.
     */
    public Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            // The dialog is only dismissed if one was created.
            if (getLoadingDialog != null) {
                getLoadingDialog.dismiss();
            }
            shareBitmap(bitmap);
        }
    };

    /**
     * Does nothing for a null bitmap; otherwise it saves the bitmap and offers it to other apps
     * through ACTION_SEND.
     */
    public final void shareBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // insertImage returns the new image's content URI as a string, or null on failure, in
        // which case no share is started. The title uses the current time's string form.
        String imgPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                "IMG" + Calendar.getInstance().getTime(), null);
        if (imgPath == null) {
            return;
        }
        Uri imgUrl = Uri.parse(imgPath);
        shareIntent.setType("image/*");
        // The image is passed as EXTRA_STREAM with a generic image MIME type, so any app that
        // accepts images can receive it.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUrl);
        startActivity(Intent.createChooser(shareIntent, "title"));
    }

    /**
     * These stay empty until a successful load, and they feed the share image header.
     */
    public String schoolName = "";
    public String schoolDesc = "";

}
