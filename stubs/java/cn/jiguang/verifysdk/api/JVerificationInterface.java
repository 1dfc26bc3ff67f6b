// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: one-tap sign-in through the carrier; verification is available, the number is taken at once, and a sign-in hands over a new login token ("jv-" and a random part) with no authorization page shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;

import java.util.UUID;

public class JVerificationInterface {
    /** The codes the SDK reports for a number taken in advance and for a sign-in that got its token. */
    private static final int CODE_PRELOGIN_SUCCESS = 7000;
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final String OPERATOR = "CM";

    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    /**
     * Always true here, while the SDK checks the device, SIM and network.
     */
    public static boolean checkVerifyEnable(Context context) {
        return true;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_PRELOGIN_SUCCESS, "preLogin success");
        }
    }

    /**
     * Reports success at once with a random token and operator "CM" and never opens the page;
     * autoFinish and eventListener are ignored, unlike the SDK.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_LOGIN_SUCCESS, "jv-" + UUID.randomUUID().toString().replace("-", ""), OPERATOR);
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        portraitConfig = config;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    /** No authorization page is ever opened here, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
