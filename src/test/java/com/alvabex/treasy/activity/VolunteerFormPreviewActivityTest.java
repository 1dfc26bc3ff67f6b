/*
 * Drives the form preview end to end under Robolectric. A VIP user signed in through the test
 * backend builds a five-school form on SchoolTabActivity and opens the preview, and the test
 * checks the listed rows. It then takes the adapter caught by the PrintShadows print-manager
 * shadow, lays it out on A4 and writes a PDF into the cache directory. Last, it saves the form as
 * a picture into a shadowed media store. A second case sends a user without VIP to Vip2Activity
 * from both buttons. The shadow's static adapter field is the only state the cases share, so setUp
 * clears it before each one.
 */
package com.alvabex.treasy.activity;

import static com.alvabex.treasy.activity.FormTestUsers.addMajors;
import static com.alvabex.treasy.activity.FormTestUsers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.InflaterOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.config.LoginManager;
import support.TestBackend;
import support.ToastText;

/** Job 11: preview, print and save the form (VolunteerFormPreviewActivity), VIP only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {PrintShadows.SpoolerPrintManager.class, PrintShadows.BitmapPdfDocument.class})
public class VolunteerFormPreviewActivityTest {

    @Before
    public void setUp() {
        FormTestUsers.freshProcess();
        // The shadow keeps the last adapter in a static field, so an adapter caught by an earlier
        // case would otherwise survive into the next; the non-VIP case relies on it starting out
        // null.
        PrintShadows.SpoolerPrintManager.adapter = null;
    }

    @Test
    public void aVipUsersFormIsLaidOutOnA4PagesPrintedToAPdfAndSaved() throws Exception {
        Activity home = FormTestUsers.deviceUser("河南", "理科", 560);
        // Sign-in has to happen before recommend, since the VIP account decides whether print and
        // save work at all on the preview.
        LoginManager.getInstance().goLoginActivity(home);
        FormTestUsers.signInVip(TestBackend.startNext(home));
        SchoolTabActivity tab = FormTestUsers.recommend(home, 0).get();
        // Five schools with one major each, three 冲 and two 稳: an A4 page holds four of them.
        for (int school = 0; school < 3; school++) {
            addMajors(tab, school, 0);
        }
        // Tab 1 of tl_select switches the recommendation list, so the next two schools are added
        // under 稳 rather than 冲 and the expected rows come out as three 冲 followed by two 稳.
        tap(((TabLayout) tab.findViewById(R.id.tl_select)).getTabAt(1).view);
        for (int school = 0; school < 2; school++) {
            addMajors(tab, school, 0);
        }
        // my_zy opens the form screen, and its id_tv_preview opens the preview; each
        // TestBackend.startNext call picks up the activity the previous screen just started.
        tap(tab.findViewById(R.id.my_zy));
        Activity volunteer = TestBackend.startNext(tab);
        tap(volunteer.findViewById(R.id.id_tv_preview));
        VolunteerFormPreviewActivity preview = (VolunteerFormPreviewActivity) TestBackend.startNext(volunteer);

        RecyclerView list = preview.findViewById(R.id.id_rv_volunteer);
        List<String> shown = new ArrayList<>();
        // Each row is read as its index and its label joined by a space, so a form with five
        // entries gives exactly five strings to compare against the expected list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) FormTestUsers.row(list, i).findViewById(R.id.id_tv_yes_index)).getText() + " "
                    + ((TextView) FormTestUsers.row(list, i).findViewById(R.id.id_tv_pro)).getText());
        }
        assertEquals(Arrays.asList("1 冲", "2 冲", "3 冲", "4 稳", "5 稳"), shown);
        // Each major row names the plan year (2025) and the year of its lowest score (the stand-in's newest line, 2024).
        View major = FormTestUsers.row(FormTestUsers.row(list, 0).findViewById(R.id.id_rv_majors), 0);
        assertTrue(((TextView) major.findViewById(R.id.id_tv_zs_num)).getText().toString().startsWith("2025计划:"));
        assertTrue(((TextView) major.findViewById(R.id.id_tv_min_score)).getText().toString().startsWith("2024最低分:"));

        // On a VIP account the print button hands a PdfPrintAdapter to the print manager, and the
        // shadow keeps it, so the test can drive layout and write itself without a real print
        // spooler.
        tap(preview.findViewById(R.id.id_ct_print));
        PrintDocumentAdapter adapter = PrintShadows.SpoolerPrintManager.adapter;
        assertTrue(String.valueOf(adapter), adapter instanceof app.table.PdfPrintAdapter);
        // A 300 dpi A4 page with no margins gives the adapter a fixed page size to split the form
        // into; with four entries fitting on a page, five entries need two pages.
        PrintAttributes a4 = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("300", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // No layout callback is waited for: info[0] is read straight after the call, so the
        // adapter has to report its layout before onLayout returns.
        adapter.onLayout(null, a4, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                info[0] = documentInfo;
            }
        }, new Bundle());
        assertEquals(2, info[0].getPageCount());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "volunteer.pdf");
        boolean[] written = {false};
        // Left open: closing a descriptor under Robolectric needs java.io opened to it on Java 17.
        ParcelFileDescriptor out = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        // As with layout, written[0] is checked at once, so onWrite has to finish and call back
        // before it returns.
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                written[0] = true;
            }
        });
        assertTrue(written[0]);
        byte[] pdf = Files.readAllBytes(file.toPath());
        // ISO-8859-1 maps every byte to one char, so string positions equal byte offsets;
        // lastInkedRow depends on this to find the image stream inside the raw bytes.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-"));
        assertTrue(text.contains("/Count 2"));
        // 595 by 841 points is A4 at 72 points per inch, which shows the page size passed to
        // onLayout was kept.
        assertTrue(text.contains("/MediaBox [0 0 595 841]"));
        // The first page has its form drawn, and its four entries end well above the page's foot.
        float inkEnds = lastInkedRow(pdf, text);
        // The ratio must be above 0, so the page is not blank, and below 0.9, so four entries do
        // not run into the bottom tenth of the page.
        assertTrue("ink ends at " + inkEnds, inkEnds > 0 && inkEnds < 0.9f);

        // The save path needs storage permissions granted; without them the save would not reach
        // the media store.
        shadowOf(preview.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The media store: the first picture inserted is item 1; its bytes are kept here.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(preview.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Whatever the app writes through the content resolver to this exact Uri lands in png,
        // which is how the saved picture's bytes are read back.
        shadowOf(preview.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        tap(preview.findViewById(R.id.id_ct_save_mobile));
        // Runs main-looper work due within a second, so the save and its toast have finished
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<ContentValues> saved = new ArrayList<>();
        shadowOf(preview.getContentResolver()).getInsertStatements().forEach(s -> saved.add(s.getContentValues()));
        assertEquals(1, saved.size());
        // Exactly one media-store row is expected, named volunteer_ followed by digits and .png.
        assertTrue(saved.get(0).getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("volunteer_\\d+\\.png"));
        assertEquals("保存至手机相册", ToastText.latest());
        Bitmap longImage = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        // Decoding the captured bytes proves a valid picture was written; the shape check only
        // asks that it be taller than it is wide.
        assertTrue(longImage.getHeight() > longImage.getWidth());
    }

    @Test
    public void printAndSaveSendANonVipUserToTheVipScreen() {
        // No sign-in here, so the device user is not VIP.
        SchoolTabActivity tab = FormTestUsers.recommend(FormTestUsers.deviceUser("河南", "理科", 560), 0).get();
        addMajors(tab, 0, 0);
        tap(tab.findViewById(R.id.my_zy));
        Activity volunteer = TestBackend.startNext(tab);
        tap(volunteer.findViewById(R.id.id_tv_preview));
        Activity preview = TestBackend.startNext(volunteer);

        for (int button : new int[] {R.id.id_ct_print, R.id.id_ct_save_mobile}) {
            tap(preview.findViewById(button));
            // getNextStartedActivity removes the intent it returns, so on the second pass of the
            // loop it returns the intent started by the save button, not the print intent again.
            Intent vip = shadowOf(preview).getNextStartedActivity();
            assertEquals(Vip2Activity.class.getName(), vip.getComponent().getClassName());
            // Both buttons send the same fromContent value, so the VIP screen cannot tell print
            // and save apart.
            assertEquals("VolunteerFormPreviewActivity--导出志愿", vip.getStringExtra("fromContent"));
        }
        // A null adapter shows that print never reached the print manager for a user without VIP.
        assertEquals(null, PrintShadows.SpoolerPrintManager.adapter);
    }

    /** How far down the first page image of the PDF its last pixel that is not white lies (0 to 1; 0 when none). */
    private static float lastInkedRow(byte[] pdf, String text) throws Exception {
        // The first image object in the file is taken as page one's picture. The +7, +8 and +7
        // below skip the lengths of "/Width ", "/Length " and "stream\n" to reach the numbers and
        // the data.
        int image = text.indexOf("/Subtype /Image");
        int width = Integer.parseInt(text.substring(text.indexOf("/Width ", image) + 7, text.indexOf(" /Height", image)));
        int length = Integer.parseInt(text.substring(text.indexOf("/Length ", image) + 8, text.indexOf(" >>", image)));
        int start = text.indexOf("stream\n", image) + 7;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // The stream is read as deflate data; inflating exactly length bytes from start gives raw
        // pixels at three bytes per pixel.
        try (InflaterOutputStream inflate = new InflaterOutputStream(pixels)) {
            inflate.write(pdf, start, length);
        }
        byte[] rgb = pixels.toByteArray();
        // Scanning backwards finds the last byte whose channel is below 200. Its pixel row is i /
        // (3 * width), and the row count is rgb.length / (3 * width). With width 100 and 1000
        // rows, a dark byte at i = 209999 is in row 699, which gives 0.699.
        for (int i = rgb.length - 1; i >= 0; i--) {
            if ((rgb[i] & 0xff) < 200) {
                return (float) (i / (3 * width)) / (rgb.length / (3 * width));
            }
        }
        return 0;
    }
}
