// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: the result of a one-tap sign-in (6000 with the login token on success).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
