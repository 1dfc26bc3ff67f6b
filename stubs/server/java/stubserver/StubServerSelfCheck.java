// Stand-in for the app's backend server: a self check that starts the stand-in, sends a few of the app's
// requests with the JDK's HttpClient, decrypts the answers the way the app does and prints them.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class StubServerSelfCheck {
    private static HttpClient client = HttpClient.newHttpClient();
    private static String base;
    private static String token = "";

    private StubServerSelfCheck() {
    }

    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port();
        try {
            JsonObject user = call("v1/temporary_login", "device_no", "self-check-device").getAsJsonObject("data");
            token = user.get("token").getAsString();
            String phone = "13900000000";
            String sc = encryptLikeApp(phone + System.getProperty("stub.signKey", "stub-sign-key"));
            call("v1/send_code_new", "phone_num", phone, "sc", sc);
            call("v3/login", "type", "3", "unique_id", user.get("id").getAsString(), "phonenumber", phone, "phonecode", "000000x");
            call("v3/login", "type", "3", "unique_id", user.get("id").getAsString(), "phonenumber", phone, "phonecode", server.issuedCode(phone));
            call("v1/get_precedence", "p_name", "河南", "subject", "理科", "xuanke", "", "score", "560");
            call("v1_1/info_entry", "device_no", "self-check-device", "unique_id", user.get("id").getAsString(), "p_name", "河南",
                    "subject", "理科", "xuanke", "", "score", "560", "rank", "", "batch", "");
            call("v2024/cwb_num", "unique_id", user.get("id").getAsString(), "rec_type", "1", "type", "1");
            call("v2024/wen", "unique_id", user.get("id").getAsString(), "page", "1", "sort", "", "province", "", "tab_type", "1",
                    "rec_type", "1", "feature_name", "", "nature_name", "", "type_name", "");
            call("v4/school", "area", "北上广", "level", "本科", "type", "", "tese", "", "page", "1");
            call("v3/buy_vip", "vip_level", "2", "pay_type", "1", "app_pay", "1");
            JsonObject order = call("v3/buy_vip", "vip_level", "2", "pay_type", "2", "app_pay", "1").getAsJsonObject("data");
            call("v1/find_order", "order_no", order.get("order_no").getAsString());
            JsonObject task = call("v2/bk_gpt_task", "question", "位次和分数", "issue_id", "0").getAsJsonObject("data");
            for (int i = 0; i < 3; i++) {
                call("v2/bk_gpt_write", "question", "位次和分数", "task_id", task.get("task_id").getAsString(), "issue_id", "0");
            }
            token = "unknown-token";
            call("v3/me", "oaid", "", "imei", "", "android_id", "", "mac", "", "ua", "");
            System.out.println("received v3/login: " + server.received("/api/v3/login"));
        } finally {
            server.stop();
        }
    }

    /** What the app's CipherUtil.encryptWithRandomKey produces (76-char Base64 lines). */
    static String encryptLikeApp(String text) throws Exception {
        String key = StubCrypto.randomChars(16);
        String iv = StubCrypto.randomChars(16);
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new javax.crypto.spec.IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] out = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return key + iv + Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(out) + "\n";
    }

    static JsonObject call(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest req = HttpRequest.newBuilder(URI.create(base + "/api/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded").header("Authorization", token)
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        String body = client.send(req, HttpResponse.BodyHandlers.ofString()).body();
        String json = StubCrypto.decrypt(body).trim();
        System.out.println(path + " -> " + (json.length() > 400 ? json.substring(0, 400) + "..." : json));
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
