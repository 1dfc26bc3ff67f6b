/*
 * Connects SearchAllFragment's annotated view fields and its OnClick handler to the views of an
 * inflated layout. The constructor looks up each required view in source and assigns it to the
 * target's field. It also gives the four "more" views a DebouncingOnClickListener that forwards to
 * target.OnClick, and keeps those views so unbind can detach them. unbind clears the target's
 * fields and the listeners, and it can run only once.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.shadow.ShadowLayout;

public class SearchAllFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public SearchAllFragment target;

  /**
   * The four view fields hold the click-wired views so that unbind can remove their listeners.
   */
  public View wikiMoreView;

  public View schoolMoreView;

  public View majorMoreView;

  public View careerMoreView;

  @UiThread
  public SearchAllFragment_ViewBinding(final SearchAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has the wrong
    // type. The quoted text names the field in that error.
    target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_school, "field 'mRvSchool'", RecyclerView.class);
    target.mRvMajor = Utils.findRequiredViewAsType(source, R.id.id_rv_major, "field 'mRvMajor'", RecyclerView.class);
    target.mRvCareer = Utils.findRequiredViewAsType(source, R.id.id_rv_career, "field 'mRvCareer'", RecyclerView.class);
    target.mSlSchool = Utils.findRequiredViewAsType(source, R.id.id_sl_school, "field 'mSlSchool'", ShadowLayout.class);
    target.mSlMajor = Utils.findRequiredViewAsType(source, R.id.id_sl_major, "field 'mSlMajor'", ShadowLayout.class);
    target.mSlCareer = Utils.findRequiredViewAsType(source, R.id.id_sl_career, "field 'mSlCareer'", ShadowLayout.class);
    target.mNsContent = Utils.findRequiredViewAsType(source, R.id.id_ns_content, "field 'mNsContent'", LinearLayout.class);
    target.idSlWiki = Utils.findRequiredViewAsType(source, R.id.id_sl_wiki, "field 'idSlWiki'", ShadowLayout.class);
    // The wiki "more" view is both a fragment field and a click source, so it is looked up once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.id_ll_wiki_more, "field 'idLlWikiMore' and method 'OnClick'");
    target.idLlWikiMore = Utils.castView(view, R.id.id_ll_wiki_more, "field 'idLlWikiMore'", LinearLayout.class);
    wikiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idRvWiki = Utils.findRequiredViewAsType(source, R.id.id_rv_wiki, "field 'idRvWiki'", RecyclerView.class);
    // The school, major and career "more" views are click sources only and have no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.id_ll_school_more, "method 'OnClick'");
    schoolMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_major_more, "method 'OnClick'");
    majorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_career_more, "method 'OnClick'");
    careerMoreView = view;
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
    SearchAllFragment target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSchool = null;
    target.mRvMajor = null;
    target.mRvCareer = null;
    target.mSlSchool = null;
    target.mSlMajor = null;
    target.mSlCareer = null;
    target.mNsContent = null;
    target.idSlWiki = null;
    target.idLlWikiMore = null;
    target.idRvWiki = null;

    // Removing the listeners stops these views from forwarding clicks to a fragment whose view
    // fields are now null.
    wikiMoreView.setOnClickListener(null);
    wikiMoreView = null;
    schoolMoreView.setOnClickListener(null);
    schoolMoreView = null;
    majorMoreView.setOnClickListener(null);
    majorMoreView = null;
    careerMoreView.setOnClickListener(null);
    careerMoreView = null;
  }
}
