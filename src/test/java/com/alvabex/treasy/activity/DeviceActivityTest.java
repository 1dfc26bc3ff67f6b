/*
 * Checks the device-info screen. A fixed signature is installed on the app's package and the
 * activity is built and resumed. Its one text view must then list the package name, version name,
 * version code, channel and signature MD5, each on its own line. A long press must put that same
 * text on the clipboard and raise a copy toast. The expected MD5 line is recomputed from the
 * installed signature's bytes, so it follows whatever sign() installs.
 */
package com.alvabex.treasy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.widget.TextView;

import com.lb.ykzyonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.security.MessageDigest;

import support.ToastText;

/** Job 38: the device-info screen (nothing in the app starts it; it takes no extras). */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    /** Signs the installed package as an APK is signed on a device (Robolectric's package carries no signature). */
    private static Signature sign() {
        Signature signature = new Signature("3082010a0282010100c3f1a2b4");
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // SigningInfo is created bare through Robolectric and its shadow is given the signature.
        // The same signature also goes into the older signatures array, so the screen finds it
        // whichever field it reads.
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(new Signature[]{signature});
        info.signatures = new Signature[]{signature};
        info.signingInfo = signingInfo;
        return signature;
    }

    @Test
    public void showsPackageVersionAndChannelAndCopiesThemOnLongPress() throws Exception {
        Signature signature = sign();
        // setup() runs create, start and resume, so the text is already filled when it is read.
        DeviceActivity device = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        TextView info = device.findViewById(R.id.tvTest);
        String text = info.getText().toString();

        assertTrue(text, text.contains("App包名：com.lb.ykzyonline\n"));
        assertTrue(text, text.contains("App版本号：1.0\n"));
        assertTrue(text, text.contains("App版本码：1\n"));
        assertTrue(text, text.contains("App渠道号：-100\n"));
        StringBuilder md5 = new StringBuilder();
        // Lowercase hex, two digits per byte: 0x0a gives "0a", and a negative byte such as -1
        // gives "ff", because %x treats a Byte as unsigned.
        for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
            md5.append(String.format("%02x", b));
        }
        assertTrue(text, text.contains("App签名：" + md5 + "\n"));

        // The whole text, not just one line of it, must reach the clipboard's first item.
        info.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) device.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ToastText.latest());
    }
}
