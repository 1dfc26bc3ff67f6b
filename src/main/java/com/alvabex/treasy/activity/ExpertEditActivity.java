/*
 * Shows a two-tab list of review entries, one tab backed by parentList and the other by
 * studentList, in a single RecyclerView. initParams fills both lists with fixed entries.
 * initPresenter attaches an adapter over currentList and shows the parentList entries first. Each
 * tab click copies the chosen list into currentList, restyles the tab headers and refreshes the
 * adapter, so tabs swap the list's contents rather than the adapter.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.bean.PLBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExpertEditActivity extends BaseActivity {

    @BindView(R.id.id_rv_pl)
    public RecyclerView idRvPl;

    public List<PLBean> currentList = new ArrayList<>();
    public List<PLBean> parentList = new ArrayList<>();
    public List<PLBean> studentList = new ArrayList<>();
    public CommonAdapter<PLBean> adapter;
    @BindView(R.id.id_v_bg1)
    public View idVBg1;
    @BindView(R.id.id_tv_title1)
    public TextView idTvTitle1;
    @BindView(R.id.id_v_bg2)
    public View idVBg2;
    @BindView(R.id.id_tv_title2)
    public TextView idTvTitle2;

    /**
     * Launches this screen, storing zjType under the ZJ_TYPE extra key.
     */
    public static void start(Context context, int zjType) {
        Intent intent = new Intent(context, ExpertEditActivity.class);
        intent.putExtra("ZJ_TYPE", zjType);
        context.startActivity(intent);
    }

    /**
     * Uses adapter, so clicks must come after initPresenter has run. The hz area selects
     * studentList and highlights the second header; the jz area selects parentList and highlights
     * the first.
     */
    @OnClick({R.id.id_rl_left_jz, R.id.id_rl_left_hz})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_rl_left_hz:
                // Clearing before refilling keeps entries from the other tab from staying behind;
                // clicking the tab already shown just rebuilds the same contents.
                currentList.clear();
                currentList.addAll(studentList);
                updateTabStyle(View.GONE, View.VISIBLE, 15, false, 17, true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.id_rl_left_jz: {
                currentList.clear();
                currentList.addAll(parentList);
                updateTabStyle(View.VISIBLE, View.GONE, 17, true, 15, false);
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * For example, the hz tab passes GONE, VISIBLE, 15, false, 17, true: the first indicator
     * hides, the second shows, and the second title becomes size 17 bold while the first drops to
     * 15 plain. Sizes go through setTextSize(float), so they are scaled pixels.
     */
    public final void updateTabStyle(int visibility1, int visibility2, int tvTitle1, boolean fake, int tvTitle2, boolean fake2) {
        idVBg1.setVisibility(visibility1);
        idVBg2.setVisibility(visibility2);
        idTvTitle1.setTextSize(tvTitle1);
        idTvTitle1.getPaint().setFakeBoldText(fake);
        idTvTitle2.setTextSize(tvTitle2);
        idTvTitle2.getPaint().setFakeBoldText(fake2);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
        parentList.add(new PLBean(R.drawable.ic_jz1, "匿名家长用户：", "1.我本身对于高考的院校和专业并不了解，购买了志愿表帮填服务，让我再也不为孩子填志愿忧愁，有专家的帮助大大保证了填报的成功率。"));
        parentList.add(new PLBean(R.drawable.ic_jz2, "匿名家长用户：", "专家根据我的成绩，选科，帮我填写志愿表，为我保证了填报的可靠性，实在感谢。在我对志愿表填写迷茫的时候，购买了志愿表帮填服务，专家帮我改正了志愿表的填写格式规范，提醒了我一些填写志愿的注意事项，为我填报志愿起到了关键性的帮助。"));

        studentList.add(new PLBean(R.drawable.ic_xs1, "常熟市匿名考生用户：", "专家根据我的成绩，选科，帮我填写志愿表，为我保证了填报的可靠性，实在感谢。在我对志愿表填写迷茫的时候，购买了志愿表帮填服务，专家帮我改正了志愿表的填写格式规范，提醒了我一些填写志愿的注意事项，为我填报志愿起到了关键性的帮助。"));
        studentList.add(new PLBean(R.drawable.ic_xs2, "常熟市匿名考生用户：", "专家根据我的成绩，选科，帮我填写志愿表，为我保证了填报的可靠性，实在感谢。在我对志愿表填写迷茫的时候，购买了志愿表帮填服务，专家帮我改正了志愿表的填写格式规范，提醒了我一些填写志愿的注意事项，为我填报志愿起到了关键性的帮助。"));

        getIntent().getIntExtra("ZJ_TYPE", 0);

    }

    @Override
    public void initPresenter() {
        // Each row shows the entry's icon drawable, title and content; concatenating with an empty
        // string turns a null title or content into the text "null".
        adapter = new CommonAdapter<PLBean>(this, R.layout.item_layout_exp_edit, currentList) {
            @Override
            public void convert(ViewHolder viewHolder, PLBean orderBean, int i) {
                ImageView iv = (ImageView) viewHolder.getView(R.id.id_iv);
                TextView tvTitle = (TextView) viewHolder.getView(R.id.id_title);
                TextView idTxt = (TextView) viewHolder.getView(R.id.id_txt);
                iv.setImageDrawable(ExpertEditActivity.this.getResources().getDrawable(orderBean.getIconId()));
                tvTitle.setText("" + orderBean.getTitle());
                idTxt.setText("" + orderBean.getContent());
            }
        };
        idRvPl.setLayoutManager(new LinearLayoutManager(this));
        idRvPl.setAdapter(adapter);

        // Starts on the parentList entries, so parentList must already be filled when this runs or
        // the first tab stays empty until clicked.
        currentList.clear();
        currentList.addAll(parentList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_edit_pay;
    }

}
