/*
 * Shows a combined search result page with four sections (schools, majors, careers and
 * encyclopedia entries) for the keyword held by the hosting SearchActivity. initData wraps the
 * content in a PageLoader, builds one CommonAdapter per section over the shared lists, and then
 * calls loadData. loadData calls ApiRequests.searchAll, refills the lists in place, refreshes
 * every adapter, shows or hides each section card, and switches between the empty and content
 * states. Tapping an item reports a labelled event through LoginManager and opens a detail screen.
 * Tapping a "more" view posts an EventPostBean with id 2 and a section label, and while started
 * the fragment reloads when it receives an id 1 event.
 */
package com.alvabex.treasy.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.GptActivity;
import com.alvabex.treasy.activity.MajorDetailNewActivity;
import com.alvabex.treasy.activity.ProfessionDetailActivityV2;
import com.alvabex.treasy.activity.SchoolDetailActivityV1;
import com.alvabex.treasy.activity.SearchActivity;
import com.alvabex.treasy.base.BaseFragment;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.EventPostBean;
import com.alvabex.treasy.bean.HasMajorDetailBean;
import com.alvabex.treasy.bean.SearchResultAllBean;
import com.alvabex.treasy.weight.shadow.ShadowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;

import app.config.LoginManager;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import loading.ItemClickListener;
import loading.PageLoader;

import org.greenrobot.eventbus.ThreadMode;

public class SearchAllFragment extends BaseFragment {

    /**
     * Search term used both for the request and for highlighting. It starts empty, so convert
     * shows plain text until loadData sets a value.
     */
    public String keyword = "";
    @BindView(R.id.id_rv_school)
    public RecyclerView mRvSchool;
    @BindView(R.id.id_rv_major)
    public RecyclerView mRvMajor;
    @BindView(R.id.id_rv_career)
    public RecyclerView mRvCareer;
    @BindView(R.id.id_sl_school)
    public ShadowLayout mSlSchool;
    @BindView(R.id.id_sl_major)
    public ShadowLayout mSlMajor;
    @BindView(R.id.id_sl_career)
    public ShadowLayout mSlCareer;
    @BindView(R.id.id_ns_content)
    public LinearLayout mNsContent;
    /**
     * Created in initData by PageLoader.wrap around mNsContent and null before that, so loadData
     * must not run before initData has built it.
     */
    public PageLoader stateLayout;
    /**
     * These four lists back the adapters built in initData. They are cleared and refilled in
     * place, never replaced, so each adapter keeps reading the same list object.
     */
    public List<SearchResultAllBean.SchoolsBean> schools = new ArrayList<>();
    public List<SearchResultAllBean.MajorBean> majors = new ArrayList<>();
    public List<SearchResultAllBean.CareerBean> careers = new ArrayList<>();
    public List<SearchResultAllBean.CyclopediaBean> wikis = new ArrayList<>();

    @BindView(R.id.id_sl_wiki)
    public ShadowLayout idSlWiki;
    @BindView(R.id.id_ll_wiki_more)
    public LinearLayout idLlWikiMore;
    @BindView(R.id.id_rv_wiki)
    public RecyclerView idRvWiki;
    /**
     * Assigned in initData. The success callback of loadData calls notifyDataSetChanged on all
     * four, so none of them may still be null by then.
     */
    public CommonAdapter schoolAdapter;
    public CommonAdapter majorAdapter;
    public CommonAdapter careerAdapter;
    public CommonAdapter wikiAdapter;

    public static SearchAllFragment newInstance() {
        SearchAllFragment fragment = new SearchAllFragment();
        return fragment;
    }


    @Override
    public void initView() {

    }

