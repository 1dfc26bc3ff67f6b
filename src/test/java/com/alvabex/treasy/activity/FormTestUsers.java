package com.alvabex.treasy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.blankj.utilcode.util.GsonUtils;
import com.lb.ykzyonline.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;
import app.util.AppUtils;
import app.util.ClickThrottle;
import app.util.VolunteerFormManager;
import support.TestBackend;

/**
 * Users and taps for the recommendation and volunteer-form tests, each done the app's own way:
 * the launcher signs a new device in, its score goes out as the score screen sends it, and the
 * stand-in's VIP user (phone 13800000001) signs in by SMS code on the login screen.
 */
final class FormTestUsers {
    static final String VIP_PHONE = "13800000001";

    private FormTestUsers() {
    }

    /** What a new process starts with: no form manager yet, no recent tap. */
    static void freshProcess() {
        VolunteerFormManager.instance = null;
        ClickThrottle.lastTimeMillis = 0;
    }

    /**
     * A new device through GuideActivity (privacy consent, device login), then its score through
     * ApiRequests.editUserInfo as EditScoreActivityV2 sends and stores it; returns the score screen
     * the launcher opened (a live screen to start others from).
     */
    static Activity deviceUser(String province, String subject, int score) {
        TestBackend.newDevice();
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sl_confirm).performClick();
        TestBackend.idleUntil(() -> LoginManager.getInstance().getUserInfo() != null);
        Activity scoreScreen = TestBackend.startNext(guide);
        boolean[] saved = {false};
        ApiRequests.editUserInfo(scoreScreen, AppUtils.getDeviceId(), LoginManager.getInstance().getUserId(), province, subject, "",
                String.valueOf(score), "", "", new ResultCallback<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfoBean> result) {
                        LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(result.getData()));
                        saved[0] = true;
                    }

                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e.getMessage());
                    }
                });
        TestBackend.idleUntil(() -> saved[0]);
        return scoreScreen;
    }

    /** Signs the stand-in's VIP user in on the login screen (LoginActivityV2) by SMS code. */
    static void signInVip(Activity loginScreen) {
        ((TextView) loginScreen.findViewById(R.id.id_et_input_phone)).setText(VIP_PHONE);
        tap(loginScreen.findViewById(R.id.btCode));
        TestBackend.idleUntil(() -> TestBackend.SERVER.issuedCode(VIP_PHONE) != null);
        ((TextView) loginScreen.findViewById(R.id.id_et_code)).setText(TestBackend.SERVER.issuedCode(VIP_PHONE));
        tap(loginScreen.findViewById(R.id.ivPrivacy));
        tap(loginScreen.findViewById(R.id.tvLogin));
        TestBackend.idleUntil(() -> LoginManager.getInstance().isVip() && loginScreen.isFinishing());
    }

    /** The recommendation screen as the home cards open it (SchoolTabActivity.start), once its list is in. */
    static ActivityController<SchoolTabActivity> recommend(Activity from, int type) {
        SchoolTabActivity.start(from, 0, 0, 0, type, 1, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<SchoolTabActivity> controller = Robolectric.buildActivity(SchoolTabActivity.class, intent).setup();
        TestBackend.settle();
        return controller;
    }

    /** A tap as a user makes it: a moment after the last one (taps are throttled), delayed posts run. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        TestBackend.settle();
    }

    /** The text of the last toast (ToastUtils shows its text in a view of its own). */
    static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The item view at position of a list, scrolled into view first. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Adds majors of a recommended school to the form as a user does: the school card's 可报专业
     * opens SelectMajorDialog, where each major's 加入志愿表 is tapped (majors of the first
     * group). Returns the dialog, closed.
     */
    static Dialog addMajors(SchoolTabActivity tab, int schoolRow, int... majors) {
        RecyclerView schools = tab.findViewById(R.id.id_rv_school_list);
        tap(row(schools, schoolRow).findViewById(R.id.id_sl_zyz));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_sel_major);
        for (int major : majors) {
            tap(row(list, major).findViewById(R.id.id_ll_add_zy));
        }
        dialog.dismiss();
        TestBackend.settle();
        return dialog;
    }
}
