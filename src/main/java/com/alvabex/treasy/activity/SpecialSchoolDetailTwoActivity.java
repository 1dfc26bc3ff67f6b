/*
 * Shows one category of schools fetched from the server and can share them as a single composed
 * image. The launch extras supply the category type, and `initPresenter` wires the
 * loading/error/content wrapper, the list adapter and the request. A successful response fills the
 * header texts, appends to `schoolList` and keeps the name and description for the share header. A
 * share click checks storage permissions and then renders the header plus at most five rows into
 * one bitmap on the main thread. That bitmap goes through `handler` one second later, which
 * dismisses the progress dialog and hands it to `shareImage` for the system share chooser.
 */
package com.alvabex.treasy.activity;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

import permission.PermissionCallback;
import permission.PermissionHelper;

public class SpecialSchoolDetailTwoActivity extends BaseActivity {
    /**
     * Backing list of the adapter; it also serves as the source for item-click lookups by position
     * and for the rows of the share image.
     */
    public List<SpecialSchoolDetailBean.ArrBean> schoolList = new ArrayList<>();
    public CommonAdapter adapter;
    /**
     * Category sent to the list request; it is 1 when the launch intent has no "arg_type" extra.
     */
    public int type = 1;
    /**
     * Wraps `mLlContent` and switches it between the loading, error and content states.
     */
    public PageLoader statusLayout;
    /**
     * Header name and description stay empty until a successful response sets them;
     * `createShareBitmap` draws whatever they hold at share time.
     */
    public String schoolName = "";
    public String schoolDesc = "";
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
     * Created on the first share that has data and reused on later shares.
     */
    public LoadingDialog loadingDialog;