    /**
     * Precondition: the fragment is hosted by SearchActivity, because any other activity makes
     * this cast throw ClassCastException. The keyword is read fresh from the activity on every
     * call, and the loading state is shown until a callback replaces it.
     */
    public final void loadData() {
        keyword = ((SearchActivity) getActivity()).getKeyword();
        stateLayout.showLoading();
        ApiRequests.searchAll(attachedContext, keyword, 1, 1, new ResultCallback<BaseBean<SearchResultAllBean>>() {
            @Override
            public void onError(ApiException error) {
                // On failure only the empty state is shown, and the lists and adapters keep
                // whatever the previous load put in them.
                stateLayout.showEmpty();
            }

            @Override
            public void onSuccess(BaseBean<SearchResultAllBean> bean) {
                // Clearing first makes each response replace the old results instead of appending
                // to them. Each list in the response must be non-null, because ArrayList.addAll
                // throws on null.
                schools.clear();
                majors.clear();
                careers.clear();
                wikis.clear();
                schools.addAll(bean.getData().getSchools());
                majors.addAll(bean.getData().getMajor());
                careers.addAll(bean.getData().getCareer());
                wikis.addAll(bean.getData().getCyclopedia());
                schoolAdapter.notifyDataSetChanged();
                majorAdapter.notifyDataSetChanged();
                careerAdapter.notifyDataSetChanged();
                wikiAdapter.notifyDataSetChanged();

                // The school, major and career cards each hide when their list is empty. For
                // example, with 0 schools, 3 majors and 0 careers, the school and career cards
                // become GONE, the major card becomes VISIBLE, and the content state is shown.
                if (schools.size() == 0) {
                    mSlSchool.setVisibility(View.GONE);
                } else {
                    mSlSchool.setVisibility(View.VISIBLE);
                }
                if (majors.size() == 0) {
                    mSlMajor.setVisibility(View.GONE);
                } else {
                    mSlMajor.setVisibility(View.VISIBLE);
                }
                if (careers.size() == 0) {
                    mSlCareer.setVisibility(View.GONE);
                } else {
                    mSlCareer.setVisibility(View.VISIBLE);
                }
                // Only the school, major and career lists decide between the empty and content
                // states; the encyclopedia list is not part of this check.
                if (schools.size() == 0 && majors.size() == 0 && careers.size() == 0) {
                    stateLayout.showEmpty();
                } else {
                    stateLayout.showContent();
                }
            }
        });
    }

