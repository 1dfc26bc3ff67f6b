/*
 * Drives the video list and the full-screen player under Robolectric and checks both what each
 * screen shows and which requests reach TestBackend.SERVER. Each test starts from signIn. openList
 * waits for the first page of rows. A row click records an intent, which start turns into a player
 * activity. page finds the pager page for a position through its ViewHolder tag. Players built by
 * start are collected in players so that closePlayers can tear each one down after the test.
 * Request checks read the last map recorded for a path, so they depend on the order in which calls
 * were made.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alvabex.treasy.adapter.Tiktok3Adapter;
import com.alvabex.treasy.weight.DownloadSuccessDialog;
import com.alvabex.treasy.weight.VideoReportDialog;
import com.arialyy.aria.core.Aria;
import com.lb.ykzyonline.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

import app.config.LoginManager;
import support.DeviceUser;
import support.TestBackend;
import support.ToastText;

/**
 * Job 24, videos: the list (VideoActivity, which nothing in the app starts) pages through the
 * stand-in's videos; a tap opens the player (TikTok3Activity), which reports the view, likes,
 * reports, shares and downloads the video shown. Playback itself is Robolectric's MediaPlayer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Runs before each test. The media info provider must be set before any player is built, so
     * that every data source reports a 1000 ms duration and no preparation delay.
     */
    @Before
    public void signIn() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DeviceUser.start();
    }

    /**
     * Reads the signed-in user's id from LoginManager to build the expected user_id values. It is
     * valid only after signIn has started the device user.
     */
    private static int userId() {
        return LoginManager.getInstance().getUserInfo().getId();
    }

    /**
     * Builds the list screen and idles until the adapter has items and the RecyclerView has laid
     * out at least one child. Callers can then fetch rows straight away.
     */
    private static VideoActivity openList() {
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.fs_recycler);
        TestBackend.idleUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return list;
    }

    /**
     * findViewByPosition returns null for rows that are not laid out. Scrolling first and then
     * waiting is what lets rows further down, such as position 2, be fetched and clicked.
     */
    private static View row(VideoActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.fs_recycler);
        rv.scrollToPosition(position);
        TestBackend.runUntil(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Players opened by a test; destroyed after it, so that Aria (static) forgets their listeners. */
    private final List<ActivityController<TikTok3Activity>> players = new ArrayList<>();

    /**
     * Runs after each test, even one that failed, and walks each controller through pause, stop
     * and destroy in the order a real activity leaves.
     */
    @After
    public void closePlayers() {
        for (ActivityController<TikTok3Activity> c : players) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Consumes the next intent the list started, so it must follow exactly one row click. The
     * controller is added to players before settling, so it is still destroyed if settling fails.
     */
    private TikTok3Activity start(VideoActivity list) {
        ActivityController<TikTok3Activity> c = Robolectric.buildActivity(TikTok3Activity.class, shadowOf(list).getNextStartedActivity()).setup();
        players.add(c);
        TestBackend.settle();
        return c.get();
    }

    /**
     * Always opens a fresh list, then clicks the given row so that the player starts on that
     * position.
     */
    private TikTok3Activity openPlayer(int position) {
        VideoActivity list = openList();
        row(list, position).performClick();
        return start(list);
    }

    /**
     * The first child of the ViewPager2 is its internal RecyclerView. Only attached pages are
     * searched, and each is matched by the position stored on its Tiktok3Adapter.ViewHolder tag
     * rather than by child index, because child order need not follow adapter order.
     */
    private static View page(TikTok3Activity player, int position) {
        RecyclerView pages = (RecyclerView) ((ViewGroup) player.findViewById(R.id.vp2)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if (((Tiktok3Adapter.ViewHolder) child.getTag()).position == position) {
                return child;
            }
        }
        // Reached when the wanted page is off-screen or not yet bound.
        throw new AssertionError("page " + position + " not laid out");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String lastSc(String path) {
        List<Map<String, String>> calls = TestBackend.SERVER.received(path);
        return calls.get(calls.size() - 1).get("@sc");
    }

    @Test
    public void listShowsTheVideosThenTheSecondPageAndATapOpensThePlayer() {
        VideoActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.fs_recycler);
        // The first request returns one full page of 20 videos.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("示例：如何看懂一分一段表", text(row(list, 0), R.id.id_tv_title));
        assertEquals("10", text(row(list, 0), R.id.id_tv_star_num));

        // Pulling up past the end loads page 2 (the stand-in has 26 videos).
        list.binding.videoRefreshLayout.autoLoadMore();
        // Waits for page 2's 6 items: 20 from page 1 plus 6 gives 26.
        TestBackend.runUntil(() -> rv.getAdapter().getItemCount() == 26);
        List<Map<String, String>> pages = TestBackend.SERVER.received("v1/get_video_list");
        // In these requests page_size carries the page number (2) and size carries the page length
        // (20).
        assertEquals("2", pages.get(pages.size() - 1).get("page_size"));
        assertEquals("20", pages.get(pages.size() - 1).get("size"));

        row(list, 1).performClick();
        TikTok3Activity player = start(list);
        // The player receives the whole 26-item list together with the page counter the list had
        // reached, so its own paging continues from page 2.
        assertEquals(26, player.videoList.size());
        assertEquals(2, player.pageIndex);
        // Clicking row 1 opens the player on item 1, the video with id 402.
        assertEquals(1, ((ViewPager2) player.findViewById(R.id.vp2)).getCurrentItem());
        assertEquals("示例：冲稳保怎么分配", text(page(player, 1), R.id.tv_title));
        // The player sits in the shown page, and both view counters got the video, encrypted.
        assertTrue(((ViewGroup) page(player, 1).findViewById(R.id.container)).indexOfChild(player.player) >= 0);
        // Both view paths must have recorded the same video id and user id for the page that is
        // shown.
        String sc = "{\"video_id\":402,\"user_id\":" + userId() + "}";
        assertEquals(sc, lastSc("v1/set/user/video"));
        assertEquals(sc, lastSc("v1/get_video_look"));
    }

    @Test
    public void swipingToTheNextVideoPlaysItAndRecordsOnlyTheUserView() {
        TikTok3Activity player = openPlayer(0);
        // Counts the get_video_look calls before the swipe, so the later check proves the swipe
        // added none.
        int looks = TestBackend.SERVER.received("v1/get_video_look").size();
        ((ViewPager2) player.findViewById(R.id.vp2)).setCurrentItem(1, false);
        // settle lets the page-change handling move the shared player and send the user-view
        // request.
        TestBackend.settle();
        assertTrue(((ViewGroup) page(player, 1).findViewById(R.id.container)).indexOfChild(player.player) >= 0);
        // currentPosition follows the pager page.
        assertEquals(1, player.currentPosition);
        // Swiping to page 1 records the user view of video 402, the video at that position.
        assertEquals("{\"video_id\":402,\"user_id\":" + userId() + "}", lastSc("v1/set/user/video"));
        assertEquals(looks, TestBackend.SERVER.received("v1/get_video_look").size());

        // The second-to-last of the 20 videos fetches page 2 (the stand-in has 26 videos) and shows it.
        ((ViewPager2) player.findViewById(R.id.vp2)).setCurrentItem(18, false);
        // Jumping to index 18, the 19th of 20 and second to last, triggers the next-page fetch.
        // The wait ends as soon as any page-2 item arrives.
        TestBackend.runUntil(() -> player.videoList.size() > 20);
        List<Map<String, String>> pages = TestBackend.SERVER.received("v1/get_video_list");
        assertEquals("2", pages.get(pages.size() - 1).get("page_size"));
        assertEquals(26, player.videoList.size());
        // The adapter inside the pager must also report 26, which shows the new items reached the
        // list it displays and not only videoList.
        assertEquals(26, ((RecyclerView) ((ViewGroup) player.findViewById(R.id.vp2)).getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void likingRaisesTheCountTheStandInKeepsAndLikingAgainTakesItBack() {
        TikTok3Activity player = openPlayer(2);
        View page = page(player, 2);
        // The starting like state comes from uv_status, so the test works whichever way the
        // backend starts. Nonzero means already liked, and a tap takes one away (10 becomes 9).
        // Zero means a tap adds one.
        boolean liked = player.videoList.get(2).getUv_status() != 0;
        int before = Integer.parseInt(text(page, R.id.id_tv_num));
        int step = liked ? -1 : 1;

        page.findViewById(R.id.id_ll_love).performClick();
        // Waits for the count on screen to change, since that text is what the assertions read.
        TestBackend.idleUntil(() -> !text(page, R.id.id_tv_num).equals(String.valueOf(before)));
        assertEquals(String.valueOf(before + step), text(page, R.id.id_tv_num));
        Map<String, String> sent = TestBackend.SERVER.received("v1/get_video_zan").get(TestBackend.SERVER.received("v1/get_video_zan").size() - 1);
        // Position 2 holds video 403.
        assertEquals("403", sent.get("video_id"));
        assertEquals(String.valueOf(userId()), sent.get("user_id"));
        // A fresh list shows the count the stand-in now keeps.
        assertEquals(String.valueOf(before + step), text(row(openList(), 2), R.id.id_tv_star_num));

        // The second tap reverses the first, so both the page and a freshly loaded list return to
        // the starting count.
        page.findViewById(R.id.id_ll_love).performClick();
        TestBackend.idleUntil(() -> text(page, R.id.id_tv_num).equals(String.valueOf(before)));
        assertEquals(String.valueOf(before), text(row(openList(), 2), R.id.id_tv_star_num));
    }

    @Test
    public void aReportNeedsAPhoneNumberAndTenCharactersThenReachesTheStandIn() {
        TikTok3Activity player = openPlayer(0);
        page(player, 0).findViewById(R.id.id_ll_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoReportDialog);
        EditText phone = dialog.findViewById(R.id.id_et_mobile);
        EditText content = dialog.findViewById(R.id.id_et_content);
        // Baseline count of feedback calls, used to prove that the rejected attempts send nothing.
        int sent = TestBackend.SERVER.received("v1/get_video_feedback").size();

        // A four-digit phone number fails even though the content is long enough, so the phone is
        // checked before the content.
        phone.setText("1234");
        content.setText("视频里的分数线数据有误，请核实");
        dialog.findViewById(R.id.id_ct_report).performClick();
        TestBackend.settle();
        assertEquals("手机号格式有误，请核实", ToastText.latest());

        phone.setText("13800138000");
        // Four characters plus two spaces falls short of ten. The report is refused before any
        // request, and the dialog stays open.
        content.setText("数据有误  ");
        dialog.findViewById(R.id.id_ct_report).performClick();
        TestBackend.settle();
        assertEquals("输入的内容少于10个字", ToastText.latest());
        assertEquals(sent, TestBackend.SERVER.received("v1/get_video_feedback").size());
        assertTrue(dialog.isShowing());

        content.setText("视频里的分数线数据有误，请核实");
        dialog.findViewById(R.id.id_ct_report).performClick();
        // Only a valid report closes the dialog, so waiting for it to close also waits for the
        // request to finish.
        TestBackend.idleUntil(() -> !dialog.isShowing());
        assertEquals("举报成功", ToastText.latest());
        List<Map<String, String>> calls = TestBackend.SERVER.received("v1/get_video_feedback");
        assertEquals(sent + 1, calls.size());
        // calls.get(sent) is the first call after the baseline, which is this report. Video 401
        // sits at position 0.
        assertEquals("401", calls.get(sent).get("video_id"));
        assertEquals(String.valueOf(userId()), calls.get(sent).get("user_id"));
    }

    @Test
    public void copyingTheShareLinkPutsTheSharePageOfTheVideoOnTheClipboard() {
        TikTok3Activity player = openPlayer(0);
        page(player, 0).findViewById(R.id.id_ll_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.id_ll_copy).performClick();
        // The copy is read back from the system clipboard of the player's context.
        ClipboardManager clipboard = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        String src = player.videoList.get(0).getDsp_src();
        // Checks the shape of the source path before it is used to build the expected link.
        assertTrue(src.endsWith("/files/video/401.mp4"));
        // The clipboard holds the share page address with the video source URL-encoded as its src
        // parameter. URLEncoder.encode without a charset uses the platform default encoding.
        assertEquals("https://share.example/page/video.html?src=" + java.net.URLEncoder.encode(src),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ToastText.latest());
        // Copying also closes the share sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void downloadingSavesTheVideoUnderDownloadAndShowsItsProgressThenSuccess() throws Exception {
        // The main screen is open and registered with Aria for every download, as the app runs.
        MainActivity main = DeviceUser.main().get();
        TikTok3Activity player = openPlayer(1);
        // The device around the downloader: free storage, a Download folder, INTERNET granted at
        // install; the user grants storage.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs makes the target folder exist. registerStats then makes StatFs for that path
        // report 1024 blocks in total, all free and available, so a free-space check finds room.
        downloads.mkdirs();
        ShadowStatFs.registerStats(downloads, 1024, 1024, 1024);
        shadowOf(player.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The permissions are granted before the tap, so the download starts without a permission
        // prompt.
        page(player, 1).findViewById(R.id.id_ll_download).performClick();
        String src = player.videoList.get(1).getDsp_src();
        // The download entity, looked up by player.downloadId, must point at the source of the
        // video at position 1.
        assertEquals(src, Aria.download(player).getDownloadEntity(player.downloadId).getUrl());
        // The success dialog and its success row are awaited in turn, because the dialog can be
        // shown before that row becomes visible.
        TestBackend.runUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadSuccessDialog);
        DownloadSuccessDialog dialog = (DownloadSuccessDialog) ShadowDialog.getLatestDialog();
        assertEquals("示例：冲稳保怎么分配", dialog.mTvTitle.getText().toString());
        TestBackend.runUntil(() -> dialog.mLlSuccess.getVisibility() == View.VISIBLE);

        // The file is named after the video id, 402 at position 1, and holds the body the backend
        // serves for that path.
        File saved = new File(downloads, "402.mp4");
        assertEquals("stub video /files/video/402.mp4", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(View.GONE, dialog.mLlDownloading.getVisibility());
        // The saved file was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        // The main screen is still alive after the download completes.
        assertFalse(main.isFinishing());
    }
}
