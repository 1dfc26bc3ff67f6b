/*
 * Shows one batch's application slots as a list. refreshVolunteers fills the shared volunteers
 * list with blank placeholders, one per slot of the matching batch in the province config. It then
 * places each saved entry of that batch at its saved index, padding the entry's majors to the
 * province's major count. The adapter draws a blank slot as a prompt that opens SchoolTabActivity,
 * and a filled slot with probability, code, index label and a nested majors list. Sort, up and
 * down all go through swapVolunteers, which swaps the two slots, re-indexes the saved entries by
 * school code and saves them. Delete blanks the slot and calls deleteListener. batchName,
 * volunteers and provinceName must be set before the view is created.
 */
package com.alvabex.treasy.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.SchoolTabActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.alvabex.treasy.weight.SelectVolunteerIndexDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import app.config.LoginManager;
import app.dialog.ConversationDialog;
import app.util.ClickThrottle;
import app.util.VolunteerFormManager;

import java.util.ArrayList;
import java.util.List;

public class BlankTestFragment extends BaseFragment {


    @BindView(R.id.id_rv_schools)
    public RecyclerView idRvSchools;
    /**
     * Compared with the batch names in the config and with saved entries by calling equals on it,
     * so it must not be null.
     */
    public String batchName;
    public CommonAdapter adapter;
    /**
     * Slot i holds the entry whose index is i, or a blank bean. The adapter wraps this same list
     * object, so it is cleared and refilled in place, never replaced.
     */
    public List<VolunteerFormItemBean.DataBean> volunteers;
    /**
     * Used by initView and swapVolunteers to look up the config. refreshVolunteers uses the
     * logged-in user's province instead.
     */
    public String provinceName;
    public ProvinceConfigBean provinceConfig;

    /**
     * Called after a slot has been deleted from the saved form and the list has been redrawn.
     */
    public interface DeleteListener {
        void delete();
    }

    public DeleteListener deleteListener;

    @Override
    public void initView() {
        // convert reads volunteer_type from this field, so it must be loaded before the adapter
        // binds any row.
        provinceConfig = LoginManager.getInstance().getProvinceConfig(provinceName);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

        // The adapter holds the same volunteers list, so later in-place edits appear after
        // notifyDataSetChanged.
        adapter = new VolunteerAdapter(this,attachedContext, R.layout.rv_item_volunteer_form, volunteers);
        idRvSchools.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blank_test;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from the saved form on every resume, so changes saved while the fragment was
        // paused show up.
        refreshVolunteers();
    }