    /**
     * Bound to the four "more" views by SearchAllFragment_ViewBinding. Each branch reports a
     * labelled event and then posts EventPostBean(2, section label) on the default EventBus. This
     * fragment's own onMessageEvent also receives the post while registered, but ignores it
     * because only id 1 triggers a reload.
     */
    @OnClick({R.id.id_ll_career_more
            , R.id.id_ll_major_more
            , R.id.id_ll_school_more,R.id.id_ll_wiki_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_ll_wiki_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment","1", "搜索-全部-百科更多","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventPostBean(2, "百科"));
                break;
            case R.id.id_ll_school_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1", "搜索-全部-院校更多","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventPostBean(2, "院校"));
                break;
            case R.id.id_ll_major_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment","1", "搜索-全部-专业更多","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventPostBean(2, "专业"));
                break;
            case R.id.id_ll_career_more:
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment","1", "搜索-全部-职业更多","");
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventPostBean(2, "职业"));
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The wrap must happen before loadData runs. The empty click listener means taps on the
        // state views do nothing.
        stateLayout = PageLoader.wrap(mNsContent, new ItemClickListener() {

            @Override
            public void onClick(View item) {

            }


        });

        schoolAdapter = new CommonAdapter<SearchResultAllBean.SchoolsBean>(attachedContext, R.layout.rv_item_search_school, schools) {
            @Override
            public void convert(ViewHolder holder, SearchResultAllBean.SchoolsBean bean, int position) {
                // The name is shown plain when the keyword is empty. Otherwise it is passed with
                // colour c3A8DF7 and the keyword to AppUtils.highlightMatches. The major, career
                // and encyclopedia adapters below repeat this pattern.
                TextView nameTextView = holder.getView(R.id.id_tv_name);
                if (TextUtils.isEmpty(keyword)) {
                    nameTextView.setText(bean.getName());
                } else {
                    nameTextView.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getName(), keyword));
                }

                ImageView logoImageView = holder.getView(R.id.id_iv_img);
                com.bumptech.glide.Glide.with(mContext)
                        .load(bean.getLogo())
                        .into(logoImageView);
                holder
                        .setText(R.id.id_tv_province, bean.getProvince());
                // Joins province, nature name and type name with "·". For example, "A", "B" and
                // "C" give "A·B·C".
                holder
                        .setText(R.id.id_tv_type, bean.getProvince() + "·" + bean.getNature_name() + "·" + bean.getType_name());

                TagContainerLayout tagContainerLayout = holder.getView(R.id.id_tag);
                // The tag list is rebuilt on every bind, so a recycled holder never keeps tags
                // from an earlier item. Only non-empty fields are added: with an empty getF985 and
                // a non-empty getF211 and getDual_class_name, the row shows two tags.
                List<String> tag = new ArrayList<>();
                if (!TextUtils.isEmpty(bean.getF985()))
                    tag.add(bean.getF985());
                if (!TextUtils.isEmpty(bean.getF211()))
                    tag.add(bean.getF211());
                if (!TextUtils.isEmpty(bean.getDual_class_name()))
                    tag.add(bean.getDual_class_name());
                tagContainerLayout.setTags(tag);
            }
        };
        mRvSchool.setAdapter(schoolAdapter);
        // A tap reports the event with the school's sid, then opens SchoolDetailActivityV1 with
        // that sid and 0. A long click returns false and so is not consumed.
        schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1", "搜索-全部-院校", String.valueOf(schools.get(position).getSid()));
                SchoolDetailActivityV1.launch(attachedContext, schools.get(position).getSid(), 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        majorAdapter = new CommonAdapter<SearchResultAllBean.MajorBean>(attachedContext, R.layout.rv_item_search_major, majors) {
            @Override
            public void convert(ViewHolder holder, SearchResultAllBean.MajorBean bean, int position) {
                TextView nameTextView = holder.getView(R.id.id_tv_name);
                if (TextUtils.isEmpty(keyword)) {
                    nameTextView.setText(bean.getName());
                } else {
                    nameTextView.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getName(), keyword));
                }
                // The level line joins the two level names with "-", for example "A" and "B" give
                // "A-B".
                holder.setText(R.id.id_tv_level, bean.getLevel2_name() + "-" + bean.getLevel3_name());
                TagContainerLayout tagContainerLayout = holder.getView(R.id.id_tag);
                tagContainerLayout.setTags(bean.getLevel1_name());
            }
        };
        mRvMajor.setAdapter(majorAdapter);
        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The server is asked whether detail data exists before any screen opens. A
                // network error and a response with isset other than 1 both lead to the same
                // toast. Only isset == 1 reports the event and opens MajorDetailNewActivity, and
                // majors.get(position) is read again inside the callback when the response
                // arrives.
                ApiRequests.hasMajorDetail(attachedContext, majors.get(position).getId() + "", new ResultCallback<BaseBean<HasMajorDetailBean>>() {
                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showShort("无该专业详细数据");
                    }

                    @Override
                    public void onSuccess(BaseBean<HasMajorDetailBean> bean) {
                        if (bean.getData().getIsset() == 1) {
                            LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1", "搜索_全部_专业", String.valueOf(majors.get(position).getId()));
                            MajorDetailNewActivity.start(attachedContext, majors.get(position).getId() + "");
                        } else
                            ToastUtils.showShort("无该专业详细数据");
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        careerAdapter = new CommonAdapter<SearchResultAllBean.CareerBean>(attachedContext, R.layout.rv_item_search_career, careers) {
            @Override
            public void convert(ViewHolder holder, SearchResultAllBean.CareerBean bean, int position) {
                // Career rows use the textTv view and highlight the name the same way as the other
                // sections.
                TextView nameTextView = holder.getView(R.id.textTv);
                if (TextUtils.isEmpty(keyword)) {
                    nameTextView.setText(bean.getName());
                } else {
                    nameTextView.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getName(), keyword));
                }
            }
        };
        mRvCareer.setAdapter(careerAdapter);
        careerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reports the career id, then opens ProfessionDetailActivityV2 with the id as a
                // string and 0.
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1", "搜索_全部_职业", String.valueOf(careers.get(position).getId()));
                ProfessionDetailActivityV2.launch(attachedContext, careers.get(position).getId() + "", 0);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        wikiAdapter = new CommonAdapter<SearchResultAllBean.CyclopediaBean>(attachedContext, R.layout.rv_item_search_wiki, wikis) {
            @Override
            public void convert(ViewHolder holder, SearchResultAllBean.CyclopediaBean bean, int position) {
                TextView nameTextView = holder.getView(R.id.textTv);
                if (TextUtils.isEmpty(keyword)) {
                    // Encyclopedia rows display getContent rather than a name, and the keyword
                    // highlighting applies to that content.
                    nameTextView.setText(bean.getContent());
                } else {
                    nameTextView.setText(AppUtils.highlightMatches(ContextCompat.getColor(mContext, R.color.c3A8DF7), bean.getContent(), keyword));
                }
            }
        };
        idRvWiki.setAdapter(wikiAdapter);
        wikiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens GptActivity with this fragment's tag plus the entry's content and id,
                // after reporting the id.
                LoginManager.getInstance().reportLoginEvent(attachedContext, "SearchAllFragment", "1", "搜索-全部-百科", "" + wikis.get(position).getId());
                GptActivity.launch(attachedContext, "SearchAllFragment", wikis.get(position).getContent(), wikis.get(position).getId());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Runs last, because the loadData callbacks use stateLayout and all four adapters, which
        // only exist from this point on.
        loadData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_search_all;
    }

    @Override
    public void initListener() {

    }

    /**
     * Delivered on the main thread because a reload updates views. Only id 1 triggers loadData,
     * and other ids, such as the id 2 posts from OnClick, are only logged. loadData reads the
     * keyword from SearchActivity again when it starts.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPostBean event) {
        LogUtils.e("postId---" + event.getId());
        if (event.getId() == 1) {
            keyword = event.getMessage();

            loadData();
        }
    }

    @Override
    public void onStart() {
        // Registration here is paired with unregister in onStop, so events arrive only between
        // start and stop. The pairing also avoids a second register call, which EventBus rejects
        // with an exception.
        super.onStart();
        // 订阅（注册）事件
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // 取消订阅（解除注册）事件
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
