/*
 * Shows a numbered list of schools fetched for the type passed at launch, and lets the user share
 * a picture of that list. initParams reads the type from the intent. initPresenter builds the
 * adapter and starts the request. On success it fills the shared schools list and the name and
 * desc fields. The share click reuses those same fields: it renders a header and the first rows
 * into one bitmap, and a delayed message then hands that bitmap to the system share sheet.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.alvabex.treasy.weight.LoadingDialog;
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

/**
 * 专项院校详情 P3
 */
public class SpecialSchoolDetailThreeActivity extends BaseActivity {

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
     * Created in initPresenter, so it stays null until that runs.
     */
    public CommonAdapter adapter;
    /**
     * Backing list shared by the adapter, the item click handler and the share renderer. It is
     * appended to on each successful response, and its size decides whether sharing is allowed.
     */
    public List<SpecialSchoolDetailBean.ArrBean> schools = new ArrayList<>();

    public PageLoader statusHelper;
    /**
     * A value of 1 puts the school name in the name column and zhuanye in the second column, and
     * any other value swaps them. The same value is also sent as the request parameter.
     */
    public int type = 1;

    /**
     * Filled from the response and reused as the header text of the shared image. They stay empty
     * until data arrives.
     */
    public String name = "";
    public String desc = "";

    /**
     * The extra keys must match those read in initParams.
     */
    public static void start(Context context, String name, String desc, int type) {
        Intent i = new Intent(context, SpecialSchoolDetailThreeActivity.class);
        i.putExtra("arg_name", name);
        i.putExtra("arg_desc", desc);
        i.putExtra("arg_type", type);
        context.startActivity(i);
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
        // Defaults to 1 when the extra is absent, which selects the name-first column order.
        type = getIntent().getIntExtra("arg_type", 1);
        LogUtils.e("mType--" + type);
    }

