/*
 * Shows groups of colleges loaded by one remote request, each drawn as a coloured card with its
 * own nested list of schools. initData creates the adapter over the shared items list, wraps the
 * fragment in a PageLoader and shows loading. initListener sends the request, and its callback
 * refills items in place, refreshes the adapter and switches the loader to content or error. The
 * callback uses presenter and adapter, so initData must have set them before a response arrives.
 * Taps on a card's look area or on any school row are throttled and then open a detail screen with
 * that card's name, desc and type.
 */
package com.alvabex.treasy.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.SpecialSchoolDetailThreeActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.IndexDoubleBean;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

public class SpecialThreeFragment extends BaseFragment {
    /**
     * Set by SpecialThreeFragment_ViewBinding from id_rv_data, and cleared to null again by its
     * unbind.
     */
    @BindView(R.id.id_rv_data)
    public RecyclerView mRvData;

    public static SpecialThreeFragment newInstance() {
        SpecialThreeFragment fragment = new SpecialThreeFragment();
        return fragment;
    }

    /**
     * The inner listeners read the list through this accessor when a tap happens, so they see
     * whatever the list holds at that moment rather than at bind time.
     */
    public static List<IndexDoubleBean> getItems(SpecialThreeFragment fragment) {
        return fragment.items;
    }

    public static CommonAdapter getAdapter(SpecialThreeFragment fragment) {
        return fragment.adapter;
    }

    public PageLoader presenter;
    /**
     * Only one list instance exists. The adapter keeps this same reference, so new data goes in
     * through clear and addAll and the list is never reassigned.
     */
    public List<IndexDoubleBean> items = new ArrayList<>();
    public CommonAdapter adapter;

