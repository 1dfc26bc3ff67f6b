// Stand-in for the app's backend server: rankings and exam videos (list, like, report, view counts from the
// encrypted "sc" query).
package stubserver;

import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.page;
import static stubserver.StubData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class MediaApi {
    private MediaApi() {
    }

    static void register(StubServer s) {
        s.route("v3/nav_list", Shape.LIST, false, MediaApi::navs);
        s.route("v3/rank", Shape.LIST, false, MediaApi::ranking);
        s.route("v1/get_video_list", Shape.LIST, false, MediaApi::videos);
        s.route("v1/get_video_zan", Shape.OBJECT, true, MediaApi::like);
        s.route("v1/get_video_feedback", Shape.OBJECT, true, c -> {
            video(c, c.p("video_id"));
            return obj("video_id", c.i("video_id", 0));
        });
        s.route("v1/set/user/video", Shape.OBJECT, false, MediaApi::view);
        s.route("v1/get_video_look", Shape.OBJECT, false, MediaApi::view);
    }

    private static JsonElement navs(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject r : c.d().list("rankings")) {
            out.add(StubData.pick(r, "id", "name"));
        }
        return out;
    }

    /** Rows of one list: a school row carries its sid (school_id, zgjyzx_id), a major row sp_code, a career row its id. */
    private static JsonElement ranking(Call c) {
        JsonObject r = c.d().find("rankings", "id", StubData.trimId(c.p("id")));
        if (r == null) {
            throw new ApiError(404, "榜单不存在");
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonObject it : StubData.objects(r.getAsJsonArray("items"))) {
            i++;
            out.add(obj("id", it.has("career_id") ? n(it, "career_id") : i, "name", s(it, "name"), "description", s(it, "description"),
                    "school_id", s(it, "sid"), "zgjyzx_id", s(it, "sid"), "sp_code", s(it, "sp_code")));
        }
        return out;
    }

    private static JsonObject video(Call c, String id) {
        for (JsonObject v : c.s().videos) {
            if (s(v, "video_id").equals(StubData.trimId(id))) {
                return v;
            }
        }
        throw new ApiError(404, "视频不存在");
    }

    private static boolean liked(JsonObject user, JsonObject v) {
        return user != null && user.getAsJsonArray("liked").contains(v.get("video_id"));
    }

    /** page_size is the page number and size the page length (the app sends 20). */
    private static JsonElement videos(Call c) {
        int size = c.i("size", 20) > 0 ? c.i("size", 20) : 20;
        JsonArray out = new JsonArray();
        for (JsonObject v : page(c.s().videos, Math.max(1, c.i("page_size", 1)), size)) {
            boolean mine = liked(c.user, v);
            out.add(obj("video_id", n(v, "video_id"), "title", s(v, "title"), "dsp_src", s(v, "dsp_src"), "dspfm_src", s(v, "dspfm_src"),
                    "look_count", String.valueOf(n(v, "look_count")), "zan_count", String.valueOf(n(v, "zan_count")),
                    "zan", mine ? 1 : 0, "uv_status", mine ? 1 : 0, "create_time", s(v, "create_time")));
        }
        return out;
    }

    /** Toggles the user's like. */
    private static JsonElement like(Call c) {
        JsonObject v = video(c, c.p("video_id"));
        JsonArray liked = c.user().getAsJsonArray("liked");
        boolean mine = liked(c.user(), v);
        if (mine) {
            liked.remove(v.get("video_id"));
        } else {
            liked.add(v.get("video_id"));
        }
        v.addProperty("zan_count", n(v, "zan_count") + (mine ? -1 : 1));
        return obj("video_id", n(v, "video_id"), "zan", mine ? 0 : 1, "zan_count", String.valueOf(n(v, "zan_count")));
    }

    /** sc = encrypted {"video_id":n,"user_id":n}; counts one view. */
    private static JsonElement view(Call c) {
        JsonObject sc;
        try {
            String plain = StubCrypto.decrypt(c.p.get("sc"));
            c.p.put("@sc", plain);
            sc = JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "参数校验失败");
        }
        JsonObject v = video(c, s(sc, "video_id"));
        v.addProperty("look_count", n(v, "look_count") + 1);
        return obj("video_id", n(v, "video_id"), "look_count", String.valueOf(n(v, "look_count")));
    }
}