    @Override
    public void initPresenter() {
        ViewUtils.hide(mRlShare);
        statusHelper = PageLoader.wrap(mLlContent, new ItemClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The loading state covers the content area until onSuccess or onError chooses the next
        // state.
        statusHelper.showLoading();
        adapter = new CommonAdapter<SpecialSchoolDetailBean.ArrBean>(this, R.layout.rv_item_home_school_zk_info, schools) {
            @Override
            public void convert(ViewHolder holder, SpecialSchoolDetailBean.ArrBean bean, int position) {
                // The index is 1-based, so position 0 shows "1".
                holder.setText(R.id.id_tv_index, "" + (position + 1));
                if (type == 1) {
                    holder.setText(R.id.id_tv_name, bean.getName());
                    holder.setText(R.id.id_tv_zy, bean.getZhuanye());
                } else {
                    holder.setText(R.id.id_tv_name, bean.getZhuanye());
                    holder.setText(R.id.id_tv_zy, bean.getName());
                }
                holder.setText(R.id.id_tv_level, bean.getDangci());
                holder.setText(R.id.id_tv_province, bean.getProvince());

                RelativeLayout id_rl_item = holder.getView(R.id.id_rl_item);
                // Only the last row gets an 80dp bottom margin. Every other row is reset to 0
                // because holders are recycled, and a holder that once bound the last row would
                // otherwise keep the extra margin. For example, with 10 schools only position 9
                // gets the margin.
                if (position == schools.size() - 1) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) id_rl_item.getLayoutParams();
                    layoutParams.bottomMargin = SizeUtils.dp2px(80);
                    id_rl_item.setLayoutParams(layoutParams);
                } else {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) id_rl_item.getLayoutParams();
                    layoutParams.bottomMargin = SizeUtils.dp2px(00);
                    id_rl_item.setLayoutParams(layoutParams);
                }

            }
        };
        mRvSchool.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes straight into schools, the same list the adapter shows. The
                // school's sid opens the detail screen, with 0 as the extra argument.
                SchoolDetailActivityV1.launch(SpecialSchoolDetailThreeActivity.this, schools.get(position).getSid(), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The request result drives the page state: an error and an empty list both end in the
        // error view.
        ApiRequests.getMoreDoubleHighColleges(this, type, new ResultCallback<BaseBean<SpecialSchoolDetailBean>>() {
            @Override
            public void onError(ApiException e) {
                statusHelper.showError();
            }

            @Override
            public void onSuccess(BaseBean<SpecialSchoolDetailBean> response) {
                // At least one entry is required; an empty arr is treated the same as a failure.
                if (response != null && response.getData().getArr().size() > 0) {
                    mTvName.setText(response.getData().getName());
                    mTvDesc.setText(response.getData().getDesc());
                    // The adapter holds this same list, so appending and then notifying redraws
                    // every row.
                    schools.addAll(response.getData().getArr());
                    adapter.notifyDataSetChanged();

                    // Kept for createShareBitmap, which draws its header from these fields rather
                    // than from the TextViews.
                    name = response.getData().getName();
                    desc = response.getData().getDesc();
                    statusHelper.showContent();
                } else {
                    statusHelper.showError();
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    /**
     * Created on the first share and reused after that; messageHandler dismisses it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Both share views route here through the bindings in the companion ViewBinding class.
     */
    @OnClick({R.id.id_rl_share, R.id.id_sl_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.id_sl_share:
            case R.id.id_rl_share:
                // Sharing is refused until at least one school has loaded, because the image rows
                // come from this list.
                if (schools.size() <= 0) {
                    ToastUtils.showShort("请重新加载数据");
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, "生成中");
                }
                loadingDialog.show();

                // The bitmap is built right away on this thread after show(); only its hand-off is
                // delayed.
                Bitmap bitmap = createShareBitmap(this, mRvSchool, schools);

                Message message = new Message();
                message.obj = bitmap;
                // The message reaches messageHandler about 1000 ms later, which keeps the dialog
                // up at least that long before it is dismissed and sharing starts.
                messageHandler.sendMessageDelayed(message, 1000);
                break;
        }
    }

    /**
     * Created during field initialisation, so it is bound to the looper of the thread constructing
     * the activity, and handleMessage runs on that thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            if (loadingDialog != null) loadingDialog.dismiss();
            shareBitmap(bitmap);
        }
    };

    /**
     * Stacks a header view and up to five row views into one image. Each view is rendered
     * offscreen at a fixed width of 360dp.
     */
    public Bitmap createShareBitmap(Activity activity, View view, List<SpecialSchoolDetailBean.ArrBean> schools) {
        int width = SizeUtils.dp2px(360);

        List<Bitmap> bitmaps = new ArrayList<>();

        View view1 = activity.getLayoutInflater().inflate(R.layout.share_special_school_top, null);
        TextView id_tv_top_name = view1.findViewById(R.id.id_tv_name);
        TextView id_tv_desc = view1.findViewById(R.id.id_tv_desc);

        id_tv_top_name.setText(name);
        id_tv_desc.setText(desc);
        int widthSpec1 = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // A height spec of 0 is UNSPECIFIED with size 0, so the view takes whatever height its
        // content needs.
        view1.measure(widthSpec1, 0);
        // Layout must run before the drawing cache is built, or the cache would have no size.
        view1.layout(0, 0, width, view1.getMeasuredHeight());
        view1.setDrawingCacheEnabled(true);
        view1.buildDrawingCache();
        bitmaps.add(view1.getDrawingCache());
        // Running total of the image height, starting with the header.
        int height = view1.getMeasuredHeight();

        int realSize = 0;
        // Caps the rows at five: 12 schools give 5 rows, and 3 schools give 3.
        if (schools.size() >= 5) {
            realSize = 5;
        } else {
            realSize = schools.size();
        }


        for (int i = 0; i < realSize; i++) {
            SpecialSchoolDetailBean.ArrBean bean = schools.get(i);
            View view2 = LayoutInflater.from(activity).inflate(R.layout.rv_item_home_school_zk_info_test, null);


            TextView id_tv_index = view2.findViewById(R.id.id_tv_index);
            TextView id_tv_name = view2.findViewById(R.id.id_tv_name);
            TextView id_tv_level = view2.findViewById(R.id.id_tv_level);
            TextView id_tv_zhuanye = view2.findViewById(R.id.id_tv_zy);
            TextView id_tv_province = view2.findViewById(R.id.id_tv_province);

            // The same 1-based index as the on-screen list.
            id_tv_index.setText(i + 1 + "");

            // The same column swap as convert, so the image matches the screen.
            if (type == 1) {
                id_tv_name.setText(bean.getName());
                id_tv_zhuanye.setText(bean.getZhuanye());
            } else {
                id_tv_name.setText(bean.getZhuanye());
                id_tv_zhuanye.setText(bean.getName());
            }


            id_tv_level.setText(bean.getDangci());
            id_tv_province.setText(bean.getProvince());

            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            view2.measure(widthSpec, 0);
            view2.layout(0, 0, width, view2.getMeasuredHeight());
            view2.setDrawingCacheEnabled(true);
            view2.buildDrawingCache();
            bitmaps.add(view2.getDrawingCache());
            // For example, a 100px header and five 50px rows bring height to 350.
            height += view2.getMeasuredHeight();
        }

        // The canvas spans the full width by the summed height. Filling it with page_bg covers any
        // transparent areas of the parts.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(ContextCompat.getColor(activity, R.color.page_bg));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int top = 0;
        // Each part is drawn at the running top and then recycled. With the numbers above, the
        // rows land at 100, 150, 200, 250 and 300.
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap currentBmp = bitmaps.get(i);
            canvas.drawBitmap(currentBmp, 0, top, paint);
            top += currentBmp.getHeight();
            currentBmp.recycle();
        }
        return bmp;
    }

    public final void shareBitmap(Bitmap bitmap) {
        // A null bitmap ends the share with no effect.
        if (bitmap == null) {
            return;
        }
        //系统的分享功能
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // insertImage writes the bitmap to the media store and returns a content URI string, or
        // null if the insert fails. On null, sharing stops silently. The title appends the current
        // time to "IMG".
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG" + Calendar.getInstance().getTime(), null);
        if (path == null) {
            return;
        }
        Uri uri = Uri.parse(path);
        // The wildcard image type lets any image-capable app appear in the chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "title"));
    }
}