    @Override
    public void initListener() {
        ApiRequests.getDoubleHighColleges(attachedContext, new ResultCallback<BaseBean<List<IndexDoubleBean>>>() {
            @Override
            public void onError(ApiException ex) {
                presenter.showError();
            }

            @Override
            public void onSuccess(BaseBean<List<IndexDoubleBean>> response) {
                // A null response, null data or an empty list counts as an error. The list is left
                // unchanged in that case, so any earlier cards stay in the adapter.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    items.clear();
                    items.addAll(response.getData());
                    // Rebinds every card. Each card's nested school list is rebuilt during that
                    // rebind.
                    adapter.notifyDataSetChanged();
                    presenter.showContent();
                } else {
                    presenter.showError();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The list passed in is the shared items field, so the adapter starts empty and fills when
        // the request succeeds.
        adapter = new SpecialItemAdapter(this, attachedContext, R.layout.rv_special_two_item, items);
        mRvData.setAdapter(adapter);

        presenter = PageLoader.wrap(this, new ItemClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Loading stays visible until the request callback calls showContent or showError.
        presenter.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_special_three;
    }


    @Override
    public void initView() {
    }

    /**
     * Keeps an explicit fragment reference, which its listeners use to reach the fragment's
     * current items.
     */
    public class SpecialItemAdapter extends CommonAdapter<IndexDoubleBean> {
        public final SpecialThreeFragment fragment;

        public SpecialItemAdapter(SpecialThreeFragment fragment, Context context, int layoutId, List<IndexDoubleBean> datas) {
            super(context, layoutId, datas);
            this.fragment = fragment;
        }

        /**
         * Called for each card. It fills the name and desc fields, picks colours by position,
         * builds the nested school adapter from item.getArr() and wires the click handlers.
         */
        @Override
        public void convert(ViewHolder holder, final IndexDoubleBean item, final int position) {
            TextView mTvName = holder.getView(R.id.id_tv_name);
            TextView mTvDesc = holder.getView(R.id.id_tv_desc);
            mTvName.setText(item.getName());
            mTvDesc.setText(item.getDesc());
            RecyclerView mRvSchools = holder.getView(R.id.id_rv_schools);
            final ShadowLayout mSlBg = holder.getView(R.id.id_sl_bg);
            final ShadowLayout mSlLook = holder.getView(R.id.id_sl_look);
            final TextView mTvLook = holder.getView(R.id.id_tv_look);
            ImageView mIvLook = holder.getView(R.id.id_iv_look);

            // Colour scheme cycles through three variants by position
            int i = position % 3;
            if (i == 0) {
                mSlBg.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cFFF9EC));
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.cb58767));
                mTvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.cb58767));
                mSlLook.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cF4DCA8));
                mSlLook.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cF1D392));
                mTvLook.setTextColor(ContextCompat.getColor(mContext, R.color.cB68767));
                mIvLook.setBackgroundResource(R.drawable.icon_special_more1);
            } else if (i == 1) {
                mSlBg.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cF2F6FE));
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
                mTvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
                mSlLook.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cD6E4FE));
                mSlLook.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cBBD1FA));
                mTvLook.setTextColor(ContextCompat.getColor(mContext, R.color.c2B56A5));
                mIvLook.setBackgroundResource(R.drawable.icon_special_more2);
            } else if (i == 2) {
                mSlBg.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cEFE9F8));
                mTvName.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
                mTvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
                mSlLook.setLayoutBackground(ContextCompat.getColor(mContext, R.color.cE6D8FB));
                mSlLook.setLayoutBackgroundTrue(ContextCompat.getColor(mContext, R.color.cD4BAFC));
                mTvLook.setTextColor(ContextCompat.getColor(mContext, R.color.c7C409B));
                mIvLook.setBackgroundResource(R.drawable.icon_special_more3);
            }

            // Only the first card puts getName in the name column and getZhuanye in the zy column.
            // Every later card swaps those two, and only the first card's rows also report an
            // event when tapped.
            if (position == 0) {
                MultiItemTypeAdapter<IndexDoubleBean.ArrBean> mAdapter = new CommonAdapter<IndexDoubleBean.ArrBean>(mContext, R.layout.rv_item_home_school_zk_info, item.getArr()) {
                    @Override
                    public void convert(ViewHolder holder, IndexDoubleBean.ArrBean item, int position) {
                        // Evaluation runs left to right, so position + 1 is added before the
                        // result becomes text: row 0 shows "1" and row 9 shows "10".
                        holder.setText(R.id.id_tv_index, position + 1 + "");
                        holder.setText(R.id.id_tv_name, item.getName());
                        holder.setText(R.id.id_tv_level, item.getDangci());
                        holder.setText(R.id.id_tv_zy, item.getZhuanye());
                        holder.setText(R.id.id_tv_province, item.getProvince());
                    }
                };
                // A new nested adapter is created on every bind of this card, replacing the
                // previous one.
                mRvSchools.setAdapter(mAdapter);
                // The listener stores the card position, not a row position, so every school row
                // in a card opens the same card-level detail.
                mAdapter.setOnItemClickListener(new FirstSchoolClickListener(this, position));
            } else {
                MultiItemTypeAdapter<IndexDoubleBean.ArrBean> mAdapter = new CommonAdapter<IndexDoubleBean.ArrBean>(mContext, R.layout.rv_item_home_school_zk_info, item.getArr()) {
                    @Override
                    public void convert(ViewHolder holder, IndexDoubleBean.ArrBean item, int position) {
                        holder.setText(R.id.id_tv_index, position + 1 + "");
                        holder.setText(R.id.id_tv_name, item.getZhuanye());
                        holder.setText(R.id.id_tv_level, item.getDangci());
                        holder.setText(R.id.id_tv_zy, item.getName());
                        holder.setText(R.id.id_tv_province, item.getProvince());
                    }
                };
                mRvSchools.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new SecondSchoolClickListener(this, position));
            }

            // A throttled tap on the look area opens the detail screen for this card.
            mSlLook.setOnClickListener(new LookClickListener(this, position));
        }

        /**
         * Stores the card position when the card is bound, and looks up the item by that position
         * only when tapped.
         */
        public class LookClickListener implements View.OnClickListener {
            public final SpecialItemAdapter adapter;
            public final int position;

            public LookClickListener(SpecialItemAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // ClickThrottle.allowClick() returning false drops the tap, which stops repeated
                // taps from starting several screens.
                if (!ClickThrottle.allowClick()) return;
                // Name, desc and type are read from the fragment's list at the stored card
                // position.
                SpecialSchoolDetailThreeActivity.start(SpecialItemAdapter.this.mContext, SpecialThreeFragment.getItems(adapter.fragment).get(position).getName(), SpecialThreeFragment.getItems(adapter.fragment).get(position).getDesc(), SpecialThreeFragment.getItems(adapter.fragment).get(position).getType());
            }
        }

        /**
         * Used for the first card only. It ignores the tapped row's position and uses the stored
         * card position instead.
         */
        public class FirstSchoolClickListener implements MultiItemTypeAdapter.OnItemClickListener {
            public final SpecialItemAdapter adapter;
            public final int position;

            public FirstSchoolClickListener(SpecialItemAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick()) return;
                // The reported value joins name, desc and type with underscores, so name "A", desc
                // "B" and type "3" give "A_B_3". The event is sent before the detail screen
                // starts.
                LoginManager.getInstance().reportLoginEvent(mContext, "SpecialTwoFragment",
                        "1", "中央院校-子项", SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getName() + "_" + SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getDesc() + "_" + SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getType());

                SpecialSchoolDetailThreeActivity.start(SpecialItemAdapter.this.mContext, SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getName(), SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getDesc(), SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        }

        /**
         * Used for every card except the first. It opens the same card-level detail as
         * FirstSchoolClickListener but reports no event.
         */
        public class SecondSchoolClickListener implements MultiItemTypeAdapter.OnItemClickListener {
            public final SpecialItemAdapter adapter;
            public final int position;

            public SecondSchoolClickListener(SpecialItemAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (!ClickThrottle.allowClick()) return;
                SpecialSchoolDetailThreeActivity.start(SpecialItemAdapter.this.mContext, SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getName(), SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getDesc(), SpecialThreeFragment.getItems(adapter.fragment).get(this.position).getType());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled here as well.
                return false;
            }
        }
    }
}