    /**
     * Rebuilds the slots from scratch: blanks sized by the batch config, then saved entries
     * overlaid by index, then a redraw.
     */
    public final void refreshVolunteers() {
        volunteers.clear();
        // This local shadows the provinceConfig field and is looked up by the user's province, not
        // by provinceName.
        ProvinceConfigBean provinceConfig = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
        LogUtils.e(provinceConfig.toString());
        List<ProvinceConfigBean.BatchBean> batch = provinceConfig.getBatch();
        for (int j = 0; j < batch.size(); j++) {
            ProvinceConfigBean.BatchBean item = batch.get(j);
            // Only the first batch whose name matches is used. If none matches, volunteers stays
            // empty and the index check below drops every saved entry.
            if (batchName.equals(item.getBatch_name())) {
                for (int k = 0; k < item.getNum(); k++) {
                    VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
                    volunteers.add(dataBean);
                }
                break;
            }
        }

        //判断是否保存了数据
        if (VolunteerFormManager.getInstance(attachedContext).getSavedForm().getData() != null) {
            List<VolunteerFormItemBean.DataBean> volunteerDatas = VolunteerFormManager.getInstance(attachedContext).getSavedForm().getData();
            for (int i = 0; i < volunteerDatas.size(); i++) {
                VolunteerFormItemBean.DataBean data = volunteerDatas.get(i);
                if (data.getBatch_name().equals(batchName)) {
                    List<VolunteerFormItemBean.DataBean.MajorsBean> majors = new ArrayList<>();
                    // Example: with major_count 6 and saved majors whose major_index is 0 and 3,
                    // the result has 6 items, with those two at positions 0 and 3 and blank beans
                    // elsewhere. A saved major_index of 6 or more is dropped.
                    for (int j = 0; j < provinceConfig.getMajor_count(); j++) {
                        majors.add(new VolunteerFormItemBean.DataBean.MajorsBean());
                    }
                    LogUtils.e("" + data.getSchoolName());
                    //判断保存的志愿中是否含有专业
                    for (int j = 0; j < data.getMajors().size(); j++) {
                        if (data.getMajors().get(j).getMajor_index() < majors.size())
                            majors.set(data.getMajors().get(j).getMajor_index(), data.getMajors().get(j));
                    }
                    data.setMajors(majors);
                    // A saved index past the slot count is dropped. With num 5, an entry at index
                    // 7 is not shown.
                    if (data.getIndex() < volunteers.size())
                        volunteers.set(data.getIndex(), data);
                }
            }
        }
        Log.e("TAG", "refresh: " + GsonUtils.toJson(volunteers));
        // The adapter is only created in initData; this guards calls that come before it exists.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Swaps two slots and writes each new position into the entry's index field, so the labels and
     * the saved form agree. A position out of range throws from get.
     */
    public final void swapVolunteers(int pos0, int pos1) {

        VolunteerFormItemBean.DataBean news0 = volunteers.get(pos0);
        VolunteerFormItemBean.DataBean news1 = volunteers.get(pos1);

        news0.setIndex(pos1);
        news1.setIndex(pos0);

        volunteers.set(pos1, news0);
        volunteers.set(pos0, news1);

        List<VolunteerFormItemBean.DataBean> volunteerDatas = VolunteerFormManager.getInstance(attachedContext).getSavedForm().getData();

        ProvinceConfigBean provinceConfigBean = LoginManager.getInstance().getProvinceConfig(provinceName);
        // Saved entries are matched by school code. Empty placeholders have no code and are
        // skipped, and every saved entry of this batch sharing a code is re-indexed.
        for (int j = 0; j < volunteerDatas.size(); j++) {
            if (!batchName.equals(volunteerDatas.get(j).getBatch_name())) continue;
            if (news0.getSchoolCode() != null && volunteerDatas.get(j).getSchoolCode().equals(news0.getSchoolCode()))
                volunteerDatas.get(j).setIndex(pos1);
            // Both checks run on the same saved entry. If news0 and news1 share a code, the second
            // check wins and the entry ends at pos0.
            if (news1.getSchoolCode() != null && volunteerDatas.get(j).getSchoolCode().equals(news1.getSchoolCode()))
                volunteerDatas.get(j).setIndex(pos0);
        }
        // Saves the whole saved list, including the entries of other batches it holds.
        VolunteerFormManager.getInstance(attachedContext).saveItems(volunteerDatas);

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Draws one row per slot. It reads the fragment's volunteers list by position to choose
     * between the blank layout and the filled layout.
     */
    public class VolunteerAdapter extends CommonAdapter<VolunteerFormItemBean.DataBean> {
        private BlankTestFragment fragment;

        public VolunteerAdapter(BlankTestFragment fragment,Context context, int layoutId, List<VolunteerFormItemBean.DataBean> datas) {
            super(context, layoutId, datas);
            this.fragment = fragment;
        }

        @Override
        public void convert(ViewHolder holder, VolunteerFormItemBean.DataBean item, int position) {
            RecyclerView rv = holder.getView(R.id.id_rv_yes_major);
            TextView id_tv_yes_school_name = holder.getView(R.id.id_tv_yes_school_name);
            TextView zsCode = holder.getView(R.id.id_tv_yes_zscode);
            TextView id_tv_yes_index = holder.getView(R.id.id_tv_yes_index);
            TextView id_tv_pro = holder.getView(R.id.id_tv_pro);
            RelativeLayout id_rl_yes_pro_bg = holder.getView(R.id.id_rl_yes_pro_bg);
            LinearLayoutCompat id_ll_yes_volunteer = holder.getView(R.id.id_ll_yes_volunteer);
            RelativeLayout id_rl_no_volunteer = holder.getView(R.id.id_rl_no_volunteer);

            // A null schoolName marks a blank slot. It shows the slot's 1-based number.
            if (volunteers.get(position).getSchoolName() == null) {

                id_rl_no_volunteer.setVisibility(View.VISIBLE);
                id_ll_yes_volunteer.setVisibility(View.GONE);
                holder.setText(R.id.id_tv_no_index, "院校志愿" + (position + 1));
                id_rl_no_volunteer.setOnClickListener(this::openSchoolDetail);
            } else {
                id_rl_no_volunteer.setVisibility(View.GONE);
                id_ll_yes_volunteer.setVisibility(View.VISIBLE);
                id_tv_pro.setText("" + item.getProbability());
                // Only these three probability strings change the background; any other value
                // leaves it as it was.
                if (item.getProbability().equals("20%")) {
                    id_rl_yes_pro_bg.setBackground(mContext.getDrawable(R.drawable.icon_volunteer_pro_bottom_red));
                } else if (item.getProbability().equals("60%")) {
                    id_rl_yes_pro_bg.setBackground(mContext.getDrawable(R.drawable.icon_volunteer_pro_bottom_yellow));
                } else if (item.getProbability().equals("90%")) {
                    id_rl_yes_pro_bg.setBackground(mContext.getDrawable(R.drawable.icon_volunteer_pro_bottom_green));
                }
                id_tv_yes_school_name.setText("" + item.getSchoolName());
                // Reads the first major. refreshVolunteers pads majors to major_count, so this
                // needs major_count to be at least 1.
                zsCode.setText("招生代码" + item.getMajors().get(0).getTb_sp_code() + " " + "服从专业调剂");

                // Values 1 to 3 pick the label style, all shown 1-based; any other value leaves
                // the text unchanged.
                int volunteerType = provinceConfig.getVolunteer_type();
                switch (volunteerType) {
                    case 1:
                        id_tv_yes_index.setText("院校\n志愿" + (item.getIndex() + 1));
                        break;
                    case 2:
                        id_tv_yes_index.setText("志愿" + (item.getIndex() + 1));
                        break;
                    case 3:
                        id_tv_yes_index.setText("院校\n专业组" + (item.getIndex() + 1));
                        break;
                }
                LinearLayoutCompat id_ll_yes_sort = holder.getView(R.id.id_ll_yes_sort);
                LinearLayoutCompat id_ll_yes_delete = holder.getView(R.id.id_ll_yes_delete);
                LinearLayoutCompat id_ll_yes_up = holder.getView(R.id.id_ll_yes_up);
                LinearLayoutCompat id_ll_yes_down = holder.getView(R.id.id_ll_yes_down);
                // These handlers capture the position at bind time. Every swap or delete redraws
                // the list, so rows rebind with their new positions.
                id_ll_yes_sort.setOnClickListener(v -> showIndexDialog(position, v));
                id_ll_yes_delete.setOnClickListener(v -> showDeleteDialog(item, position, v));
                id_ll_yes_up.setOnClickListener(v -> moveUpVolunteer(position, v));
                id_ll_yes_down.setOnClickListener(v -> moveDownVolunteer(position, v));

                // Built anew on each bind over the padded majors list, so blank majors show an
                // "add" prompt in a different color.
                CommonAdapter majorAdapter = new CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(mContext, R.layout.rv_item_add_volunteer_major, item.getMajors()) {
                    @Override
                    public void convert(ViewHolder major_holder, VolunteerFormItemBean.DataBean.MajorsBean majors, int position) {

                        TextView id_tv_index = major_holder.getView(R.id.id_tv_index);
                        TextView id_tv_content = major_holder.getView(R.id.id_tv_content);
                        id_tv_index.setText((position + 1) + "");
                        if (majors.getMajorName() != null) {
                            // The bracketed code prefix is added only when tb_sp_code is
                            // non-empty.
                            if (TextUtils.isEmpty(majors.getTb_sp_code())) {
                                id_tv_content.setText(majors.getMajorName() + majors.getSp_detail());
                            } else {
                                id_tv_content.setText("[" + majors.getTb_sp_code() + "]" + majors.getMajorName() + majors.getSp_detail());
                            }
                            id_tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.text_33));
                        } else {
                            id_tv_content.setText("点击添加");
                            id_tv_content.setTextColor(ContextCompat.getColor(mContext, R.color.c008CFF));
                        }
                    }
                };
                rv.setAdapter(majorAdapter);
            }
        }


        private void openSchoolDetail(View view) {
            SchoolTabActivity.start(mContext);
        }

        /**
         * Exchanges only the two slots and does not shift the rows between them. Picking 1 for the
         * row at 3 swaps slots 1 and 3.
         */
        private void moveVolunteer(int fromPosition, int toPosition) {
            if (fromPosition == toPosition) return;
            fragment.swapVolunteers(fromPosition, toPosition);


        }

        private void showIndexDialog(int position, View view) {
            if (!ClickThrottle.allowClick()) return;
            // The dialog is sized by the slot count; the index chosen in it becomes the target
            // slot.
            SelectVolunteerIndexDialog dialog = new SelectVolunteerIndexDialog(mContext, fragment.volunteers.size());
            dialog.show();
            dialog.setListener(vunteerIndex -> moveVolunteer(position, vunteerIndex));

        }

        private void showDeleteDialog(VolunteerFormItemBean.DataBean item, int position, View view) {
            if (!ClickThrottle.allowClick()) return;

            // The cast requires the adapter's context to be an Activity.
            ConversationDialog conversationDialog = new ConversationDialog((Activity) mContext).build();
            conversationDialog.setOpenVipText(R.string.delete);
            conversationDialog.setContentGravity(Gravity.CENTER);
            conversationDialog.setContentText(fragment.getResources().getString(R.string.delete_info));
            conversationDialog.setListener(new ConversationDialog.ConversationListener() {
                @Override
                public void onOpenVip() {
                    // Removes the entry from the saved form and puts a blank bean in its place, so
                    // the slot count and the other positions stay the same.
                    VolunteerFormManager.getInstance(mContext).removeSchoolItem(item);
                    fragment.volunteers.set(position, new VolunteerFormItemBean.DataBean());
                    fragment.adapter.notifyDataSetChanged();
                    if (deleteListener != null)
                        deleteListener.delete();
                    conversationDialog.dismiss();
                }

                @Override
                public void onClose() {
                    conversationDialog.dismiss();
                }
            });
            conversationDialog.show();
        }

        private void moveUpVolunteer(int position, View view) {
            if (!ClickThrottle.allowClick()) return;
            // The first row cannot move up, and the last row cannot move down, so both cases
            // return without a swap.
            if (position == 0) return;

            fragment.swapVolunteers(position, position - 1);
        }

        private void moveDownVolunteer(int position, View view) {
            if (!ClickThrottle.allowClick()) return;
            if (position >= fragment.volunteers.size() - 1) return;

            fragment.swapVolunteers(position, position + 1);
        }
    }
}
