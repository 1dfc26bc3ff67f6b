// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served: the result of an alias, tag or mobile-number operation.
package cn.jpush.android.api;

/**
 * Its fields are never set here, so toString shows null and 0, while the SDK fills them with each
 * operation's result.
 */
public class JPushMessage {
    private String alias;
    private int errorCode;
    private int sequence;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
