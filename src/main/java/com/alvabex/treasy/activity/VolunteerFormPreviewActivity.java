/*
 * Shows the user's saved volunteer choices in an on-screen list and exports them either as A4
 * print pages or as one long image saved to the phone. initPresenter reads the user info, starts
 * the QR code load, and collects the items batch by batch from the province config into
 * volunteerItems. It then groups those items into schoolPages by count and into printPages by
 * estimated height. The print button turns each printPages entry into a Bitmap with renderPage and
 * hands pageBitmaps to a PdfPrintAdapter. The save button checks storage permission, then renders
 * and saves renderLongImage, with isSaving, progressDialog and saveHandler guarding the save; both
 * exports run only for VIP users.
 */
package com.alvabex.treasy.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.print.PrintManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.util.BitmapUtils;
import app.util.ClickThrottle;
import app.util.VolunteerFormManager;
import app.table.PdfPrintAdapter;
import app.config.AppConfig;
import app.config.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import permission.PermissionCallback;
import permission.PermissionHelper;

/**
 * 志愿预览页
 */
public class VolunteerFormPreviewActivity extends BaseActivity {

    /**
     * Summary line for the user (batch, province, subject, score, rank), filled in initPresenter.
     */
    @BindView(R.id.id_tv_userinfo)
    public TextView mTvUserInfo;


    /**
     * Filled asynchronously by Glide in initPresenter; renderPage and renderLongImage copy
     * whatever drawable it holds at the moment they run.
     */
    @BindView(R.id.id_iv_qrcode)
    public ImageView mIvQrcode;


    /**
     * On-screen list bound to volunteerAdapter, which reads volunteerItems directly.
     */
    @BindView(R.id.id_rv_volunteer)
    public RecyclerView mRvVolunteer;

    /**
     * Created in initPresenter over the live volunteerItems list, so adding to that list and
     * calling notifyDataSetChanged is how rows appear.
     */
    public CommonAdapter volunteerAdapter;
    /**
     * Read once in initPresenter; renderPage, renderLongImage and the summary text all dereference
     * it, so none of them may run before initPresenter.
     */
    public UserInfoBean userInfo;
    /**
     * Created lazily on the first save, reused for later saves, and dismissed by saveHandler.
     */
    public ProgressDialog progressDialog;
    /**
     * Set when a save starts and cleared only by saveHandler; onGranted returns early while it is
     * true, so a second tap during a save does nothing.
     */
    public boolean isSaving = false;

    // 所有志愿数据
    public List<VolunteerFormItemBean.DataBean> volunteerItems = new ArrayList<>();
    // 按条数分组的志愿
    public List<List<VolunteerFormItemBean.DataBean>> schoolPages = new ArrayList<>();

    // 预渲染的页面Bitmap列表
    public List<Bitmap> pageBitmaps = new ArrayList<>();

    // 按页高度分页后的结果
    // 每条数据代表：PDF中的一页，内含若干个志愿
    public List<List<VolunteerFormItemBean.DataBean>> printPages = new ArrayList<>();