    /**
     * 启动
     *
     * @param context
     */
    public static void start(Context context, String name, String desc, int type) {
        // Writes all three values as extras; `initParams` reads back "arg_type" with a default of
        // 1.
        Intent intent = new Intent(context, SpecialSchoolDetailTwoActivity.class);
        intent.putExtra("arg_name", name);
        intent.putExtra("arg_desc", desc);
        intent.putExtra("arg_type", type);
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        type = getIntent().getIntExtra("arg_type", 1);
        LogUtils.e("mType--" + type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_special_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

        ViewUtils.hide(mRlShare);
        // The retry listener has an empty body, so tapping the error state triggers no reload.
        statusLayout = PageLoader.wrap(mLlContent, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The loading state stays up until the request callback picks the error or content state.
        statusLayout.showLoading();

        adapter = new CommonAdapter<SpecialSchoolDetailBean.ArrBean>(this, R.layout.rv_item_special_school_detail_info, schoolList) {
            @Override
            public void convert(ViewHolder holder, SpecialSchoolDetailBean.ArrBean arrBean, int position) {
                holder.setText(R.id.id_tv_name, arrBean.getName());
                // Joins province, nature and type with a middle dot, e.g. province A, nature B and
                // type C give "A·B·C".
                holder.setText(R.id.id_tv_info, arrBean.getProvince() + "·" + arrBean.getNature_name() + "·" + arrBean.getType_name());
                holder.setText(R.id.id_tv_city, arrBean.getCity());
                CircleImageView circleImageView = holder.getView(R.id.id_ci_img);
                Picasso.get()
                        .load(arrBean.getLogo())
                        .into(circleImageView);


                ShadowLayout slTag1 = holder.getView(R.id.id_sl_tag1);
                ShadowLayout slTag2 = holder.getView(R.id.id_sl_tag2);
                ShadowLayout slTag3 = holder.getView(R.id.id_sl_tag3);

                // Each tag is shown only when its field is non-empty; both branches run on every
                // bind so a recycled row never keeps another school's tags.
                if (TextUtils.isEmpty(arrBean.getDual_class_name())) {
                    slTag1.setVisibility(View.GONE);
                } else {
                    slTag1.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(arrBean.getF985())) {
                    slTag2.setVisibility(View.GONE);
                } else {
                    slTag2.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(arrBean.getF211())) {
                    slTag3.setVisibility(View.GONE);
                } else {
                    slTag3.setVisibility(View.VISIBLE);
                }

                RelativeLayout rlItem = holder.getView(R.id.id_rl_item);
                // Rows are recycled, so the margin must be set on every bind. Only the last row
                // gets SizeUtils.dp2px(60) as its bottom margin and every other row gets SizeUtils.dp2px(0). Without
                // the else branch, a recycled former last row would keep the extra space.
                if (position == (schoolList.size() - 1)) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlItem.getLayoutParams();
                    params.bottomMargin = SizeUtils.dp2px(60);
                    rlItem.setLayoutParams(params);
                } else {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlItem.getLayoutParams();
                    params.bottomMargin = SizeUtils.dp2px(0);
                    rlItem.setLayoutParams(params);

                }

            }
        };

        mRvSchool.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the school detail screen with this row's sid and 0 as its second argument.
                SchoolDetailActivityV1.launch(SpecialSchoolDetailTwoActivity.this, schoolList.get(position).getSid(), 0);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Requests the schools for `type`; an error shows the error state and leaves the list
        // empty.
        ApiRequests.getMoreCentralColleges(this, type, new ResultCallback<BaseBean<SpecialSchoolDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                statusLayout.showError();
            }

            @Override
            public void onSuccess(BaseBean<SpecialSchoolDetailBean> response) {
                // Only a non-null response with at least one school counts as content; an empty
                // array shows the error state.
                if (response != null && response.getData().getArr().size() > 0) {
                    mTvName.setText(response.getData().getName());
                    mTvDesc.setText(response.getData().getDesc());
                    // Appends to the list the adapter already holds, then refreshes the whole
                    // list.
                    schoolList.addAll(response.getData().getArr());
                    adapter.notifyDataSetChanged();

                    // Kept apart from the TextViews so the share header can be filled without
                    // reading the views back.
                    schoolName = response.getData().getName();
                    schoolDesc = response.getData().getDesc();

                    statusLayout.showContent();
                } else {
                    statusLayout.showError();
                }

            }
        });


    }

    /**
     * Receives the composed bitmap as `msg.obj` 1000 ms after the share click posts it, closes the
     * progress dialog first, then starts sharing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            shareImage(bitmap);
        }
    };

    /**
     * Renders the header and up to five school rows off-screen at a fixed width of SizeUtils.dp2px(360),
     * then stacks them top to bottom in one bitmap. The result is as tall as the sum of the
     * pieces, e.g. a 200 px header plus five 150 px rows gives 950 px.
     */
    public Bitmap createShareBitmap(Activity act, RecyclerView rv, List<SpecialSchoolDetailBean.ArrBean> dataList) {
        // Despite its name, this is the pixel width used to measure, lay out and compose every
        // piece.
        int padding = SizeUtils.dp2px(360);
        List<Bitmap> bitmaps = new ArrayList<>();
        int height1 = 0;

        //添加上面布局 start.
        LayoutInflater inflater = LayoutInflater.from(act);
        // The header is inflated fresh and filled from `schoolName` and `schoolDesc`, not copied
        // from the on-screen header.
        View topView = act.getLayoutInflater().inflate(R.layout.share_special_school_top, null);
        TextView tvName = topView.findViewById(R.id.id_tv_name);
        TextView tvDesc = topView.findViewById(R.id.id_tv_desc);

        tvName.setText(schoolName);
        tvDesc.setText(schoolDesc);

        //获取高
        int mWidth = View.MeasureSpec.makeMeasureSpec(padding, View.MeasureSpec.EXACTLY);
        // An exact width with an unspecified height lets the view take its natural height for the
        // given text.
        int mHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topView.measure(mWidth, mHeight);
        //布局位于（0,0）
        topView.layout(0, 0, padding, topView.getMeasuredHeight());
        //生成bitmap
        topView.setDrawingCacheEnabled(true);
        topView.buildDrawingCache();

        bitmaps.add(topView.getDrawingCache());
        height1 += topView.getMeasuredHeight();
        //添加上面布局 end.

        int realSize = dataList.size();
        //截图个数
        if (dataList.size() >= 5) {
            realSize = 5;
        }
        for (int i = 0; i < realSize; i++) {
            SpecialSchoolDetailBean.ArrBean arrBean = dataList.get(i);

            // Rows use a separate layout from the on-screen list and are filled with the same
            // name, info, city, logo and tag rules as `convert`.
            View viewItem = inflater.inflate(R.layout.rv_item_special_school_detail_info_test, null);
            //赋值
            TextView tvItemName = viewItem.findViewById(R.id.id_tv_name);
            TextView tvItemInfo = viewItem.findViewById(R.id.id_tv_info);
            TextView tvItemCity = viewItem.findViewById(R.id.id_tv_city);
            ImageView ivItemLogo = viewItem.findViewById(R.id.id_ci_img);
            ShadowLayout slTag1 = viewItem.findViewById(R.id.id_sl_tag1);
            ShadowLayout slTag2 = viewItem.findViewById(R.id.id_sl_tag2);
            ShadowLayout slTag3 = viewItem.findViewById(R.id.id_sl_tag3);

            tvItemName.setText(arrBean.getName());
            tvItemInfo.setText(arrBean.getProvince() + "·" + arrBean.getNature_name() + "·" + arrBean.getType_name());
            tvItemCity.setText(arrBean.getCity());
            Picasso.get()
                    .load(arrBean.getLogo())
                    .into(ivItemLogo);
            if (TextUtils.isEmpty(arrBean.getDual_class_name())) {
                slTag1.setVisibility(View.GONE);
            } else {
                slTag1.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(arrBean.getF985())) {
                slTag2.setVisibility(View.GONE);
            } else {
                slTag2.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(arrBean.getF211())) {
                slTag3.setVisibility(View.GONE);
            } else {
                slTag3.setVisibility(View.VISIBLE);
            }
            viewItem.measure(View.MeasureSpec.makeMeasureSpec(padding, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewItem.layout(0, 0, padding, viewItem.getMeasuredHeight());
            viewItem.setDrawingCacheEnabled(true);
            viewItem.buildDrawingCache();
            bitmaps.add(viewItem.getDrawingCache());
            height1 += viewItem.getMeasuredHeight();
        }

        // The canvas is as wide as every piece and as tall as their sum; it is filled with the
        // page background before the pieces are drawn.
        Bitmap bitmap1 = Bitmap.createBitmap(padding, height1, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap1);
        canvas.drawColor(ContextCompat.getColor(act, R.color.page_bg));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reused as the running top offset, so with a 200 px header the rows start at 200, 350 and
        // so on when each row is 150 px tall.
        height1 = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            canvas.drawBitmap(bitmap, 0, height1, paint);
            height1 += bitmap.getHeight();
            // Each piece is recycled as soon as it has been drawn, so only the composite is left.
            bitmap.recycle();
        }
        return bitmap1;
    }

    public final void shareImage(Bitmap bitmap) {
        // A null bitmap ends the share with no feedback.
        if (bitmap == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Saves the image to the device gallery under a title made of "IMG" and the current date
        // text; a null path means the insert failed, and sharing stops.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null);
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Sends the saved image's content URI with an image MIME type through the system chooser.
        startActivity(Intent.createChooser(intent, "title"));
    }

    @OnClick({R.id.id_sl_share, R.id.id_rl_share})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_sl_share:
            case R.id.id_rl_share:
                // If the system reports that a rationale should be shown for either storage
                // permission, only a toast appears and no request is made; otherwise both
                // permissions are requested.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this
                        , Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort("需要存储卡权限");
                } else {
                    PermissionHelper
                            .with(this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissionsDenied, boolean isPermanent) {
                                    ToastUtils.showShort("需要存储卡权限");
                                }

                                @Override
                                public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                                    // A partial grant does nothing; the image is built only when
                                    // both permissions are granted.
                                    if (isAllGranted) {
                                        // With no loaded schools the user is asked to reload
                                        // instead of getting an image with only a header.
                                        if (schoolList.size() <= 0) {
                                            ToastUtils.showShort("请重新加载数据");
                                        } else {
                                            if (loadingDialog == null) {
                                                loadingDialog = new LoadingDialog(SpecialSchoolDetailTwoActivity.this, "生成中");
                                            }
                                            loadingDialog.show();
                                            // The bitmap is built right away while the dialog
                                            // shows; only its delivery to `handler` is delayed by
                                            // 1000 ms.
                                            Bitmap bitmap = createShareBitmap(SpecialSchoolDetailTwoActivity.this, mRvSchool, schoolList);
                                            Message message = new Message();
                                            message.obj = bitmap;
                                            handler.sendMessageDelayed(message, 1000);
                                        }
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }

    }


}
