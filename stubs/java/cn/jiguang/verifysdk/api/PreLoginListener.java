// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: the result of fetching the phone number in advance (7000 on success).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
