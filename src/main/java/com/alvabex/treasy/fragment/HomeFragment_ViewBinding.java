/*
 * Connects a HomeFragment to the views of its inflated layout through the ButterKnife library. The
 * constructor looks up each required view by resource id under the given root, checks its widget
 * type and stores it in a field of the fragment. It also attaches a debouncing click listener that
 * forwards to the fragment's single OnClick method. Each view given a listener is also kept in a
 * field of this object, so unbind can later detach that listener even where the fragment holds no
 * field for the view. unbind reverses all of this and may run only once per binding.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One instance serves one fragment view. The constructor must finish before the fragment reads any
 * bound field, and unbind may follow at most once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bindings. It is set in the constructor and cleared by unbind,
     * which treats null here as proof of an earlier call.
     */
    public HomeFragment target;

    /**
     * Clickable views kept so unbind can call setOnClickListener(null) on each; there are 25, one
     * per listener the constructor installs. For views with no fragment field, such as
     * professionView or searchView, these fields are the only stored reference.
     */
    public View homeMenu1View;
    public View homeMenu2View;
    public View homeMenu3View;
    public View homeMenu4View;
    public View zhaoshengView;
    public View testProbabilityView;
    public View ccView;
    public View wtView;
    public View bdView;
    public View zyMoreView;
    public View zkMoreView;
    public View messageView;
    public View tuijianLeftView;
    public View tuijianRightView;
    public View wikiMoreView;
    public View zj1v1View;
    public View zj2View;
    public View zj3View;
    public View professionView;
    public View scoreLineView;
    public View mxMoreView;
    public View searchKeyView;
    public View provinceEditView;
    public View scoreEditView;
    public View searchView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Stored before any lookup. If a lookup below throws, the fragment keeps only the fields
        // bound so far, and listeners set before the failure stay attached.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if source has no view with this id
        // or the view is not a NestedScrollView. The quoted string names the field in that
        // message.
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.id_rl_top, "field 'mRlTop'", NestedScrollView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvRecommendScore = Utils.findRequiredViewAsType(source, R.id.id_tv_recommend_score, "field 'mTvRecommendScore'", TextView.class);
        target.mTvRecommendGrade = Utils.findRequiredViewAsType(source, R.id.id_tv_recommend_grade, "field 'mTvRecommendGrade'", TextView.class);
        // Only the RecyclerView references are bound here; no adapter or layout manager is set on
        // them.
        target.mRvZySchool = Utils.findRequiredViewAsType(source, R.id.id_rv_zy_school, "field 'mRvZySchool'", RecyclerView.class);
        target.mRvZkSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_zk_school, "field 'mRvZkSchool'", RecyclerView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.id_tv_score, "field 'mTvScore'", TextView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.id_tv_batch, "field 'mTvBatch'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvChongNum = Utils.findRequiredViewAsType(source, R.id.id_tv_chong_num, "field 'mTvChongNum'", TextView.class);
        target.mTvWenNum = Utils.findRequiredViewAsType(source, R.id.id_tv_wen_num, "field 'mTvWenNum'", TextView.class);
        target.mTvBaoNum = Utils.findRequiredViewAsType(source, R.id.id_tv_bao_num, "field 'mTvBaoNum'", TextView.class);
        target.mLlZk = Utils.findRequiredViewAsType(source, R.id.id_ll_zk, "field 'mLlZk'", LinearLayout.class);
        // A view with both a field and a handler is first looked up untyped, then castView checks
        // its type. The local variable view is reused for every later lookup. The description
        // names both the field and OnClick, so an error message shows which binding failed.
        View view = Utils.findRequiredView(source, R.id.id_ll_home_menu1, "field 'mLlHomeMenu1' and method 'OnClick'");
        target.mLlHomeMenu1 = Utils.castView(view, R.id.id_ll_home_menu1, "field 'mLlHomeMenu1'", LinearLayout.class);
        homeMenu1View = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending in the same frame, so a double tap does not run OnClick
        // twice. The anonymous class captures the constructor's target parameter, not this.target.
        // For that reason unbind must remove the listener to break the link from view to fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method. The clicked view
                // passed as v is the only thing that tells one source from another.
                target.OnClick(v);
            }
        });

        target.mIvNAV1 = Utils.findRequiredViewAsType(source, R.id.id_iv_nav1, "field 'mIvNAV1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu2, "field 'mLlHomeMenu2' and method 'OnClick'");
        target.mLlHomeMenu2 = Utils.castView(view, R.id.id_ll_home_menu2, "field 'mLlHomeMenu2'", LinearLayout.class);
        homeMenu2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mIvNAV2 = Utils.findRequiredViewAsType(source, R.id.id_iv_nav2, "field 'mIvNAV2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu3, "field 'mLlHomeMenu3' and method 'OnClick'");
        target.mLlHomeMenu3 = Utils.castView(view, R.id.id_ll_home_menu3, "field 'mLlHomeMenu3'", LinearLayout.class);
        homeMenu3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mIvNAV3 = Utils.findRequiredViewAsType(source, R.id.id_iv_nav3, "field 'mIvNAV3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu4, "field 'mLlHomeMenu4' and method 'OnClick'");
        target.mLlHomeMenu4 = Utils.castView(view, R.id.id_ll_home_menu4, "field 'mLlHomeMenu4'", LinearLayout.class);
        homeMenu4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mIvNAV4 = Utils.findRequiredViewAsType(source, R.id.id_iv_nav4, "field 'mIvNAV4'", ImageView.class);
        // The id rl_zhaosheng is bound to field mLlHomeMenu5 and cast to LinearLayout. The layout
        // must therefore declare a LinearLayout, or a subclass, under this id, or castView throws
        // IllegalStateException.
        view = Utils.findRequiredView(source, R.id.rl_zhaosheng, "field 'mLlHomeMenu5' and method 'OnClick'");
        target.mLlHomeMenu5 = Utils.castView(view, R.id.rl_zhaosheng, "field 'mLlHomeMenu5'", LinearLayout.class);
        zhaoshengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mIvNAV5 = Utils.findRequiredViewAsType(source, R.id.id_iv_nav5, "field 'mIvNAV5'", ImageView.class);
        // As with rl_zhaosheng, id_rl_test_probability feeds field mLlHomeMenu6 and must be a
        // LinearLayout in the layout for the cast to pass.
        view = Utils.findRequiredView(source, R.id.id_rl_test_probability, "field 'mLlHomeMenu6' and method 'OnClick'");
        target.mLlHomeMenu6 = Utils.castView(view, R.id.id_rl_test_probability, "field 'mLlHomeMenu6'", LinearLayout.class);
        testProbabilityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mIvNAV8 = Utils.findRequiredViewAsType(source, R.id.id_iv_nav8, "field 'mIvNAV8'", ImageView.class);
        // Unlike the menu rows, cc, wt and bd are cast to RelativeLayout. Changing their type in
        // the layout needs the same change here and in the fragment's field.
        view = Utils.findRequiredView(source, R.id.id_rl_cc, "field 'mRlCc' and method 'OnClick'");
        target.mRlCc = Utils.castView(view, R.id.id_rl_cc, "field 'mRlCc'", RelativeLayout.class);
        ccView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_rl_wt, "field 'mRlWt' and method 'OnClick'");
        target.mRlWt = Utils.castView(view, R.id.id_rl_wt, "field 'mRlWt'", RelativeLayout.class);
        wtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_rl_bd, "field 'mRlBd' and method 'OnClick'");
        target.mRlBd = Utils.castView(view, R.id.id_rl_bd, "field 'mRlBd'", RelativeLayout.class);
        bdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // The "more" rows bind their text and icon as separate fields, but only the row layout
        // gets a listener, so the row is the view reported to OnClick.
        target.mTvZyMore = Utils.findRequiredViewAsType(source, R.id.id_tv_zy_more, "field 'mTvZyMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_zy_more, "field 'mLlZyMore' and method 'OnClick'");
        target.mLlZyMore = Utils.castView(view, R.id.id_ll_zy_more, "field 'mLlZyMore'", LinearLayout.class);
        zyMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mIvZyMore = Utils.findRequiredViewAsType(source, R.id.id_iv_zy_more, "field 'mIvZyMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_zk_more, "field 'mLlZkMore' and method 'OnClick'");
        target.mLlZkMore = Utils.castView(view, R.id.id_ll_zk_more, "field 'mLlZkMore'", LinearLayout.class);
        zkMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mTvZkMore = Utils.findRequiredViewAsType(source, R.id.id_tv_zk_more, "field 'mTvZkMore'", TextView.class);
        target.mIvZkMore = Utils.findRequiredViewAsType(source, R.id.id_iv_zk_more, "field 'mIvZkMore'", ImageView.class);
        // The message icon itself receives the listener, so OnClick gets the ImageView rather than
        // a wrapping layout.
        view = Utils.findRequiredView(source, R.id.id_iv_message, "field 'mIvMessage' and method 'OnClick'");
        target.mIvMessage = Utils.castView(view, R.id.id_iv_message, "field 'mIvMessage'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.id_tv_all, "field 'mTvAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tuijian_left, "field 'tuijianLeft' and method 'OnClick'");
        target.tuijianLeft = Utils.castView(view, R.id.tuijian_left, "field 'tuijianLeft'", LinearLayout.class);
        tuijianLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tuijian_right, "field 'tuijianRight' and method 'OnClick'");
        target.tuijianRight = Utils.castView(view, R.id.tuijian_right, "field 'tuijianRight'", LinearLayout.class);
        tuijianRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // findRequiredView without a type leaves these as plain View. Any widget type is accepted
        // under left_btn_view and right_btn_view; only a missing view throws.
        target.leftBtnView = Utils.findRequiredView(source, R.id.left_btn_view, "field 'leftBtnView'");
        target.rightBtnView = Utils.findRequiredView(source, R.id.right_btn_view, "field 'rightBtnView'");
        view = Utils.findRequiredView(source, R.id.id_ll_wiki_more, "field 'idLlWikiMore' and method 'OnClick'");
        target.idLlWikiMore = Utils.castView(view, R.id.id_ll_wiki_more, "field 'idLlWikiMore'", LinearLayout.class);
        wikiMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // SmartRefreshLayout comes from a separate refresh library. The type check here fails if
        // the layout puts any other container under id_srl_wiki.
        target.idSrlWiki = Utils.findRequiredViewAsType(source, R.id.id_srl_wiki, "field 'idSrlWiki'", SmartRefreshLayout.class);
        target.idRvWiki = Utils.findRequiredViewAsType(source, R.id.id_rv_wiki, "field 'idRvWiki'", RecyclerView.class);
        target.idRlGkbk = Utils.findRequiredViewAsType(source, R.id.id_rl_gkbk, "field 'idRlGkbk'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_ll_zj_1v1, "field 'idLlZj1v1' and method 'OnClick'");
        target.idLlZj1v1 = Utils.castView(view, R.id.id_ll_zj_1v1, "field 'idLlZj1v1'", LinearLayout.class);
        zj1v1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_zj_2, "field 'idLlZj2' and method 'OnClick'");
        target.idLlZj2 = Utils.castView(view, R.id.id_ll_zj_2, "field 'idLlZj2'", LinearLayout.class);
        zj2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_zj_3, "field 'idLlZj3' and method 'OnClick'");
        target.idLlZj3 = Utils.castView(view, R.id.id_ll_zj_3, "field 'idLlZj3'", LinearLayout.class);
        zj3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        target.mTvHomeZkName = Utils.findRequiredViewAsType(source, R.id.id_tv_home_zk_name, "field 'mTvHomeZkName'", TextView.class);
        target.mTvHomeZkDesc = Utils.findRequiredViewAsType(source, R.id.id_tv_home_zk_desc, "field 'mTvHomeZkDesc'", TextView.class);
        // From here on, the views get a listener but no fragment field. The description names only
        // the method, and the field on this object is the sole stored reference.
        view = Utils.findRequiredView(source, R.id.id_ll_profession, "method 'OnClick'");
        professionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_score_line, "method 'OnClick'");
        scoreLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_ll_mx_more, "method 'OnClick'");
        mxMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // id_et_search_key is wired for clicks only; nothing in this binding reads text from it.
        view = Utils.findRequiredView(source, R.id.id_et_search_key, "method 'OnClick'");
        searchKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_iv_province_edit, "method 'OnClick'");
        provinceEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.id_iv_score_edit, "method 'OnClick'");
        scoreEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // Last step of the constructor. Once it returns, every fragment field cleared in unbind is
        // set and every listener is attached.
        view = Utils.findRequiredView(source, R.id.id_sl_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local first, so the fragment's views can still be nulled
        // after this.target is cleared.
        HomeFragment target = this.target;
        // A second call finds null and throws IllegalStateException before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment object lives on. Fragment code that reads these fields after unbind gets null.
        target.mRlTop = null;
        target.mToolbar = null;
        target.mTvRecommendScore = null;
        target.mTvRecommendGrade = null;
        target.mRvZySchool = null;
        target.mRvZkSchool = null;
        target.mTvProvince = null;
        target.mTvScore = null;
        target.mTvBatch = null;
        target.mTvPosition = null;
        target.mTvChongNum = null;
        target.mTvWenNum = null;
        target.mTvBaoNum = null;
        target.mLlZk = null;
        target.mLlHomeMenu1 = null;
        target.mIvNAV1 = null;
        target.mLlHomeMenu2 = null;
        target.mIvNAV2 = null;
        target.mLlHomeMenu3 = null;
        target.mIvNAV3 = null;
        target.mLlHomeMenu4 = null;
        target.mIvNAV4 = null;
        target.mLlHomeMenu5 = null;
        target.mIvNAV5 = null;
        target.mLlHomeMenu6 = null;
        target.mIvNAV8 = null;
        target.mRlCc = null;
        target.mRlWt = null;
        target.mRlBd = null;
        target.mTvZyMore = null;
        target.mLlZyMore = null;
        target.mIvZyMore = null;
        target.mLlZkMore = null;
        target.mTvZkMore = null;
        target.mIvZkMore = null;
        target.mIvMessage = null;
        target.mTvAll = null;
        target.tuijianLeft = null;
        target.tuijianRight = null;
        target.leftBtnView = null;
        target.rightBtnView = null;
        target.idLlWikiMore = null;
        target.idSrlWiki = null;
        target.idRvWiki = null;
        target.idRlGkbk = null;
        target.idLlZj1v1 = null;
        target.idLlZj2 = null;
        target.idLlZj3 = null;
        target.mTvHomeZkName = null;
        target.mTvHomeZkDesc = null;

        // Removing a listener drops the view's reference to the anonymous listener and, through
        // it, to the fragment. Nulling the field then drops this object's reference to the view.
        // These calls need a fully run constructor, since a view field left null by a failed
        // lookup would throw NullPointerException here.
        homeMenu1View.setOnClickListener(null);
        homeMenu1View = null;
        homeMenu2View.setOnClickListener(null);
        homeMenu2View = null;
        homeMenu3View.setOnClickListener(null);
        homeMenu3View = null;
        homeMenu4View.setOnClickListener(null);
        homeMenu4View = null;
        zhaoshengView.setOnClickListener(null);
        zhaoshengView = null;
        testProbabilityView.setOnClickListener(null);
        testProbabilityView = null;
        ccView.setOnClickListener(null);
        ccView = null;
        wtView.setOnClickListener(null);
        wtView = null;
        bdView.setOnClickListener(null);
        bdView = null;
        zyMoreView.setOnClickListener(null);
        zyMoreView = null;
        zkMoreView.setOnClickListener(null);
        zkMoreView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        tuijianLeftView.setOnClickListener(null);
        tuijianLeftView = null;
        tuijianRightView.setOnClickListener(null);
        tuijianRightView = null;
        wikiMoreView.setOnClickListener(null);
        wikiMoreView = null;
        zj1v1View.setOnClickListener(null);
        zj1v1View = null;
        zj2View.setOnClickListener(null);
        zj2View = null;
        zj3View.setOnClickListener(null);
        zj3View = null;
        // The last seven views have no fragment field, so these lines are the only place their
        // listeners are removed.
        professionView.setOnClickListener(null);
        professionView = null;
        scoreLineView.setOnClickListener(null);
        scoreLineView = null;
        mxMoreView.setOnClickListener(null);
        mxMoreView = null;
        searchKeyView.setOnClickListener(null);
        searchKeyView = null;
        provinceEditView.setOnClickListener(null);
        provinceEditView = null;
        scoreEditView.setOnClickListener(null);
        scoreEditView = null;
        // After this step the binding holds no views, listeners or fragment and cannot be used
        // again.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
