/*
 * Shared helpers for the recommendation and volunteer-form tests. They create users, open the
 * recommendation screen and add majors to the form the way a user does. Every tap goes through
 * tap, which first advances the main looper and then settles the backend, so taps made through
 * this helper are spaced apart and see each other's results. Rows are reached through row, which
 * scrolls and lays out the list so that the view holder for a position exists.
 */
package com.alvabex.treasy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config.LoginManager;
import app.util.VolunteerFormManager;
import support.DeviceUser;
import support.TestBackend;

/**
 * Users and taps for the recommendation and volunteer-form tests, each done the app's own way:
 * a new device user with a score (support.DeviceUser), and the stand-in's VIP user (phone
 * 13800000001) signed in by SMS code on the login screen the app's gates open.
 */
final class FormTestUsers {
    static final String VIP_PHONE = "13800000001";

    private FormTestUsers() {
    }

    /** What a new process starts with: no form manager yet (TestMainApplication clears the last tap). */
    static void freshProcess() {
        VolunteerFormManager.instance = null;
    }

    /** A new device signed in by the launcher, with its score saved as the score form saves it; returns the score form (a live screen to start others from). */
    static Activity deviceUser(String province, String subject, int score) {
        // The returned score form stays open, so later screens can be started from it.
        Activity scoreForm = DeviceUser.start();
        DeviceUser.enterScore(scoreForm, province, subject, score);
        return scoreForm;
    }

    /** Signs the stand-in's VIP user in on the login screen (LoginActivityV2) by SMS code. */
    static void signInVip(Activity loginScreen) {
        ((TextView) loginScreen.findViewById(R.id.id_et_input_phone)).setText(VIP_PHONE);
        // The number of code requests is counted first, so the wait ends only on a new send-code
        // request; the code the server issued for this phone is then typed in.
        int sent = TestBackend.SERVER.received("v1/send_code_new").size();
        tap(loginScreen.findViewById(R.id.btCode));
        TestBackend.idleUntil(() -> TestBackend.SERVER.received("v1/send_code_new").size() > sent);
        ((TextView) loginScreen.findViewById(R.id.id_et_code)).setText(TestBackend.SERVER.issuedCode(VIP_PHONE));
        // The privacy box is ticked before login, and the wait ends only when the user is VIP and
        // the login screen is closing.
        tap(loginScreen.findViewById(R.id.ivPrivacy));
        tap(loginScreen.findViewById(R.id.tvLogin));
        TestBackend.idleUntil(() -> LoginManager.getInstance().isVip() && loginScreen.isFinishing());
    }

    /** The recommendation screen as HomeFragment's 冲/稳/保 cards open it (SchoolTabActivity.start), once its list is in. */
    static ActivityController<SchoolTabActivity> recommend(Activity from, int type) {
        // getNextStartedActivity consumes the intent that start asked for, and the controller
        // builds the screen from it; settle lets its list load.
        SchoolTabActivity.start(from, 0, 0, 0, type, 1, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<SchoolTabActivity> controller = Robolectric.buildActivity(SchoolTabActivity.class, intent).setup();
        TestBackend.settle();
        return controller;
    }

    /** A tap as a user makes it: a moment after the last one (taps are throttled), delayed posts run. */
    static void tap(View view) {
        // Advancing the looper 1100 ms before each click spaces every tap made through this helper
        // by at least that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        TestBackend.settle();
    }

    /** The item view at position of a list, scrolled into view first. */
    static View row(RecyclerView list, int position) {
        // The list is measured at its current size and laid out after scrolling, so the holder for
        // the position is bound and findViewHolderForAdapterPosition can return it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
        // The dialog opened by the card's button is taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_sel_major);
        for (int major : majors) {
            // Each given position is a row in that dialog's list, and each of those rows is tapped
            // once.
            tap(row(list, major).findViewById(R.id.id_ll_add_zy));
        }
        // The dialog is closed and the backend settled before returning, so the added majors have
        // been sent.
        dialog.dismiss();
        TestBackend.settle();
        return dialog;
    }
}
