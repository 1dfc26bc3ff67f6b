/*
 * Looks up views under a layout root and stores them in fields of a HomeFragmentV2, and routes
 * taps on many of them to that fragment's single OnClick(View) method. The constructor does all
 * the lookups and listener wiring in one pass, and keeps its own reference to each clickable view.
 * unbind() later uses those references to detach the listeners and clears every field it set, so
 * the fragment stops pointing at views once the layout is discarded. A binding object is meant to
 * be unbound exactly once; a second unbind() fails.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

/**
 * Each instance belongs to one fragment and one inflated view tree. It acts as an Unbinder, so the
 * fragment can keep the returned object and call unbind() when its view goes away.
 */
public class HomeFragmentV2_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind() runs. unbind() then sets it to null, and that null
     * is how a repeated unbind() is detected.
     */
    public HomeFragmentV2 target;

    /**
     * Each viewXxx field holds a view that got a click listener. Some of these views, such as the
     * home menu items, have no field on the fragment, so unbind() can reach them only through
     * these references. There are 28 such fields, one per listener set in the constructor.
     */
    public View viewLlLoc;
    public View viewIdLlTopSearch;
    public View viewIdLlSelSchoolCc;
    public View viewIdLlSelSchoolWt;
    public View viewIdLlSelSchoolBd;
    public View viewIdIv1v1;
    public View viewZj1v1Cv;
    public View viewFlMajorSelect;
    public View viewLlJobSelect;
    public View viewLlJobRanking;
    public View viewIdTvPTxt3;
    public View viewIdLlExpertEnter;
    public View viewIdLlEdit;
    public View viewIdLlHomeMenu1;
    public View viewIdLlHomeMenu2;
    public View viewIdLlHomeMenu3;
    public View viewIdLlHomeMenu4;
    public View viewIdLlHomeMenu5;
    public View viewIdLlHomeMenu6;
    public View viewIdLlHomeMenu7;
    public View viewIdLlHomeMenu8;
    public View viewIdLlHomeMenu9;
    public View viewIdLlHomeMenu10;
    public View viewIdLlHomeMenu11;
    public View viewIdIvD;
    public View viewIdDddd;
    public View viewIdTvTest;
    public View viewIdCtTalk;

    /**
     * Must run on the UI thread. Each lookup reads the view hierarchy under source. A missing id
     * or a view of the wrong class makes ButterKnife's Utils throw at once, so a layout that lacks
     * any of these ids cannot be bound even partly.
     */
    @UiThread
    public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
        // Stored before any lookup so the anonymous listeners and unbind() refer to the same
        // fragment.
        this.target = target;

        // Reused as scratch for each clickable view. The view is looked up once, cast into the
        // fragment field if there is one, and then given its listener.
        View view;
        // A view that only needs a fragment field and no click handling takes one combined
        // find-and-cast call. The quoted text appears in the exception message if the id is
        // missing.
        target.llTopSearch = Utils.findRequiredViewAsType(source, R.id.ll_top_search, "field 'llTopSearch'", LinearLayout.class);
        // The description names both the field and OnClick, because this view gets a fragment
        // field and a listener. The untyped lookup is kept in view so the same object can receive
        // the listener afterwards.
        view = Utils.findRequiredView(source, R.id.ll_loc, "field 'llLoc' and method 'OnClick'");
        // castView checks that the found view is really a LinearLayout before assigning it. A
        // layout change to another widget type makes binding throw here instead of failing later
        // in the fragment.
        target.llLoc = Utils.castView(view, R.id.ll_loc, "field 'llLoc'", LinearLayout.class);
        // Kept here, apart from target.llLoc, so unbind() can remove the listener even after it
        // has nulled the fragment field.
        viewLlLoc = view;
        // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap on this or any other wired view reaches the
        // fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same OnClick, passing the
                // tapped view, so the fragment must tell the sources apart by the view's id.
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_top_search, "field 'idLlTopSearch' and method 'OnClick'");
        target.idLlTopSearch = Utils.castView(view, R.id.id_ll_top_search, "field 'idLlTopSearch'", LinearLayout.class);
        viewIdLlTopSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These four text views are only displayed, not clicked, so they get plain typed lookups
        // with no listener and no viewXxx reference.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
        target.tvDiscipline = Utils.findRequiredViewAsType(source, R.id.tv_discipline, "field 'tvDiscipline'", TextView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_sel_school_cc, "field 'idLlSelSchoolCc' and method 'OnClick'");
        target.idLlSelSchoolCc = Utils.castView(view, R.id.id_ll_sel_school_cc, "field 'idLlSelSchoolCc'", LinearLayout.class);
        viewIdLlSelSchoolCc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_sel_school_wt, "field 'idLlSelSchoolWt' and method 'OnClick'");
        target.idLlSelSchoolWt = Utils.castView(view, R.id.id_ll_sel_school_wt, "field 'idLlSelSchoolWt'", LinearLayout.class);
        viewIdLlSelSchoolWt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_sel_school_bd, "field 'idLlSelSchoolBd' and method 'OnClick'");
        target.idLlSelSchoolBd = Utils.castView(view, R.id.id_ll_sel_school_bd, "field 'idLlSelSchoolBd'", LinearLayout.class);
        viewIdLlSelSchoolBd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_iv_1v1, "field 'idIv1v1' and method 'OnClick'");
        target.idIv1v1 = Utils.castView(view, R.id.id_iv_1v1, "field 'idIv1v1'", ImageView.class);
        viewIdIv1v1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Text fields placed next to the clickable rows above. They are only assigned here and
        // cleared in unbind().
        target.idTvCcNum = Utils.findRequiredViewAsType(source, R.id.id_tv_cc_num, "field 'idTvCcNum'", TextView.class);
        target.idTvWtNum = Utils.findRequiredViewAsType(source, R.id.id_tv_wt_num, "field 'idTvWtNum'", TextView.class);
        target.idTvBdNum = Utils.findRequiredViewAsType(source, R.id.id_tv_bd_num, "field 'idTvBdNum'", TextView.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zj_1v1_cv, "field 'zj1v1Cv' and method 'OnClick'");
        target.zj1v1Cv = Utils.castView(view, R.id.zj_1v1_cv, "field 'zj1v1Cv'", CardView.class);
        viewZj1v1Cv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The three RecyclerViews are bound as views only. Adapters and layout managers are not
        // set in this constructor.
        target.midRvGuide = Utils.findRequiredViewAsType(source, R.id.id_rv_guide, "field 'midRvGuide'", RecyclerView.class);
        target.midRvPlan = Utils.findRequiredViewAsType(source, R.id.id_rv_plan, "field 'midRvPlan'", RecyclerView.class);
        target.mIdRvProfessionalScore = Utils.findRequiredViewAsType(source, R.id.id_rv_professional_score, "field 'mIdRvProfessionalScore'", RecyclerView.class);
        target.updataNum1 = Utils.findRequiredViewAsType(source, R.id.updata_num1, "field 'updataNum1'", TextView.class);
        target.updataNum2 = Utils.findRequiredViewAsType(source, R.id.updata_num2, "field 'updataNum2'", TextView.class);
        // Bound with the androidx LinearLayoutCompat type, so the layout must declare that class
        // or a subclass of it, or the cast check fails.
        target.idLlZsjh = Utils.findRequiredViewAsType(source, R.id.id_ll_zsjh, "field 'idLlZsjh'", LinearLayoutCompat.class);
        target.idLlZyLine = Utils.findRequiredViewAsType(source, R.id.id_ll_zyline, "field 'idLlZyLine'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.fl_major_select, "field 'mFlMajorSelect' and method 'OnClick'");
        target.mFlMajorSelect = Utils.castView(view, R.id.fl_major_select, "field 'mFlMajorSelect'", FrameLayout.class);
        viewFlMajorSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job_select, "field 'mLlJobSelect' and method 'OnClick'");
        target.mLlJobSelect = Utils.castView(view, R.id.ll_job_select, "field 'mLlJobSelect'", LinearLayoutCompat.class);
        viewLlJobSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job_ranking, "field 'mLJobRanking' and method 'OnClick'");
        target.mLJobRanking = Utils.castView(view, R.id.ll_job_ranking, "field 'mLJobRanking'", LinearLayoutCompat.class);
        viewLlJobRanking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // A run of display-only text views. idTvPTxt3 breaks the run because it is also clickable.
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribe'", TextView.class);
        target.idTvPTxt1 = Utils.findRequiredViewAsType(source, R.id.id_tv_p_txt1, "field 'idTvPTxt1'", TextView.class);
        target.idTvPTxt2 = Utils.findRequiredViewAsType(source, R.id.id_tv_p_txt2, "field 'idTvPTxt2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_p_txt3, "field 'idTvPTxt3' and method 'OnClick'");
        target.idTvPTxt3 = Utils.castView(view, R.id.id_tv_p_txt3, "field 'idTvPTxt3'", TextView.class);
        viewIdTvPTxt3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.idTvPTv1 = Utils.findRequiredViewAsType(source, R.id.id_tv_p_tv1, "field 'idTvPTv1'", TextView.class);
        target.idTvPTv2 = Utils.findRequiredViewAsType(source, R.id.id_tv_p_tv2, "field 'idTvPTv2'", TextView.class);
        target.idTvTjyxTxt = Utils.findRequiredViewAsType(source, R.id.id_tv_tjyx_txt, "field 'idTvTjyxTxt'", TextView.class);
        target.idTvKqfxTxt = Utils.findRequiredViewAsType(source, R.id.id_tv_kqfx_txt, "field 'idTvKqfxTxt'", TextView.class);
        target.idRvYxZk = Utils.findRequiredViewAsType(source, R.id.id_rv_yx_zk, "field 'idRvYxZk'", RecyclerView.class);
        // The last view that is both a fragment field and a click target. The lookups after it are
        // listener-only.
        view = Utils.findRequiredView(source, R.id.id_ll_expert_enter, "field 'idLlExpertEnter' and method 'OnClick'");
        target.idLlExpertEnter = Utils.castView(view, R.id.id_ll_expert_enter, "field 'idLlExpertEnter'", LinearLayoutCompat.class);
        viewIdLlExpertEnter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The description mentions only the method, because the fragment has no field for this
        // view. The view is still required, and viewIdLlEdit is the only reference to it.
        view = Utils.findRequiredView(source, R.id.id_ll_edit, "method 'OnClick'");
        viewIdLlEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The eleven menu items get identical handling: each must exist, is kept in its own
        // viewIdLlHomeMenuN field, and forwards taps to OnClick. Adding a menu item means adding a
        // field here, a lookup block, and a matching pair of lines in unbind().
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu1, "method 'OnClick'");
        viewIdLlHomeMenu1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu2, "method 'OnClick'");
        viewIdLlHomeMenu2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu3, "method 'OnClick'");
        viewIdLlHomeMenu3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu4, "method 'OnClick'");
        viewIdLlHomeMenu4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu5, "method 'OnClick'");
        viewIdLlHomeMenu5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu6, "method 'OnClick'");
        viewIdLlHomeMenu6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu7, "method 'OnClick'");
        viewIdLlHomeMenu7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu8, "method 'OnClick'");
        viewIdLlHomeMenu8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu9, "method 'OnClick'");
        viewIdLlHomeMenu9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu10, "method 'OnClick'");
        viewIdLlHomeMenu10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_home_menu11, "method 'OnClick'");
        viewIdLlHomeMenu11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These last four views are also listener-only. Their ids are required just like the
        // others, so removing one from the layout breaks binding.
        view = Utils.findRequiredView(source, R.id.id_iv_d, "method 'OnClick'");
        viewIdIvD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_dddd, "method 'OnClick'");
        viewIdDddd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_test, "method 'OnClick'");
        viewIdTvTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The final lookup. If it throws, the listeners already set above stay attached, because
        // this constructor does not undo earlier steps.
        view = Utils.findRequiredView(source, R.id.id_ct_talk, "method 'OnClick'");
        viewIdCtTalk = view;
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
        // Copies the fragment into a local before the field is cleared, so the nulling below still
        // reaches it.
        HomeFragmentV2 target = this.target;
        // A second call finds target already null and throws instead of nulling the fields twice.
        // Callers must therefore call unbind() at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so the binding object itself drops its hold on the
        // fragment.
        this.target = null;

        // Sets every fragment field the constructor assigned back to null, so views of a destroyed
        // layout are not kept alive through the fragment. Listener-only views have no fragment
        // field and do not appear in this list.
        target.llTopSearch = null;
        target.llLoc = null;
        target.idLlTopSearch = null;
        target.tvScore = null;
        target.tvBatch = null;
        target.tvDiscipline = null;
        target.tvRanking = null;
        target.idLlSelSchoolCc = null;
        target.idLlSelSchoolWt = null;
        target.idLlSelSchoolBd = null;
        target.idIv1v1 = null;
        target.idTvCcNum = null;
        target.idTvWtNum = null;
        target.idTvBdNum = null;
        target.tvLoc = null;
        target.zj1v1Cv = null;
        target.midRvGuide = null;
        target.midRvPlan = null;
        target.mIdRvProfessionalScore = null;
        target.updataNum1 = null;
        target.updataNum2 = null;
        target.idLlZsjh = null;
        target.idLlZyLine = null;
        target.mFlMajorSelect = null;
        target.mLlJobSelect = null;
        target.mLJobRanking = null;
        target.mDescribe = null;
        target.idTvPTxt1 = null;
        target.idTvPTxt2 = null;
        target.idTvPTxt3 = null;
        target.idTvPTv1 = null;
        target.idTvPTv2 = null;
        target.idTvTjyxTxt = null;
        target.idTvKqfxTxt = null;
        target.idRvYxZk = null;
        target.idLlExpertEnter = null;

        // Each clickable view first loses its listener and then the binding's reference to it. The
        // anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from views that outlive it.
        viewLlLoc.setOnClickListener(null);
        viewLlLoc = null;
        viewIdLlTopSearch.setOnClickListener(null);
        viewIdLlTopSearch = null;
        viewIdLlSelSchoolCc.setOnClickListener(null);
        viewIdLlSelSchoolCc = null;
        viewIdLlSelSchoolWt.setOnClickListener(null);
        viewIdLlSelSchoolWt = null;
        viewIdLlSelSchoolBd.setOnClickListener(null);
        viewIdLlSelSchoolBd = null;
        viewIdIv1v1.setOnClickListener(null);
        viewIdIv1v1 = null;
        viewZj1v1Cv.setOnClickListener(null);
        viewZj1v1Cv = null;
        viewFlMajorSelect.setOnClickListener(null);
        viewFlMajorSelect = null;
        viewLlJobSelect.setOnClickListener(null);
        viewLlJobSelect = null;
        viewLlJobRanking.setOnClickListener(null);
        viewLlJobRanking = null;
        viewIdTvPTxt3.setOnClickListener(null);
        viewIdTvPTxt3 = null;
        viewIdLlExpertEnter.setOnClickListener(null);
        viewIdLlExpertEnter = null;
        // From here on the views have no fragment field, so these references are the only way
        // their listeners get removed.
        viewIdLlEdit.setOnClickListener(null);
        viewIdLlEdit = null;
        viewIdLlHomeMenu1.setOnClickListener(null);
        viewIdLlHomeMenu1 = null;
        viewIdLlHomeMenu2.setOnClickListener(null);
        viewIdLlHomeMenu2 = null;
        viewIdLlHomeMenu3.setOnClickListener(null);
        viewIdLlHomeMenu3 = null;
        viewIdLlHomeMenu4.setOnClickListener(null);
        viewIdLlHomeMenu4 = null;
        viewIdLlHomeMenu5.setOnClickListener(null);
        viewIdLlHomeMenu5 = null;
        viewIdLlHomeMenu6.setOnClickListener(null);
        viewIdLlHomeMenu6 = null;
        viewIdLlHomeMenu7.setOnClickListener(null);
        viewIdLlHomeMenu7 = null;
        viewIdLlHomeMenu8.setOnClickListener(null);
        viewIdLlHomeMenu8 = null;
        viewIdLlHomeMenu9.setOnClickListener(null);
        viewIdLlHomeMenu9 = null;
        viewIdLlHomeMenu10.setOnClickListener(null);
        viewIdLlHomeMenu10 = null;
        viewIdLlHomeMenu11.setOnClickListener(null);
        viewIdLlHomeMenu11 = null;
        viewIdIvD.setOnClickListener(null);
        viewIdIvD = null;
        viewIdDddd.setOnClickListener(null);
        viewIdDddd = null;
        viewIdTvTest.setOnClickListener(null);
        viewIdTvTest = null;
        // The last listener is detached. After this the binding holds no views and no fragment,
        // and any further unbind() call throws the IllegalStateException above.
        viewIdCtTalk.setOnClickListener(null);
        viewIdCtTalk = null;
    }
}