    /**
     * Finishes a save: the save callback posts message 1 after 1000 ms, and this clears isSaving,
     * closes the dialog and shows the toast. The message's what value is never checked, so any
     * message has this effect.
     */
    public Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Cleared first so the next save is allowed even if no dialog exists.
            isSaving = false;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtils.showShort("保存至手机相册");
        }
    };

    /**
     * Sends pageBitmaps to the system print framework, which needs API 19 or later, hence the
     * annotation. OnClick fills pageBitmaps just before calling this; on its own the method prints
     * whatever the list holds.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void printDocument() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // Job name is the app name plus " Document".
        String jobName = getString(R.string.app_name) + " Document";
        // Null attributes let the print framework use its default settings.
        printManager.print(jobName, new PdfPrintAdapter(this, pageBitmaps), null);
    }

    /**
     * 渲染单页A4志愿Bitmap
     */
    public final Bitmap renderPage(List<VolunteerFormItemBean.DataBean> pageItems, int pageIndex) {
        // Inflated with no parent, so the page view is sized explicitly at the end by BitmapUtils
        // rather than by a container.
        LayoutInflater inflater = LayoutInflater.from(VolunteerFormPreviewActivity.this);
        View pageView = inflater.inflate(R.layout.layout_volunteer_a4_preview, null, false);

        // 设置二维码
        ((ImageView) pageView.findViewById(R.id.id_iv_qrcode)).setImageDrawable(mIvQrcode.getDrawable());

        // 设置用户信息
        ((TextView) pageView.findViewById(R.id.id_tv_userinfo)).setText(
                userInfo.getBatch() + " · " + userInfo.getProvince() + " · " +
                        userInfo.getSubject() + " · " + userInfo.getScore() + " · " +
                        userInfo.getRank() + "名");

        // 页码
        TextView tvNum = pageView.findViewById(R.id.id_tv_num);
        // Page label is one-based over printPages.size(); the third of five pages reads "（3/5）".
        // The total comes from printPages, so pageItems should be one of its entries.
        tvNum.setText("（" + (pageIndex + 1) + "/" + printPages.size() + "）");

        // 配置RecyclerView
        RecyclerView rvVolunteer = pageView.findViewById(R.id.id_rv_volunteer);
        // Outer adapter over this page's items; each row builds its own nested majors adapter in
        // convert.
        rvVolunteer.setAdapter(new CommonAdapter<VolunteerFormItemBean.DataBean>(VolunteerFormPreviewActivity.this, R.layout.rv_item_volunteer_preview_school_a4, pageItems) {
            @Override
            public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean item, int position) {
                // 志愿序号
                TextView tvYesIndex = (TextView) holder.getView(R.id.id_tv_yes_index);
                RelativeLayout rlYesProBg = (RelativeLayout) holder.getView(R.id.id_rl_yes_pro_bg);
                // Index is zero-based in the data, so index 0 shows as 志愿1.
                tvYesIndex.setText("志愿" + (item.getIndex() + 1));

                // 按冲稳保类型设置颜色
                switch (item.getSchoolProType()) {
                    // Types 2, 1 and 0 pick green, yellow and red; any other value leaves the
                    // layout's own background.
                    case 2: // 保
                        rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_green);
                        break;
                    case 1: // 稳
                        rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_yellow);
                        break;
                    case 0: // 冲
                        rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_red);
                        break;
                }

                // 概率
                holder.setText(R.id.id_tv_pro, item.getProbability());

                // 学校名称（含招生代码）
                if (TextUtils.isEmpty(item.getZs_code())) {
                    // No enrolment code means the plain school name; otherwise the code is
                    // prefixed in brackets, as "[code]name".
                    holder.setText(R.id.id_tv_schoolname, item.getSchoolName());
                } else {
                    holder.setText(R.id.id_tv_schoolname, "[" + item.getZs_code() + "]" + item.getSchoolName());
                }

                // 组名
                if (!TextUtils.isEmpty(item.getSg_name())) {
                    // With no group name the view keeps the text from the layout, since this page
                    // view is freshly inflated.
                    holder.setText(R.id.tv_sgname,"(" + item.getSg_name() + ")");
                }

                // 学校层次
                holder.setText(R.id.id_tv_school_level, item.getBatch_name());

                // 专业列表
                List<VolunteerFormItemBean.DataBean.MajorsBean> majorListDateBeans = new ArrayList<>();
                // Majors are shown in a two-column grid.
                RecyclerView rvMajors = (RecyclerView) holder.getView(R.id.id_rv_majors);
                // A4样式专业使用两列网格布局
                GridLayoutManager layoutManager = new GridLayoutManager(VolunteerFormPreviewActivity.this, 2);
                rvMajors.setLayoutManager(layoutManager);

                // Final alias so the nested major adapter can read the school's year fields for
                // the plan and score labels.
                final VolunteerFormItemBean.DataBean school = item;
                // The adapter is built over an empty list that is filled only after setAdapter,
                // then notified.
                CommonAdapter majorAdapter = new CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(VolunteerFormPreviewActivity.this, R.layout.rv_item_volunteer_preview_major_a4, majorListDateBeans) {
                    @Override
                    public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean.MajorsBean item, int position) {
                        TextView tvIndex = (TextView) holder.getView(R.id.id_tv_index);
                        // Pads to two digits: position 0 shows "01", position 8 shows "09",
                        // position 9 shows "10".
                        if (position < 9) {
                            tvIndex.setText("0" + (position + 1));
                        } else {
                            tvIndex.setText((position + 1) + "");
                        }

                        // 专业名称（含代码）
                        TextView tvMajorName = (TextView) holder.getView(R.id.id_tv_major_name);
                        if (TextUtils.isEmpty(item.getTb_sp_code())) {
                            // On the A4 page sp_detail is appended straight to the major name,
                            // whereas the screen list shows it as a separate remark line.
                            tvMajorName.setText(item.getMajorName() + item.getSp_detail());
                        } else {
                            tvMajorName.setText("[" + item.getTb_sp_code() + "]" + item.getMajorName() + item.getSp_detail());
                        }

                        // 选科
                        TextView tvRemark = (TextView) holder.getView(R.id.id_tv_select_sub);
                        // The subject requirement line is hidden when sg_info is empty.
                        if (TextUtils.isEmpty(item.getSg_info())) {
                            tvRemark.setVisibility(View.GONE);
                        } else {
                            tvRemark.setText("选科:" + item.getSg_info());
                            tvRemark.setVisibility(View.VISIBLE);
                        }

                        // 学制/学费
                        holder.setText(R.id.id_tv_xf, "学制学费:" + item.getXuezhi() + "/" + item.getXuefei());

                        // 计划数
                        holder.setText(R.id.id_tv_zs_num, school.getZs_year_new() + "计划:" + item.getZs_num());

                        // 最低分
                        holder.setText(R.id.id_tv_min_score, school.getMin_score_year() + "最低分:" + item.getMin_score());

                        // 最低位次
                        holder.setText(R.id.id_tv_min_section, "最低位次:" + item.getMin_section());
                    }
                };
                rvMajors.setAdapter(majorAdapter);
                // Majors are copied into the adapter's list after it is attached, and
                // notifyDataSetChanged makes them bind.
                majorListDateBeans.addAll(item.getMajors());
                majorAdapter.notifyDataSetChanged();
            }
        });

        // 渲染布局并返回Bitmap
        int a4WidthPt = 595;
        int a4HeightPt = 841;
        // The page view is laid out at 595 by 841 before it is captured, so every print page has
        // the same size whatever its content.
        BitmapUtils.layoutView(pageView, a4WidthPt, a4HeightPt);
        // Captures the laid-out page as the Bitmap stored in pageBitmaps.
        return BitmapUtils.viewToBitmap(pageView);
    }

    /**
     * 按页高度对志愿分页：按专业数量估算每条志愿的高度，
     * 累加后达到单页上限时另起一页
     */
    public final void paginateByHeight() {
        // 单页内容高度上限
        final int PAGE_HEIGHT_DP = 756;

        // Running estimated height of the page being filled.
        int currentPageHeight = 0;
        List<VolunteerFormItemBean.DataBean> currentPage = new ArrayList<>();

        // Walks volunteerItems in their sorted order, so print order matches the list order.
        for (int i = 0; i < volunteerItems.size(); i++) {
            VolunteerFormItemBean.DataBean item = volunteerItems.get(i);
            // 按专业数量估算该志愿高度
            int tempHeight = 0;
            // Fixed estimates by major count: 1–2 majors give 160, 3–4 give 260, 5–6 give 362. Any
            // other count, including 0 or more than 6, leaves 0, so such an item adds no height.
            switch (item.getMajors().size()){
                case 1:
                case 2:
                    tempHeight = 160;
                    break;
                case 3:
                case 4:
                    tempHeight = 260;
                    break;
                case 5:
                case 6:
                    tempHeight = 362;
                    break;
            }
            LogUtils.e("tempHeight---" + item.getSchoolName());
            LogUtils.e("tempHeight---" + tempHeight);

            // The addition to currentPageHeight happens inside this log call, so removing or
            // changing the log line would stop the total from growing.
            LogUtils.e("majorHeight---" + (currentPageHeight += tempHeight));
            // 如果加上这条后塞得下，放进当前页
            if (currentPageHeight < PAGE_HEIGHT_DP) {
                currentPage.add(item);
            } else {
                // 装不下，当前页先封装，再起新页
                List<VolunteerFormItemBean.DataBean> finishedPage = new ArrayList<>();
                finishedPage.addAll(currentPage);
                printPages.add(finishedPage);
                currentPage.clear();
                currentPage.add(item);
                // The new page starts with only this item's own estimate.
                currentPageHeight = tempHeight;
            }
        }
        // 尾页
        if (currentPage.size() > 0) {
            // The last partly filled page is stored as the working list itself; it is not cleared
            // afterwards.
            printPages.add(currentPage);
        }
    }

    /**
     * Counts items with more than three majors; for majors sized 2, 4 and 5 it returns 2. The
     * count-based grouping in initPresenter uses it to decide when a group is full.
     */
    public final int countMultiMajorItems(List<VolunteerFormItemBean.DataBean> items) {
        int multiCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMajors().size() > 3) {
                multiCount++;
            }
        }
        return multiCount;
    }

    /**
     * 渲染长图
     */
    public Bitmap renderLongImage(Activity acitvity, View volunteerView, List<VolunteerFormItemBean.DataBean> data) {
        // Every piece of the long image is measured at exactly 360dp converted to pixels, so all
        // pieces share one width.
        int width = SizeUtils.dp2px(360);
        List<Bitmap> bitmaps = new ArrayList<>();
        // Sum of all piece heights, used to size the final bitmap.
        int height = 0;

        // 顶部标题区域
        View top = acitvity.getLayoutInflater().inflate(R.layout.rv_item_volunteer_preview_school_title, null);
        TextView tvUserInfoTop = top.findViewById(R.id.id_tv_userinfo);
        tvUserInfoTop.setText(userInfo.getBatch() + " · " + userInfo.getProvince() + " · " + userInfo.getSubject() + " · " + userInfo.getScore() + " · " + userInfo.getRank() + "名");
        ImageView ivQrcodeTop = top.findViewById(R.id.id_iv_qrcode);
        ivQrcodeTop.setImageDrawable(mIvQrcode.getDrawable());
        int measureWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // A height spec of 0 is UNSPECIFIED mode, so the header takes its natural height for the
        // fixed width.
        top.measure(measureWidth, 0);
        top.layout(0, 0, width, top.getMeasuredHeight());
        top.setDrawingCacheEnabled(true);
        top.buildDrawingCache();
        // The drawing cache captures the laid-out header as a Bitmap piece.
        bitmaps.add(top.getDrawingCache());
        height += top.getMeasuredHeight();

        // 各志愿项区域
        for (int i = 0; i < data.size(); i++) {
            // Each item gets a freshly inflated row, so no text carries over from another item.
            View view = LayoutInflater.from(acitvity).inflate(R.layout.rv_item_volunteer_preview_school_pic, null);

            VolunteerFormItemBean.DataBean dataBean = data.get(i);

            // 志愿序号
            TextView tvYesIndex = (TextView) view.findViewById(R.id.id_tv_yes_index);
            RelativeLayout rlYesProBg = (RelativeLayout) view.findViewById(R.id.id_rl_yes_pro_bg);
            // One-based number with no prefix; index 0 shows "1".
            tvYesIndex.setText((dataBean.getIndex() + 1) + "");

            TextView tvPro = (TextView) view.findViewById(R.id.id_tv_pro);
            // 按冲稳保类型设置颜色
            switch (dataBean.getSchoolProType()) {
                // Besides the colour, the type sets the 保/稳/冲 label, as in the on-screen list.
                case 2:
                    rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_green);
                    tvPro.setText("保");
                    break;
                case 1:
                    rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_yellow);
                    tvPro.setText("稳");
                    break;
                case 0:
                    rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_red);
                    tvPro.setText("冲");
                    break;
            }

            // 学校名称
            TextView tvSchoolName = (TextView) view.findViewById(R.id.id_tv_schoolname);
            if (TextUtils.isEmpty(dataBean.getZs_code())) {
                tvSchoolName.setText(dataBean.getSchoolName());
            } else {
                tvSchoolName.setText("[" + dataBean.getZs_code() + "]" + dataBean.getSchoolName());
            }

            // 组名
            TextView tv_sgname = (TextView) view.findViewById(R.id.tv_sgname);
            // With no group name the fresh view keeps its layout text.
            if (!TextUtils.isEmpty(dataBean.getSg_name())) {
                tv_sgname.setText("(" + dataBean.getSg_name() + ")");
            }

            // 学校层次
            TextView tvSchoolLevel = (TextView) view.findViewById(R.id.id_tv_school_level);
            tvSchoolLevel.setText(dataBean.getBatch_name());

            // 专业列表
            List<VolunteerFormItemBean.DataBean.MajorsBean> majorListDateBeans = new ArrayList<>();
            RecyclerView rvMajors = (RecyclerView) view.findViewById(R.id.id_rv_majors);
            // Majors are laid out in a two-column grid.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            rvMajors.setLayoutManager(layoutManager);

            // Nested adapter over an initially empty list; it reads dataBean for the year labels.
            CommonAdapter majorAdapter = new CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(this, R.layout.rv_item_volunteer_preview_major_pic, majorListDateBeans) {
                @Override
                public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean.MajorsBean item, int position) {
                    TextView tvIndex = (TextView) holder.getView(R.id.id_tv_index);
                    if (position < 9) {
                        tvIndex.setText("0" + (position + 1));
                    } else {
                        tvIndex.setText((position + 1) + "");
                    }

                    TextView tvMajorName = (TextView) holder.getView(R.id.id_tv_major_name);
                    if (TextUtils.isEmpty(item.getTb_sp_code())) {
                        tvMajorName.setText(item.getMajorName());
                    } else {
                        tvMajorName.setText("[" + item.getTb_sp_code() + "]" + item.getMajorName());
                    }

                    TextView tvRemark = (TextView) holder.getView(R.id.id_tv_remark);
                    // The remark line is hidden when sp_detail is empty and otherwise shows it
                    // with a "备注:" prefix.
                    if (TextUtils.isEmpty(item.getSp_detail())) {
                        tvRemark.setVisibility(View.GONE);
                    } else {
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("备注:" + item.getSp_detail());
                    }

                    // 选科
                    TextView tvSelectSub = (TextView) holder.getView(R.id.id_tv_select_sub);
                    if (TextUtils.isEmpty(item.getSg_info())) {
                        tvSelectSub.setVisibility(View.GONE);
                    } else {
                        tvSelectSub.setText("选科:" + item.getSg_info());
                        tvSelectSub.setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.id_tv_xf, "学制学费:" + item.getXuezhi() + "/" + item.getXuefei());
                    holder.setText(R.id.id_tv_zs_num, dataBean.getZs_year_new() + "计划:" + item.getZs_num());
                    holder.setText(R.id.id_tv_min_score, dataBean.getMin_score_year() + "最低分:" + item.getMin_score());
                    holder.setText(R.id.id_tv_min_section, "最低位次:" + item.getMin_section());
                }
            };

            rvMajors.setAdapter(majorAdapter);
            // Majors are added after the adapter is attached and then notified, as in the other
            // adapters.
            majorListDateBeans.addAll(dataBean.getMajors());
            majorAdapter.notifyDataSetChanged();

            int measureWidth2 = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            // Measured like the header: exact width and natural height.
            view.measure(measureWidth2, 0);
            view.layout(0, 0, width, view.getMeasuredHeight());
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmaps.add(view.getDrawingCache());
            height += view.getMeasuredHeight();
        }

        // 绘制长图
        Bitmap longBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(longBitmap);
        // The page background fills any area that the pieces leave uncovered.
        canvas.drawColor(ContextCompat.getColor(acitvity, R.color.page_bg));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int iHeight = 0;

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bmp = bitmaps.get(i);
            // Pieces are stacked top to bottom at a running y offset in the order they were
            // captured, the header first.
            canvas.drawBitmap(bmp, 0, iHeight, paint);
            iHeight += bmp.getHeight();
            // Each piece is recycled once it has been copied into the long bitmap, leaving only
            // longBitmap alive.
            bmp.recycle();
        }

        return longBitmap;
    }

    /**
     * One handler for both export buttons.
     */
    @OnClick({R.id.id_ct_print, R.id.id_ct_save_mobile})
    public void OnClick(View view) {
        // Rapid repeated taps are dropped here before any work starts.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_ct_print:

                // Only VIP users can print; pageBitmaps is rebuilt from printPages on every print.
                if (LoginManager.getInstance().isVip()) {

                    // 生成所有页的 Bitmap
                    // 按页高度分页后，printPages 的每条代表 PDF 的一页
                    pageBitmaps.clear();
                    // One Bitmap per printPages entry; the loop index becomes the page number in
                    // renderPage.
                    for (int i = 0; i < printPages.size(); i++) {
                        List<VolunteerFormItemBean.DataBean> pageItems = printPages.get(i);
                        Bitmap pageBitmap = renderPage(pageItems, i);
                        pageBitmaps.add(pageBitmap);
                    }

                    // 创建打印任务
                    printDocument();

                } else {
                    // Non-VIP users are reported as a login event and sent to VipActivity; the
                    // save branch does the same.
                    LoginManager.getInstance().reportLoginEvent(this, "VolunteerFormPreviewActivity", "1", "导出志愿-VIP", "");
                    VipActivity.start(this, "VolunteerFormPreviewActivity--导出志愿");
                }

                break;

            case R.id.id_ct_save_mobile:

                if (LoginManager.getInstance().isVip()) {
                    // A rationale of true means the user has already refused once, so a dialog
                    // pointing to the app settings is shown instead of a new request.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this)
                                .setMessage("需要开启存储卡权限才能使用此功能")
                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        Intent intent = new Intent();
                                        // Opens this app's own details page in the system
                                        // settings, where storage permission can be granted.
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
                                })
                                .create();
                        alertDialog.show();
                    } else {
                        // Otherwise both storage permissions are requested together through
                        // PermissionHelper.
                        PermissionHelper.with(this)
                                .permission(new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                })
                                .request(new PermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Saving starts only when every requested permission was
                                        // granted.
                                        if (all) {
                                            // Re-entry guard: while a save is running, further
                                            // grants return here.
                                            if (isSaving) {
                                                return;
                                            } else {
                                                isSaving = true;
                                            }
                                            // The dialog is created once and reused on later
                                            // saves.
                                            if (progressDialog == null) {
                                                progressDialog = new ProgressDialog(VolunteerFormPreviewActivity.this);
                                                progressDialog.setMessage("加载中");
                                            }
                                            progressDialog.show();
                                            // The long image is rendered inside this callback and
                                            // saved under a name built from the current time in
                                            // milliseconds, such as "volunteer_" followed by that
                                            // number.
                                            BitmapUtils.saveBitmap(renderLongImage(VolunteerFormPreviewActivity.this, mRvVolunteer, volunteerItems), "volunteer_" + new Date().getTime(), VolunteerFormPreviewActivity.this, new BitmapUtils.OnSaveListener() {
                                                @Override
                                                public void onSaved() {
                                                    // saveHandler runs 1000 ms after the save reports
                                                    // completion.
                                                    saveHandler.sendEmptyMessageDelayed(1, 1000);
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // Shown for any denial, whether or not the user chose
                                        // never to be asked again.
                                        ToastUtils.showShort("需要存储卡权限");
                                    }
                                });
                    }
                } else {
                    LoginManager.getInstance().reportLoginEvent(this, "VolunteerFormPreviewActivity", "1", "导出志愿-VIP", "");
                    VipActivity.start(this, "VolunteerFormPreviewActivity--导出志愿");
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1025 is only logged; no state changes on return.
        if (requestCode == 1025) {
            // 从权限设置界面返回
            LogUtils.e("检测到你刚刚从权限设置界面返回回来");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static accessors for isSaving, progressDialog and volunteerItems on a given instance.
     */
    public static boolean getIsSaving(VolunteerFormPreviewActivity activity) {
        return activity.isSaving;
    }

    /**
     * Returns the value just set, not the old one.
     */
    public static boolean setIsSaving(VolunteerFormPreviewActivity activity, boolean isSaving) {
        activity.isSaving = isSaving;
        return isSaving;
    }

    public static ProgressDialog getProgressDialog(VolunteerFormPreviewActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Returns the newly stored dialog.
     */
    public static ProgressDialog setProgressDialog(VolunteerFormPreviewActivity activity, ProgressDialog progressDialog) {
        activity.progressDialog = progressDialog;
        return activity.progressDialog;
    }

    public static List getVolunteerItems(VolunteerFormPreviewActivity activity) {
        return activity.volunteerItems;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Applies the inherited immersionBar with the inherited toolbar as its title bar.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_preview;
    }

    @Override
    public void initParams() {


    }

    @Override
    public void initData() {

    }

    /**
     * Does all of the loading: user info, QR code, the list adapter, batch-ordered items, and both
     * groupings.
     */
    @Override
    public void initPresenter() {
        // Only schoolPages is cleared here.
        schoolPages.clear();
        userInfo = LoginManager.getInstance().getUserInfo();
        // The QR image loads asynchronously, so mIvQrcode may still be empty right after this
        // line.
        Glide.with(this).load(AppConfig.volunteerQrUrl).into(mIvQrcode);

        // Format is batch · province · subject · score · rank followed by 名.
        mTvUserInfo.setText(userInfo.getBatch() + " · " + userInfo.getProvince() + " · " + userInfo.getSubject() + " · " + userInfo.getScore() + " · " + userInfo.getRank() + "名");

        // The on-screen row uses the picture layout; unlike the A4 page it always sets the group
        // name and shows placeholders for missing values.
        volunteerAdapter = new CommonAdapter<VolunteerFormItemBean.DataBean>(this, R.layout.rv_item_volunteer_preview_school_pic, volunteerItems) {
            @Override
            public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean item, int position) {
                LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());

                TextView tvYesIndex = (TextView) holder.getView(R.id.id_tv_yes_index);
                RelativeLayout rlYesProBg = (RelativeLayout) holder.getView(R.id.id_rl_yes_pro_bg);
                // Evaluated left to right, so the index and 1 are added before the string is
                // joined; index 0 shows "1".
                tvYesIndex.setText(item.getIndex() + 1 + "");

                // The type sets both the colour and the 保/稳/冲 text.
                TextView tvPro = (TextView) holder.getView(R.id.id_tv_pro);
                // 按冲稳保类型设置颜色
                switch (item.getSchoolProType()) {
                    case 2:
                        rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_green);
                        tvPro.setText("保");
                        break;

                    case 1:
                        rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_yellow);
                        tvPro.setText("稳");
                        break;

                    case 0:
                        rlYesProBg.setBackgroundResource(R.drawable.icon_volunteer_pro_bottom_red);
                        tvPro.setText("冲");
                        break;
                }

                // 学校名称（含招生代码）
                if (TextUtils.isEmpty(item.getZs_code())) {
                    holder.setText(R.id.id_tv_schoolname, item.getSchoolName());
                } else {
                    holder.setText(R.id.id_tv_schoolname, "[" + item.getZs_code() + "]" + item.getSchoolName());
                }

                // 组名
                if (!TextUtils.isEmpty(item.getSg_name())) {
                    holder.setText(R.id.tv_sgname,"(" + item.getSg_name() + ")");
                } else {
                    // Cleared explicitly because on-screen rows are recycled, and old text would
                    // otherwise remain.
                    holder.setText(R.id.tv_sgname, "");
                }

                // 学校层次
                holder.setText(R.id.id_tv_school_level, item.getBatch_name());

                // 专业列表
                List<VolunteerFormItemBean.DataBean.MajorsBean> majorListDateBeans = new ArrayList<>();
                RecyclerView rvMajors = (RecyclerView) holder.getView(R.id.id_rv_majors);
                GridLayoutManager layoutManager = new GridLayoutManager(VolunteerFormPreviewActivity.this, 2);
                rvMajors.setLayoutManager(layoutManager);

                // Final alias so the nested adapter can read the school's year fields.
                final VolunteerFormItemBean.DataBean school = item;
                // Nested two-column majors adapter, filled after it is attached, as in the
                // rendering methods.
                CommonAdapter majorAdapter = new CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(VolunteerFormPreviewActivity.this, R.layout.rv_item_volunteer_preview_major_pic, majorListDateBeans) {
                    @Override
                    public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean.MajorsBean item, int position) {
                        TextView tvIndex = (TextView) holder.getView(R.id.id_tv_index);
                        if (position < 9) {
                            tvIndex.setText("0" + (position + 1));
                        } else {
                            tvIndex.setText((position + 1) + "");
                        }

                        TextView tvMajorName = (TextView) holder.getView(R.id.id_tv_major_name);
                        if (TextUtils.isEmpty(item.getTb_sp_code())) {
                            tvMajorName.setText(item.getMajorName());
                        } else {
                            tvMajorName.setText("[" + item.getTb_sp_code() + "]" + item.getMajorName());
                        }

                        // 选科
                        TextView tvRemark = (TextView) holder.getView(R.id.id_tv_select_sub);
                        // The subject line is hidden when sg_info is empty.
                        if (TextUtils.isEmpty(item.getSg_info())) {
                            tvRemark.setVisibility(View.GONE);
                        } else {
                            tvRemark.setText("选科:" + item.getSg_info());
                            tvRemark.setVisibility(View.VISIBLE);
                        }

                        // 备注
                        TextView tvsp_detail = (TextView) holder.getView(R.id.id_tv_remark);
                        // The remark line is shown only when sp_detail has text.
                        if (TextUtils.isEmpty(item.getSp_detail())) {
                            tvsp_detail.setVisibility(View.GONE);
                        } else {
                            tvsp_detail.setVisibility(View.VISIBLE);
                            tvsp_detail.setText("备注:" + item.getSp_detail());
                        }

                        // 学制学费
                        TextView tvXf = (TextView) holder.getView(R.id.id_tv_xf);
                        tvXf.setText("学制学费:" + item.getXuezhi() + "/" + item.getXuefei());
                        // An empty xuezhi gives "-/" plus the fee. A present xuezhi with an empty
                        // fee gives "-/-", and both present give "xuezhi/fee".
                        if (TextUtils.isEmpty(item.getXuezhi())) {
                            tvXf.setText("学制学费:" + "-" + "/" + item.getXuefei());
                        } else {
                            if (TextUtils.isEmpty(item.getXuefei())) {
                                tvXf.setText("学制学费:" + "-" + "/-");
                            } else {
                                tvXf.setText("学制学费:" + item.getXuezhi() + "/" + item.getXuefei());
                            }
                        }

                        // 计划数
                        TextView tvZsNum = (TextView) holder.getView(R.id.id_tv_zs_num);
                        if (TextUtils.isEmpty(item.getZs_num())) {
                            tvZsNum.setText(school.getZs_year_new() + "计划:" + item.getZs_num());
                        } else {
                            tvZsNum.setText(school.getZs_year_new() + "计划:" + item.getZs_num());
                        }

                        // 最低分
                        TextView tvMinScore = (TextView) holder.getView(R.id.id_tv_min_score);
                        // A missing minimum score shows "-" after the year label.
                        if (TextUtils.isEmpty(item.getMin_score())) {
                            tvMinScore.setText(school.getMin_score_year() + "最低分:" + "-");
                        } else {
                            tvMinScore.setText(school.getMin_score_year() + "最低分:" + item.getMin_score());
                        }

                        // 最低位次
                        TextView tvMinSection = (TextView) holder.getView(R.id.id_tv_min_section);
                        // A missing minimum rank shows "-".
                        if (TextUtils.isEmpty(item.getMin_section())) {
                            tvMinSection.setText("最低位次:" + "-");
                        } else {
                            tvMinSection.setText("最低位次:" + item.getMin_section());
                        }
                    }
                };
                rvMajors.setAdapter(majorAdapter);
                majorListDateBeans.addAll(item.getMajors());
                // Notified after the majors are copied in so the nested grid binds them.
                majorAdapter.notifyDataSetChanged();
            }
        };
        mRvVolunteer.setAdapter(volunteerAdapter);

        // Sorts ascending by index; any exception during the comparison treats the two items as
        // equal.
        Comparator<VolunteerFormItemBean.DataBean> byIndex = new Comparator<VolunteerFormItemBean.DataBean>() {
            @Override
            public int compare(VolunteerFormItemBean.DataBean o1, VolunteerFormItemBean.DataBean o2) {
                try {
                    return o1.getIndex() - o2.getIndex();
                } catch (Exception e) {
                    return 0;
                }
            }
        };

        // Batches are taken in the province config's order, so volunteerItems is grouped by batch
        // in that order and sorted by index within each batch.
        ProvinceConfigBean provinceConfigBean = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
        List<ProvinceConfigBean.BatchBean> batchBeans = provinceConfigBean.getBatch();
        for (int i = 0; i < batchBeans.size(); i++) {
            ProvinceConfigBean.BatchBean batchBean = batchBeans.get(i);
            // Each batch's items are looked up by batch name.
            List<VolunteerFormItemBean.DataBean> dataBeans = VolunteerFormManager.getInstance(this).getItemsByBatch(batchBean.getBatch_name());
            // The list returned for the batch is sorted in place before being appended.
            Collections.sort(dataBeans, byIndex);
            volunteerItems.addAll(dataBeans);
        }
        // The on-screen list refreshes once, after every batch has been added.
        volunteerAdapter.notifyDataSetChanged();

        List<VolunteerFormItemBean.DataBean> schoolList = new ArrayList<>();

        // 1. 按条数分组
        for (int i = 0; i < volunteerItems.size(); i++) {
            VolunteerFormItemBean.DataBean item = volunteerItems.get(i);
            // The grouping decision depends on how many items the current group already holds.
            int size = schoolList.size();
            switch (size) {
                // The first three items of a group always join it.
                case 0:
                case 1:
                case 2:
                    schoolList.add(item);
                    break;
                case 3:
                    // At three items, two or more with over three majors close the group and start
                    // a new one with this item. For majors 4, 4, 2 then 2, the group [4, 4, 2]
                    // closes and [2] begins.
                    if (countMultiMajorItems(schoolList) >= 2) {
                        List<VolunteerFormItemBean.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.addAll(schoolList);
                        schoolPages.add(dataBeans);
                        schoolList.clear();
                        schoolList.add(item);
                        continue;
                    }
                    // Otherwise a fourth item with over three majors also closes the group.
                    if(item.getMajors().size() > 3){
                        List<VolunteerFormItemBean.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.addAll(schoolList);
                        schoolPages.add(dataBeans);
                        schoolList.clear();
                        schoolList.add(item);
                    }else {
                        schoolList.add(item);
                    }
                    break;
                case 4:
                    // At four items, any one with over three majors closes the group.
                    if (countMultiMajorItems(schoolList) >= 1) {
                        List<VolunteerFormItemBean.DataBean> dataBeans = new ArrayList<>();
                        dataBeans.addAll(schoolList);
                        schoolPages.add(dataBeans);
                        schoolList.clear();
                        schoolList.add(item);
                        continue;
                    }
                    schoolList.add(item);
                    break;
                case 5:
                    // A group never exceeds five items; six items with two majors each give a
                    // group of five, then a group of one.
                    List<VolunteerFormItemBean.DataBean> dataBeans = new ArrayList<>();
                    dataBeans.addAll(schoolList);
                    schoolPages.add(dataBeans);
                    schoolList.clear();
                    schoolList.add(item);
                    break;
            }
        }
        // The last group is stored as the working list itself.
        if (schoolList.size() > 0) {
            schoolPages.add(schoolList);
        }

        // 2. 按页高度分页
        paginateByHeight();
    }
}
