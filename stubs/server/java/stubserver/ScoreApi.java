// Stand-in for the app's backend server: scores and admission chances (rank from score, score-rank tables,
// control lines, art-exam formulas, admission probability lists, tests and analyses).
package stubserver;

import static stubserver.StubData.arr;
import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.page;
import static stubserver.StubData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.RecommendApi.Profile;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class ScoreApi {
    private ScoreApi() {
    }

    static void register(StubServer s) {
        s.route("v1/get_precedence", Shape.OBJECT, false, ScoreApi::precedence);
        s.route("v1/seating_option", Shape.OBJECT, true, ScoreApi::seatingOptions);
        s.route("v1/seating", Shape.OBJECT, true, ScoreApi::seating);
        s.route("v1/province_batch", Shape.OBJECT, false, ScoreApi::controlLines);
        s.route("v1/art_score", Shape.OBJECT, false, ScoreApi::artScore);
        s.route("v2024/chong_and_wen", Shape.LIST, true, c -> chances(c, null));
        s.route("v2024/chong_and_wen_search", Shape.LIST, true, c -> chances(c, c.p("search_name")));
        s.route("v4/evaluating", Shape.OBJECT, true, ScoreApi::evaluating);
        s.route("v2024/evaluating_show_judge", Shape.OBJECT, true,
                c -> obj("status", n(c.user(), "is_vip") > 0 || n(c.user(), "free_left") > 0 ? 1 : 0));
        s.route("v2024/android_evaluating", Shape.OBJECT, true, ScoreApi::analysis);
        s.route("v1/first_kaoshi_analysis", Shape.OBJECT, true, ScoreApi::firstAnalysis);
    }

    private static JsonElement precedence(Call c) {
        String province = c.p("p_name");
        JsonObject p = c.d().province(province);
        if (p == null) {
            throw new ApiError(400, "省份不正确");
        }
        int score = c.i("score", -1);
        if (score < 0 || score > n(p, "max_score")) {
            throw new ApiError(400, "请输入正确的分数（0-" + n(p, "max_score") + "）");
        }
        String kemu = c.d().kemuOf(province, c.p("subject"), c.p("xuanke"));
        String year = c.d().latestRankYear(province);
        return obj("weici", c.d().rank(province, kemu, year, score), "min", c.d().rankMin(province, kemu, year, score),
                "pici", c.d().batchFor(province, kemu, year, score));
    }

    private static JsonElement seatingOptions(Call c) {
        String province = s(c.user(), "province");
        JsonObject p = c.d().province(province);
        List<String> km = new ArrayList<>();
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("kemu")) {
                km.add(e.getAsString());
            }
        }
        List<String> years = c.d().rankYears(province);
        JsonObject table = years.isEmpty() || km.isEmpty() ? null : c.d().rankTable(province, km.get(0), years.get(0));
        if (table == null) {
            throw new ApiError(404, "暂无该省一分一段表");
        }
        return obj("year", StubData.strings(years), "km", StubData.strings(km), "level", table.get("levels").deepCopy());
    }

    /** Rows from the top score down (score, candidates on it, candidates at or above it) and the user's place. */
    private static JsonElement seating(Call c) {
        String province = s(c.user(), "province");
        JsonObject table = c.d().rankTable(province, c.p("km"), c.p("year"));
        JsonArray rows = new JsonArray();
        if (table == null) {
            return obj("my_seating", obj("seating_sec", "", "even_num", "0"), "arr", rows);
        }
        int top = table.getAsJsonArray("points").get(0).getAsJsonArray().get(0).getAsInt();
        for (int score = top; score >= 100; score--) {
            int total = StubData.cum(table, score);
            int num = total - StubData.cum(table, score + 1);
            if (total > 0) {
                rows.add(obj("score", String.valueOf(score), "num", String.valueOf(num), "total", String.valueOf(total)));
            }
        }
        int my = c.i("my_score", c.i("score", n(c.user(), "score")));
        int hi = StubData.cum(table, my);
        int lo = Math.min(hi, StubData.cum(table, my + 1) + 1);
        return obj("my_seating", obj("seating_sec", lo + "-" + hi, "even_num", String.valueOf(hi - StubData.cum(table, my + 1))), "arr", rows);
    }

    /** Control lines of a province (all provinces with lines when none is given) for a year (latest when none). */
    private static JsonElement controlLines(Call c) {
        List<JsonObject> all = c.d().list("batch_lines");
        List<String> provinces = c.p("province").isEmpty()
                ? StubData.distinct(StubData.filter(all, b -> !s(b, "province").isEmpty()), "province")
                : List.of(c.p("province"));
        List<String> years = StubData.distinct(all, "year");
        years.sort(Comparator.reverseOrder());
        String year = c.p("year").isEmpty() ? years.get(0) : c.p("year");
        JsonArray out = new JsonArray();
        for (String prov : provinces) {
            JsonArray rows = new JsonArray();
            for (JsonObject b : c.d().batchLines(prov, null, year)) {
                int prev = 0;
                for (JsonObject old : c.d().batchLines(prov, s(b, "kemu"), String.valueOf(Integer.parseInt(year) - 1))) {
                    if (s(old, "batch").equals(s(b, "batch"))) {
                        prev = n(old, "score");
                    }
                }
                rows.add(obj("name", s(b, "batch"), "type_name", s(b, "kemu"), "score", String.valueOf(n(b, "score")),
                        "diff", prev == 0 ? "-" : String.valueOf(n(b, "score") - prev), "major_score", ""));
            }
            out.add(obj("province", prov, "year", year, "data", rows));
        }
        return obj("year", StubData.strings(years), "arr", out);
    }

    /** Each formula's score = culture × wh + major × zy (0 until both scores are given). */
    private static JsonElement artScore(Call c) {
        int zy = c.i("zy_score", 0);
        int wh = c.i("wh_score", 0);
        if (zy < 0 || zy > 300 || wh < 0 || wh > 750) {
            throw new ApiError(400, "请输入正确的分数");
        }
        String province = c.p("province").replaceAll("(省|市|自治区)$", "");
        List<JsonObject> all = c.d().list("art_formulas");
        boolean own = all.stream().anyMatch(f -> s(f, "province").equals(province) && s(f, "kind").equals("province"));
        JsonArray prov = new JsonArray();
        JsonArray school = new JsonArray();
        for (JsonObject f : all) {
            boolean provKind = s(f, "kind").equals("province");
            if (provKind && !s(f, "province").equals(own ? province : "")) {
                continue;
            }
            double score = zy > 0 && wh > 0 ? wh * f.get("wh").getAsDouble() + zy * f.get("zy").getAsDouble() : 0;
            (provKind ? prov : school).add(obj("title", s(f, "title"), "formula", s(f, "formula"), "score", (int) Math.round(score)));
        }
        return obj("province_formula", prov, "school_formula", school);
    }

    /** Schools in the 冲 and 稳 bands (by score), or (search not null) every school with lines whose name contains search. */
    private static JsonElement chances(Call c, String search) {
        Profile p = new Profile(c);
        List<JsonObject> found = StubData.filter(RecommendApi.candidates(c, p, 1, false), sc -> search != null
                ? StubData.has(s(sc, "name"), search)
                : RecommendApi.inBand(c, "chong", 1, p, sc.getAsJsonObject("line")) || RecommendApi.inBand(c, "wen", 1, p, sc.getAsJsonObject("line")));
        RecommendApi.sort(found, "");
        return arr(RecommendApi.cards(c, p, page(found, c.page(), 10)));
    }

    private static JsonObject withLines(Call c, Profile p, String sid) {
        JsonObject sc = SchoolApi.school(c, sid);
        if (StubData.lines(sc, p.province, p.kemu).isEmpty()) {
            throw new ApiError(404, "该院校在" + p.province + "暂无录取数据");
        }
        return sc;
    }

    /** Detail test: uses one free test unless the user is a VIP. */
    private static JsonElement evaluating(Call c) {
        Profile p = new Profile(c);
        JsonObject u = c.user();
        JsonObject sc = withLines(c, p, "schoolId");
        if (n(u, "is_vip") <= 0) {
            if (n(u, "free_left") <= 0) {
                throw new ApiError(403, "免费测试次数已用完，开通会员后可继续使用");
            }
            u.addProperty("free_left", n(u, "free_left") - 1);
        }
        List<JsonObject> lines = StubData.lines(sc, p.province, p.kemu);
        int prob = StubData.probability(p.score, n(lines.get(0), "min"));
        JsonArray header = new JsonArray();
        for (JsonObject l : lines) {
            int py = StubData.probability(p.score, n(l, "min"));
            header.add(obj("name", s(l, "year") + "年", "probability", risk(py), "info", "最低分" + n(l, "min") + "，最低位次" + n(l, "min_section"),
                    "text", advice(py), "advice", advice(py)));
        }
        JsonArray bottom = new JsonArray();
        for (Map.Entry<String, JsonObject> g : SchoolApi.groups(c.d(), sc).entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonObject m : c.d().offered(sc)) {
                if (!s(m, "sg_name").equals(g.getKey())) {
                    continue;
                }
                int min = n(lines.get(0), "min") + n(m, "offset");
                rows.add(obj("sid", s(sc, "sid"), "spname", s(m.getAsJsonObject("major"), "name"), "sg_name", g.getKey(),
                        "probability", StubData.probability(p.score, min) + "%", "min", min,
                        "min_section", c.d().rank(p.province, p.kemu, s(lines.get(0), "year"), min)));
            }
            bottom.add(obj("name", "专业组" + g.getKey(), "arr", rows));
        }
        JsonObject school = StubData.pick(sc, "name", "province", "city", "type_name", "nature_name", "logo");
        school.addProperty("sid", s(sc, "sid"));
        school.addProperty("imgs", sc.getAsJsonArray("imgs").size() > 0 ? sc.getAsJsonArray("imgs").get(0).getAsString() : "");
        return obj("text", "按你的成绩" + p.score + "分（位次" + p.rank + "），" + s(sc, "name") + "的录取概率约为" + prob + "%。",
                "school", school, "header_arr", header, "bottom_arr", bottom);
    }

    /** The four-character risk label the detail screen splits over two lines. */
    static String risk(int probability) {
        return probability >= 80 ? "风险较低" : probability >= 50 ? "风险适中" : probability >= 20 ? "风险较高" : "风险极高";
    }

    static String advice(int probability) {
        return probability >= 80 ? "可作为保底" : probability >= 50 ? "可作为稳妥" : probability >= 20 ? "可以冲一冲" : "风险较大";
    }

    private static JsonElement analysis(Call c) {
        Profile p = new Profile(c);
        JsonObject sc = withLines(c, p, "sid");
        List<JsonObject> lines = StubData.lines(sc, p.province, p.kemu);
        JsonObject last = lines.get(0);
        int prob = StubData.probability(p.score, n(last, "min"));
        double avg = lines.stream().mapToInt(l -> n(l, "min")).average().orElse(0);
        JsonArray industry = new JsonArray();
        for (JsonObject m : c.d().offered(sc)) {
            int min = n(last, "min") + n(m, "offset");
            industry.add(obj("year", s(last, "year"), "min", min, "min_section", c.d().rank(p.province, p.kemu, s(last, "year"), min),
                    "probability", StubData.probability(p.score, min), "zyName", s(m.getAsJsonObject("major"), "name")));
        }
        return obj("answer", s(sc, "name") + "近" + lines.size() + "年在" + p.province + p.kemu + "的平均最低分为" + Math.round(avg)
                        + "分，你的成绩" + p.score + "分，录取概率约" + prob + "%，" + advice(prob) + "。",
                "exceedAvg", avg > 0 ? Math.round((p.score - avg) / avg * 1000) / 1000.0 : 0, "schoolMin", n(last, "min"), "schoolMinSection", n(last, "min_section"),
                "schoolProbability", (double) prob, "schoolDeatilMsg", s(sc, "xyjj"), "industryList", industry);
    }

    private static JsonElement firstAnalysis(Call c) {
        Profile p = new Profile(c);
        int[] counts = new int[3];
        String[] bands = {"chong", "wen", "bao"};
        for (JsonObject sc : RecommendApi.candidates(c, p, 1, false)) {
            for (int i = 0; i < 3; i++) {
                counts[i] += RecommendApi.inBand(c, bands[i], 1, p, sc.getAsJsonObject("line")) ? 1 : 0;
            }
        }
        JsonObject u = c.user();
        return obj("user", obj("province", p.province, "score", p.score, "rank", p.rank, "xuanke", s(u, "xuanke"),
                        "subject", s(u, "subject"), "speciality", "", "school", ""),
                "answer", "你在" + p.province + p.kemu + "的位次约为" + p.rank + "名；示例院校中可冲刺" + counts[0] + "所、稳妥" + counts[1]
                        + "所、保底" + counts[2] + "所。");
    }
}
