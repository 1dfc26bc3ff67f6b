// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: one-tap sign-in through the carrier; there is no carrier network here, so verification is unavailable and every request reports failure.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    /** The code the SDK reports when the network cannot be used for carrier verification. */
    private static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    private static final String MSG_NETWORK_NOT_SUPPORTED = "network type not supported";

    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MSG_NETWORK_NOT_SUPPORTED);
        }
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_NETWORK_NOT_SUPPORTED, MSG_NETWORK_NOT_SUPPORTED, null);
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
