// Stand-in for the app's backend server: account endpoints (device sign-in, SMS / one-click / WeChat login,
// profile and score entry, analytics calls, app settings, VIP gifts).
package stubserver;

import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StubServer s) {
        s.route("v1/temporary_login", Shape.OBJECT, false, AccountApi::temporaryLogin);
        s.route("v1/send_code_new", Shape.OBJECT, false, AccountApi::sendCode);
        s.route("v3/login", Shape.OBJECT, false, AccountApi::login);
        s.route("v3/me", Shape.OBJECT, true, c -> view(c.user()));
        s.route("v1_1/info_entry", Shape.OBJECT, true, AccountApi::infoEntry);
        s.route("v1/ip_addr", Shape.OBJECT, false, c -> obj("province", s(c.d().cfg(), "default_province")));
        s.route("v2/statistics", Shape.OBJECT, false, c -> new JsonObject());
        s.route("v1_1/appads", Shape.OBJECT, false, c -> new JsonObject());
        s.route("v2024/customer_service_url", Shape.STRING, false,
                c -> new JsonPrimitive(c.url(s(c.d().cfg(), "customer_service_path") + "?uid=" + c.i("unique_id", 0))));
        s.route("v4/index_version", Shape.OBJECT, false, c -> c.d().cfg().get("index_version").deepCopy());
        s.route("v4/version_text", Shape.OBJECT, false, c -> c.d().cfg().get("version_text").deepCopy());
        s.route("v4/estimate_time", Shape.OBJECT, false, c -> c.d().cfg().get("estimate_time").deepCopy());
        s.route("v1/give", Shape.LIST, true, AccountApi::give);
        s.route("v1/s_num", Shape.STRING, true, c -> new JsonPrimitive(String.valueOf(n(c.user(), "is_vip") > 0 ? n(c.user(), "gifts") : 0)));
    }

    /** The user as UserInfoBean reads it. */
    static JsonObject view(JsonObject u) {
        JsonObject v = StubData.pick(u, "id", "token", "device_id", "province", "subject", "xuanke", "score", "rank", "batch",
                "is_vip", "is_svip", "vip_end", "is_pay_zj", "phone", "weixin", "create_time");
        v.addProperty("is_old", 0);
        v.addProperty("is_show_wechat", 1);
        v.addProperty("is_free", 0);
        v.addProperty("application", "");
        v.addProperty("channel", "");
        return v;
    }

    static boolean signedIn(JsonObject u) {
        return u != null && n(u, "login_type") > 0;
    }

    private static JsonElement temporaryLogin(Call c) {
        String device = c.p("device_no");
        if (device.isEmpty()) {
            throw new ApiError(400, "缺少设备号");
        }
        JsonObject u = c.s().userBy("device_id", device);
        return view(u != null ? u : c.s().newUser(device));
    }

    private static JsonElement sendCode(Call c) {
        String phone = c.p("phone_num");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        String plain;
        try {
            plain = StubCrypto.decrypt(c.p.get("sc"));
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数校验失败");
        }
        c.p.put("@sc", plain);
        if (!plain.equals(phone + System.getProperty("stub.signKey", "stub-sign-key"))) {
            throw new ApiError(400, "参数校验失败");
        }
        String code = StubCrypto.randomDigits(6);
        c.s().codes.put(phone, code);
        // The code is printed to the server's standard output instead of being sent by SMS. It
        // stays valid until a type 3 login with it removes it, or until a new request for the same
        // number replaces it.
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return obj("phone_num", phone);
    }

    /** The signing-in device's user: the token's, else the unique_id sent. */
    private static JsonObject current(Call c) {
        return c.user != null ? c.user : c.s().users.get(c.i("unique_id", 0));
    }

    /** Type 1 JVerification token ("jv-..."), 2 WeChat openid, 3 SMS code; binds to the current user or finds the one already bound. */
    private static JsonElement login(Call c) {
        JsonObject cur = current(c);
        JsonObject u;
        switch (c.i("type", 0)) {
            case 1: {
                // Only the "jv-" prefix is checked; the token is never exchanged with the
                // JVerification service for the SIM's number, so any longer string starting with
                // "jv-" signs in.
                if (!c.p("login_token").startsWith("jv-") || c.p("login_token").length() <= 3) {
                    throw new ApiError(400, "一键登录失败，请使用其他方式登录");
                }
                u = cur != null ? cur : c.s().newUser("");
                if (s(u, "phone").isEmpty()) {
                    // The carrier hands over the number of the device's SIM: one per device user here.
                    u.addProperty("phone", String.format("147%08d", n(u, "id")));
                }
                break;
            }
            case 2: {
                String openid = c.p("wxopenid");
                if (openid.isEmpty() || openid.equals("0")) {
                    throw new ApiError(400, "微信授权失败");
                }
                u = c.s().userBy("weixin", openid);
                if (u == null) {
                    u = cur != null && s(cur, "weixin").isEmpty() ? cur : c.s().newUser("");
                    u.addProperty("weixin", openid);
                }
                break;
            }
            case 3: {
                String phone = c.p("phonenumber");
                String code = c.s().codes.get(phone);
                if (code == null || !code.equals(c.p("phonecode"))) {
                    throw new ApiError(400, "验证码错误");
                }
                c.s().codes.remove(phone);
                u = c.s().userBy("phone", phone);
                if (u == null) {
                    u = cur != null && s(cur, "phone").isEmpty() ? cur : c.s().newUser("");
                    u.addProperty("phone", phone);
                }
                break;
            }
            default:
                throw new ApiError(400, "不支持的登录方式");
        }
        u.addProperty("login_type", c.i("type", 0));
        return view(u);
    }

    private static JsonElement infoEntry(Call c) {
        JsonObject u = c.user();
        String province = c.p("p_name");
        JsonObject p = c.d().province(province);
        if (p == null) {
            throw new ApiError(400, "省份不正确");
        }
        int score = c.i("score", -1);
        if (score < 0 || score > n(p, "max_score")) {
            throw new ApiError(400, "请输入正确的分数（0-" + n(p, "max_score") + "）");
        }
        String subject = c.p("subject");
        if (subject.isEmpty()) {
            throw new ApiError(400, "请选择科类");
        }
        String kemu = c.d().kemuOf(province, subject, c.p("xuanke"));
        String year = c.d().latestRankYear(province);
        int rank = c.i("rank", 0);
        u.addProperty("province", province);
        u.addProperty("subject", subject);
        u.addProperty("xuanke", c.p("xuanke"));
        u.addProperty("score", score);
        u.addProperty("rank", rank > 0 ? rank : c.d().rank(province, kemu, year, score));
        u.addProperty("batch", c.p("batch").isEmpty() ? c.d().batchFor(province, kemu, year, score) : c.p("batch"));
        if (!c.p("device_no").isEmpty() && s(u, "device_id").isEmpty()) {
            u.addProperty("device_id", c.p("device_no"));
        }
        return view(u);
    }

    private static JsonElement give(Call c) {
        JsonObject u = c.user();
        if (n(u, "is_vip") <= 0) {
            throw new ApiError(403, "开通会员后才能赠送");
        }
        if (n(u, "gifts") <= 0) {
            throw new ApiError(400, "赠送次数已用完");
        }
        JsonObject to = c.s().users.get(c.i("unique_id", 0));
        if (to == null || to == u) {
            throw new ApiError(404, "用户ID不存在");
        }
        to.addProperty("is_vip", 1);
        u.addProperty("gifts", n(u, "gifts") - 1);
        JsonArray out = new JsonArray();
        out.add(obj("id", n(to, "id"), "remaining", n(u, "gifts")));
        return out;
    }
}
