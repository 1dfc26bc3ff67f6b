// Stand-in for the app's backend server: recommendation (冲 / 稳 / 保 lists and counts, banner text, remaining
// analyses) and the volunteer form the app stores and reads back.
package stubserver;

import static stubserver.StubData.arr;
import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.page;
import static stubserver.StubData.s;
import static stubserver.StubData.split;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class RecommendApi {
    private RecommendApi() {
    }

    static void register(StubServer s) {
        s.route("v2024/chong", Shape.LIST, true, c -> list(c, "chong"));
        s.route("v2024/wen", Shape.LIST, true, c -> list(c, "wen"));
        s.route("v2024/bao", Shape.LIST, true, c -> list(c, "bao"));
        s.route("v2024/cwb_num", Shape.OBJECT, true, RecommendApi::counts);
        s.route("v4/tj_copy", Shape.OBJECT, false, RecommendApi::tjCopy);
        s.route("v1/times", Shape.OBJECT, true, c -> obj("times", n(c.user(), "free_left")));
        s.route("v1/volunteer", Shape.OBJECT, true, c -> form(c.user()));
        s.route("v1/volunteer_add", Shape.OBJECT, true, RecommendApi::saveForm);
    }

    /** The user's province, track, score, rank and the latest line year; refuses a user without a score. */
    static final class Profile {
        final String province;
        final String kemu;
        final int score;
        final int rank;
        final String year;

        Profile(Call c) {
            JsonObject u = c.user();
            province = s(u, "province");
            score = n(u, "score");
            if (province.isEmpty() || score <= 0) {
                throw new ApiError(400, "请先填写高考成绩");
            }
            kemu = c.d().kemuOf(province, s(u, "subject"), s(u, "xuanke"));
            year = String.valueOf(c.d().planYear() - 1);
            rank = n(u, "rank") > 0 ? n(u, "rank") : c.d().rank(province, kemu, c.d().latestRankYear(province), score);
        }
    }

    /** Whether a school's newest line falls in the band: by score (rec_type 1) or by rank (2), bounds in data config. */
    static boolean inBand(Call c, String band, int recType, Profile p, JsonObject line) {
        if (recType == 2) {
            JsonArray b = c.d().cfg().getAsJsonObject("rank_bands").getAsJsonArray(band);
            double ratio = n(line, "min_section") / (double) p.rank;
            return ratio >= b.get(0).getAsDouble() && ratio < b.get(1).getAsDouble();
        }
        JsonArray b = c.d().cfg().getAsJsonObject("bands").getAsJsonArray(band);
        int diff = n(line, "min") - p.score;
        return diff >= b.get(0).getAsInt() && diff <= b.get(1).getAsInt();
    }

    /** Schools with lines for the profile, with the offered majors kept under "kept" (tab 2 major / tab 3 career filter). */
    static List<JsonObject> candidates(Call c, Profile p, int tab, boolean withFilters) {
        List<String> prov = withFilters ? SchoolApi.provinces(c, c.p("province")) : new ArrayList<>();
        List<String> features = withFilters ? split(c.p("feature_name")) : new ArrayList<>();
        List<String> nature = withFilters ? split(c.p("nature_name")) : new ArrayList<>();
        List<String> type = withFilters ? split(c.p("type_name")) : new ArrayList<>();
        String major = withFilters && tab == 2 ? String.join("", split(c.p("major"))) : "";
        List<String> careerMajors = new ArrayList<>();
        if (withFilters && tab == 3 && !split(c.p("career")).isEmpty()) {
            JsonObject career = c.d().find("careers", "name", c.p("career"));
            if (career != null) {
                for (JsonObject km : StubData.objects(career.getAsJsonArray("majors"))) {
                    careerMajors.add(s(km, "major_id"));
                }
            }
            careerMajors.add("none");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : c.d().list("schools")) {
            List<JsonObject> lines = StubData.lines(sc, p.province, p.kemu);
            if (lines.isEmpty() || !s(lines.get(0), "year").equals(p.year)
                    || !(prov.isEmpty() || prov.contains(s(sc, "province")))
                    || !features.stream().allMatch(f -> SchoolApi.hasFeature(sc, f))
                    || !SchoolApi.anyOf(nature, s(sc, "nature_name")) || !SchoolApi.anyOf(type, s(sc, "type_name"))) {
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonObject m : c.d().offered(sc)) {
                JsonObject cat = m.getAsJsonObject("major");
                boolean ok = major.isEmpty() || s(cat, "name").contains(major) || s(cat, "level2_name").contains(major)
                        || s(cat, "level1_name").contains(major);
                if (ok && (careerMajors.isEmpty() || careerMajors.contains(s(m, "major_id")))) {
                    kept.add(m);
                }
            }
            if (kept.size() > 0) {
                JsonObject o = sc.deepCopy();
                o.add("kept", kept);
                o.add("line", lines.get(0));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonElement list(Call c, String band) {
        Profile p = new Profile(c);
        int tab = c.i("tab_type", 1);
        int recType = c.i("rec_type", 1);
        List<JsonObject> found = StubData.filter(candidates(c, p, tab, true), sc -> inBand(c, band, recType, p, sc.getAsJsonObject("line")));
        sort(found, c.p("sort"));
        return arr(cards(c, p, page(found, c.page(), 10)));
    }

    static void sort(List<JsonObject> found, String sort) {
        if (sort.equals("3") || sort.equals("4")) {
            Comparator<JsonObject> byPlan = Comparator.comparingInt(sc -> planTotal(sc));
            found.sort(sort.equals("3") ? byPlan.reversed() : byPlan);
        } else {
            found.sort(Comparator.comparingInt(sc -> -n(sc.getAsJsonObject("line"), "min")));
        }
    }

    static int planTotal(JsonObject sc) {
        int total = 0;
        for (JsonElement m : sc.getAsJsonArray("kept")) {
            total += n(m.getAsJsonObject(), "num");
        }
        return total;
    }

    static List<JsonObject> cards(Call c, Profile p, List<JsonObject> schools) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : schools) {
            out.add(card(c, p, sc));
        }
        return out;
    }

    private static JsonObject yearRow(String year, String type, int min, int num, String kemu, int section) {
        return obj("year", year, "type", type, "min", String.valueOf(min), "num", String.valueOf(num), "kemu", kemu,
                "min_section", String.valueOf(section));
    }

    /** SchoolCCBean: the plan year (estimate, type "1") first, then the recorded years; majors grouped by sg_name. */
    static JsonObject card(Call c, Profile p, JsonObject sc) {
        StubData d = c.d();
        String planYear = String.valueOf(d.planYear());
        List<JsonObject> lines = StubData.lines(sc, p.province, p.kemu);
        JsonObject last = lines.get(0);
        int plan = planTotal(sc);
        JsonArray schoolsLast = new JsonArray();
        schoolsLast.add(yearRow(planYear, "1", n(last, "min"), plan, p.kemu, n(last, "min_section")));
        for (JsonObject l : lines) {
            schoolsLast.add(yearRow(s(l, "year"), "0", n(l, "min"), n(l, "num"), p.kemu, n(l, "min_section")));
        }
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : sc.getAsJsonArray("kept")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject cat = m.getAsJsonObject("major");
            int offset = n(m, "offset");
            JsonArray lasts = new JsonArray();
            lasts.add(yearRow(planYear, "1", n(last, "min") + offset, n(m, "num"), p.kemu,
                    d.rank(p.province, p.kemu, s(last, "year"), n(last, "min") + offset)));
            for (JsonObject l : lines) {
                lasts.add(yearRow(s(l, "year"), "0", n(l, "min") + offset, n(m, "num"), p.kemu,
                        d.rank(p.province, p.kemu, s(l, "year"), n(l, "min") + offset)));
            }
            int min = n(last, "min") + offset;
            groups.computeIfAbsent(s(m, "sg_name"), k -> new JsonArray()).add(obj("job_id", s(cat, "id"), "spname", s(cat, "name"),
                    "spcode", s(cat, "spcode"), "sid", s(sc, "sid"), "year", planYear, "num", String.valueOf(n(m, "num")),
                    "sg_name", s(m, "sg_name"), "sg_infos", s(m, "sg_info"), "sg_infos_year", planYear, "source_year", s(last, "year"),
                    "local_batch_name", s(last, "batch"), "length", s(m, "length"), "tuition", n(m, "tuition"), "min", min,
                    "min_section", d.rank(p.province, p.kemu, s(last, "year"), min), "tb_sn_code", s(sc, "code") + s(cat, "spcode"),
                    "lasts", lasts));
        }
        JsonArray zyGroups = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            zyGroups.add(obj("sg_name", g.getKey(), "zy_list", g.getValue()));
        }
        JsonObject o = StubData.pick(sc, "sid", "name", "logo", "province", "city", "code", "f985", "f211", "dual_class_name",
                "nature_name", "type_name", "qjjh", "sgjh");
        o.addProperty("sid", s(sc, "sid"));
        o.addProperty("is_rev", "0");
        o.addProperty("is_theoretical", 1);
        o.addProperty("min", n(last, "min"));
        o.addProperty("min_section", n(last, "min_section"));
        o.addProperty("z_num", plan);
        o.addProperty("type", n(d.province(p.province), "volunteer_type"));
        o.addProperty("sg_name", groups.keySet().iterator().next());
        o.add("schools_last", schoolsLast);
        o.add("zy_groups", zyGroups);
        return o;
    }

    /** Band sizes with no filters, as the lists give them page by page. */
    private static JsonElement counts(Call c) {
        Profile p = new Profile(c);
        List<JsonObject> all = candidates(c, p, c.i("type", 1), false);
        int recType = c.i("rec_type", 1);
        int[] n = new int[3];
        String[] bands = {"chong", "wen", "bao"};
        for (JsonObject sc : all) {
            for (int i = 0; i < 3; i++) {
                if (inBand(c, bands[i], recType, p, sc.getAsJsonObject("line"))) {
                    n[i]++;
                }
            }
        }
        return obj("chongci", n[0], "wentuo", n[1], "baodi", n[2]);
    }

    private static JsonElement tjCopy(Call c) {
        JsonObject t = c.d().cfg().getAsJsonObject("tj_copy");
        JsonObject u = c.user;
        String title = s(t, "title").replace("{province}", s(u, "province")).replace("{subject}", s(u, "subject"))
                .replace("{score}", u == null ? "" : String.valueOf(n(u, "score")));
        return obj("title", title, "desc", s(t, "desc"));
    }

    private static JsonObject form(JsonObject u) {
        JsonObject user = AccountApi.view(u);
        user.addProperty("login_type", n(u, "login_type"));
        user.addProperty("is_use", 1);
        return obj("zyb_data", s(u, "volunteer"), "user", user, "is_free", 0);
    }

    private static JsonElement saveForm(Call c) {
        JsonObject u = c.user();
        String form = c.p.getOrDefault("volunteer", "");
        if (!form.isEmpty()) {
            try {
                JsonParser.parseString(form).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "志愿表格式不正确");
            }
        }
        u.addProperty("volunteer", form);
        return form(u);
    }
}
