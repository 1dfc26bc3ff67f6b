// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: events of the authorization page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
