// Stand-in for JVerification (cn.jiguang.sdk:jverification), which is not served: one privacy-terms link shown on the authorization page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }
}
