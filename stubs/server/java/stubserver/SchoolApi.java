// Stand-in for the app's backend server: school endpoints (lists and filters, detail, majors offered, alumni
// comments, student sources, enrolment plans, brochures, score lines, special school lists).
package stubserver;

import static stubserver.StubData.arr;
import static stubserver.StubData.filter;
import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.page;
import static stubserver.StubData.pick;
import static stubserver.StubData.s;
import static stubserver.StubData.split;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class SchoolApi {
    private SchoolApi() {
    }

    static void register(StubServer s) {
        s.route("v4/school", Shape.LIST, false, SchoolApi::schools);
        s.route("v1/schoolDesc", Shape.OBJECT, false, c -> detail(school(c, "id")));
        s.route("v2024/get_school_major", Shape.LIST, false, SchoolApi::schoolMajors);
        s.route("v2024/openMajor", Shape.LIST, false, SchoolApi::openMajors);
        s.route("v1/xiaoyoushuo", Shape.LIST, false,
                c -> arr(page(StubData.objects(school(c, "id").getAsJsonArray("comments")), c.page(), 10)));
        s.route("v2024/source", Shape.LIST, false, c -> school(c, "sid").get("sources").deepCopy());
        s.route("v2024/zhaoshengjihua", Shape.OBJECT, false, SchoolApi::plan);
        s.route("v3/zsjz", Shape.LIST, false, SchoolApi::brochures);
        s.route("v1/news", Shape.OBJECT, false, SchoolApi::article);
        s.route("v2024/scorelineEstimate", Shape.LIST, false, SchoolApi::lineEstimate);
        s.route("v2024/fenshuxian", Shape.OBJECT, false, SchoolApi::lines);
        s.route("v2024/score_line", Shape.OBJECT, false, SchoolApi::provinceLines);
        s.route("v1/get_index_authority", Shape.LIST, false, c -> index(c, "authority"));
        s.route("v1/get_index_center", Shape.LIST, false, c -> index(c, "center"));
        s.route("v1/get_index_double", Shape.LIST, false, c -> index(c, "double"));
        s.route("v1/get_more_authority", Shape.OBJECT, false, c -> more(c, "authority"));
        s.route("v1/get_more_center", Shape.OBJECT, false, c -> more(c, "center"));
        s.route("v1/get_more_double", Shape.OBJECT, false, c -> more(c, "double"));
        s.route("v2/school_type", Shape.OBJECT, false, SchoolApi::schoolTypes);
        s.route("v3/enrollment_plan", Shape.OBJECT, false, SchoolApi::planSummary);
        s.route("v3/enrollment_score", Shape.OBJECT, false, SchoolApi::scoreSummary);
        s.route("v1/junior_banner", Shape.LIST, false, c -> c.d().cfg().get("junior_banners").deepCopy());
    }

    static JsonObject school(Call c, String param) {
        JsonObject sc = c.d().school(c.p(param));
        if (sc == null) {
            throw new ApiError(404, "院校不存在");
        }
        return sc;
    }

    /** The school row most lists share (sid as an int). */
    static JsonObject card(JsonObject sc) {
        JsonObject o = pick(sc, "sid", "name", "logo", "province", "city", "f985", "f211", "dual_class_name", "nature_name",
                "type_name", "level_name", "qjjh", "sgjh", "zybw", "hot");
        o.addProperty("sid", n(sc, "sid"));
        return o;
    }

    static JsonArray cards(List<JsonObject> schools) {
        JsonArray a = new JsonArray();
        for (JsonObject sc : schools) {
            a.add(card(sc));
        }
        return a;
    }

    /** Matches one of the feature labels the filters send: 985, 211, 双一流, 强基计划, 双高计划. */
    static boolean hasFeature(JsonObject sc, String feature) {
        switch (feature) {
            case "985":
                return !s(sc, "f985").isEmpty();
            case "211":
                return !s(sc, "f211").isEmpty();
            case "双一流":
                return !s(sc, "dual_class_name").isEmpty();
            case "强基计划":
                return n(sc, "qjjh") > 0;
            case "双高计划":
                return n(sc, "sgjh") > 0;
            default:
                return s(sc, "f985").contains(feature) || s(sc, "f211").contains(feature) || s(sc, "dual_class_name").contains(feature);
        }
    }

    /** Province filter: names or groups such as 北上广 (data config area_groups); empty = all. */
    static List<String> provinces(Call c, String value) {
        List<String> out = new ArrayList<>();
        JsonObject groups = c.d().cfg().getAsJsonObject("area_groups");
        for (String p : split(value)) {
            if (groups.has(p)) {
                for (JsonElement e : groups.getAsJsonArray(p)) {
                    out.add(e.getAsString());
                }
            } else {
                out.add(p.replaceAll("(省|市|自治区|壮族自治区|回族自治区|维吾尔自治区)$", ""));
            }
        }
        return out;
    }

    static boolean anyOf(List<String> wanted, String value) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String w : wanted) {
            if (value.contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** area, level, type, tese; with art_exam=1 the same fields carry keyword, province, nature and type. */
    private static JsonElement schools(Call c) {
        boolean art = c.i("art_exam", 0) == 1;
        List<String> prov = provinces(c, art ? c.p("level") : c.p("area"));
        String keyword = art ? c.p("area") : "";
        List<String> level = art ? new ArrayList<>() : split(c.p("level"));
        List<String> nature = art ? split(c.p("type")) : new ArrayList<>();
        List<String> type = split(art ? c.p("tese") : c.p("type"));
        List<String> tese = art ? new ArrayList<>() : split(c.p("tese"));
        List<JsonObject> found = filter(c.d().list("schools"), sc -> (!art || n(sc, "art_exam") == 1)
                && StubData.has(s(sc, "name"), keyword)
                && (prov.isEmpty() || prov.contains(s(sc, "province")))
                && anyOf(level, s(sc, "level_name")) && anyOf(nature, s(sc, "nature_name")) && anyOf(type, s(sc, "type_name"))
                && tese.stream().allMatch(t -> hasFeature(sc, t)));
        found.sort(Comparator.comparingInt(sc -> -n(sc, "hot")));
        JsonArray out = new JsonArray();
        for (JsonObject sc : page(found, c.page(), 10)) {
            JsonObject o = card(sc);
            o.addProperty("dualclass", s(sc, "dual_class_name"));
            o.addProperty("area", 0);
            out.add(o);
        }
        return out;
    }

    private static JsonElement detail(JsonObject sc) {
        JsonObject o = pick(sc, "sid", "name", "logo", "imgs", "province", "level_name", "type_name", "nature_name", "f985", "f211",
                "dual_class_name", "boshi", "shuoshi", "time", "lishuyu", "xyjj", "content", "webs", "dormitory",
                "enrollment_num", "qjjh", "sgjh", "zybw");
        o.addProperty("sid", s(sc, "sid"));
        return o;
    }

    private static JsonElement schoolMajors(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject m : c.d().offered(school(c, "sid"))) {
            out.add(obj("name", s(m.getAsJsonObject("major"), "name"), "yx", s(m, "yx"), "schoolSystem", s(m, "length"),
                    "disciplineLevel", s(m, "discipline_level"), "click", 0, "ts", 0));
        }
        return out;
    }

    /** The school's majors with last year's lines in the province (score fields empty where it has none). */
    private static JsonElement openMajors(Call c) {
        JsonObject sc = school(c, "sid");
        String prov = c.p("province");
        List<JsonObject> latest = new ArrayList<>();
        for (JsonObject l : StubData.lines(sc, prov, null)) {
            if (latest.isEmpty() || s(latest.get(0), "year").equals(s(l, "year"))) {
                latest.add(l);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : c.d().offered(sc)) {
            JsonObject major = m.getAsJsonObject("major");
            if (latest.isEmpty()) {
                out.add(obj("id", (long) n(sc, "sid") * 1000 + n(m, "major_id"), "major_id", n(m, "major_id"), "spname", s(major, "name"),
                        "sg_name", s(m, "sg_name"), "sp_info", s(m, "sg_info"), "year", "", "kemu", "", "local_batch_name", "", "min", 0, "min_section", 0));
            }
            for (JsonObject l : latest) {
                int min = n(l, "min") + n(m, "offset");
                out.add(obj("id", (long) n(sc, "sid") * 1000 + n(m, "major_id"), "major_id", n(m, "major_id"), "spname", s(major, "name"),
                        "sg_name", s(m, "sg_name"), "sp_info", s(m, "sg_info"), "year", s(l, "year"), "kemu", s(l, "kemu"),
                        "local_batch_name", s(l, "batch"), "min", min, "min_section", c.d().rank(prov, s(l, "kemu"), s(l, "year"), min)));
            }
        }
        return out;
    }

    /** Plan rows for each track the school recruits in the province; years are the plan year and the line years. */
    private static JsonElement plan(Call c) {
        JsonObject sc = school(c, "id");
        String prov = c.p("province");
        List<String> years = new ArrayList<>();
        years.add(String.valueOf(c.d().planYear()));
        List<JsonObject> lines = StubData.lines(sc, prov, null);
        for (String y : StubData.distinct(lines, "year")) {
            years.add(y);
        }
        String year = c.p("year").isEmpty() ? years.get(0) : c.p("year");
        JsonArray rows = new JsonArray();
        if (!lines.isEmpty() && years.contains(year)) {
            int id = 1;
            for (String kemu : StubData.distinct(lines, "kemu")) {
                for (JsonObject m : c.d().offered(sc)) {
                    JsonObject major = m.getAsJsonObject("major");
                    rows.add(obj("id", id++, "year", year, "province", prov, "kemu", kemu, "spname", s(major, "name"),
                            "spcode", s(major, "spcode"), "sg_info", s(m, "sg_info"), "num", String.valueOf(n(m, "num")),
                            "length", s(m, "length"), "tuition", n(m, "tuition")));
                }
            }
        }
        return obj("f1", StubData.strings(years), "data", rows);
    }

    private static JsonElement brochures(Call c) {
        JsonObject sc = school(c, "id");
        JsonArray out = new JsonArray();
        for (JsonObject a : filter(c.d().list("articles"), a -> s(a, "sid").equals(s(sc, "sid")))) {
            // The app opens a brochure by its sid (v1/news id) when it has no url, else the url.
            JsonObject o = obj("sid", n(a, "id"), "title", s(a, "title"));
            if (!s(a, "url").isEmpty()) {
                o.addProperty("url", s(a, "url"));
            }
            out.add(o);
        }
        return out;
    }

    private static JsonElement article(Call c) {
        JsonObject a = c.d().find("articles", "id", StubData.trimId(c.p("id")));
        if (a == null) {
            throw new ApiError(404, "文章不存在");
        }
        return a.deepCopy();
    }

    /** Score-line groups of a school: sg_name -> {offset (lowest), num (sum), sg_info (first)}. */
    static Map<String, JsonObject> groups(StubData d, JsonObject sc) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject m : d.offered(sc)) {
            JsonObject g = out.get(s(m, "sg_name"));
            if (g == null) {
                out.put(s(m, "sg_name"), obj("offset", n(m, "offset"), "num", n(m, "num"), "sg_info", s(m, "sg_info")));
            } else {
                g.addProperty("offset", Math.min(n(g, "offset"), n(m, "offset")));
                g.addProperty("num", n(g, "num") + n(m, "num"));
            }
        }
        return out;
    }

    private static JsonObject lineRow(StubData d, JsonObject sc, JsonObject l, String sg, JsonObject g, String year, int min, int max) {
        String prov = s(l, "province");
        String kemu = s(l, "kemu");
        String rankYear = d.rankTable(prov, kemu, year) != null ? year : s(l, "year");
        return obj("sid", s(sc, "sid"), "school_name", s(sc, "name"), "year", year, "province", prov, "kemu", kemu,
                "local_batch_name", s(l, "batch"), "sg_name", sg, "sg_info", s(g, "sg_info"), "min", min,
                "min_section", d.rank(prov, kemu, rankYear, min), "max_score", String.valueOf(max),
                "max_section", String.valueOf(d.rank(prov, kemu, rankYear, max)), "yx_zsfx", "", "num", n(g, "num"));
    }

    /** Plan-year estimate per track and group: the mean of the recorded minimums. */
    private static JsonElement lineEstimate(Call c) {
        JsonObject sc = school(c, "sid");
        String prov = c.p("province");
        List<JsonObject> lines = StubData.lines(sc, prov, null);
        if (lines.isEmpty()) {
            throw new ApiError(404, "暂无该省预估分数线");
        }
        JsonArray out = new JsonArray();
        String year = String.valueOf(c.d().planYear());
        for (String kemu : StubData.distinct(lines, "kemu")) {
            List<JsonObject> own = StubData.lines(sc, prov, kemu);
            int mean = (int) Math.round(own.stream().mapToInt(l -> n(l, "min")).average().orElse(0));
            int meanMax = (int) Math.round(own.stream().mapToInt(l -> n(l, "max")).average().orElse(0));
            for (Map.Entry<String, JsonObject> g : groups(c.d(), sc).entrySet()) {
                JsonObject row = lineRow(c.d(), sc, own.get(0), g.getKey(), g.getValue(), year, mean + n(g.getValue(), "offset"), meanMax);
                row.addProperty("yx_zsfx", "预估");
                out.add(row);
            }
        }
        return out;
    }

    private static JsonElement lines(Call c) {
        JsonObject sc = school(c, "id");
        String prov = c.p("province");
        List<JsonObject> lines = StubData.lines(sc, prov, null);
        JsonArray rows = new JsonArray();
        for (JsonObject l : lines) {
            if (!c.p("kemu").isEmpty() && !s(l, "kemu").equals(c.p("kemu"))) {
                continue;
            }
            for (Map.Entry<String, JsonObject> g : groups(c.d(), sc).entrySet()) {
                rows.add(lineRow(c.d(), sc, l, g.getKey(), g.getValue(), s(l, "year"), n(l, "min") + n(g.getValue(), "offset"), n(l, "max")));
            }
        }
        return obj("fl", StubData.strings(StubData.distinct(lines, "kemu")), "data", rows);
    }

    /** Last year's lines of every school in a province, filtered by nature and batch, 10 a page. */
    private static JsonElement provinceLines(Call c) {
        String prov = c.p("province");
        List<String> nature = split(c.p("nature_name"));
        List<JsonObject> rows = new ArrayList<>();
        List<String> batches = new ArrayList<>();
        for (JsonObject sc : c.d().list("schools")) {
            if (!anyOf(nature, s(sc, "nature_name"))) {
                continue;
            }
            List<JsonObject> lines = StubData.lines(sc, prov, null);
            String year = lines.isEmpty() ? "" : s(lines.get(0), "year");
            for (JsonObject l : lines) {
                if (!s(l, "year").equals(year)) {
                    continue;
                }
                if (!batches.contains(s(l, "batch"))) {
                    batches.add(s(l, "batch"));
                }
                if (!c.p("local").isEmpty() && !s(l, "batch").equals(c.p("local"))) {
                    continue;
                }
                Map.Entry<String, JsonObject> g = groups(c.d(), sc).entrySet().iterator().next();
                rows.add(obj("school_name", s(sc, "name"), "logo", s(sc, "logo"), "nature_name", s(sc, "nature_name"),
                        "type_name", s(sc, "type_name"), "f985", s(sc, "f985").isEmpty() ? 0 : 1, "f211", s(sc, "f211").isEmpty() ? 0 : 1,
                        "sg_name", g.getKey(), "sg_infos", s(g.getValue(), "sg_info"), "min", n(l, "min"), "min_section", n(l, "min_section"),
                        "local_batch_name", s(l, "batch"), "kemu", s(l, "kemu")));
            }
        }
        rows.sort(Comparator.comparingInt(r -> -n(r, "min")));
        return obj("data", arr(page(rows, c.page(), 10)), "local", StubData.strings(batches));
    }

    private static List<JsonObject> members(Call c, JsonObject list) {
        List<JsonObject> out = new ArrayList<>();
        if (list.has("items")) {
            for (JsonObject it : StubData.objects(list.getAsJsonArray("items"))) {
                JsonObject o = card(c.d().school(s(it, "sid")));
                o.addProperty("dangci", s(it, "dangci"));
                o.addProperty("zhuanye", s(it, "zhuanye"));
                out.add(o);
            }
        } else {
            for (JsonElement sid : list.getAsJsonArray("sids")) {
                JsonObject o = card(c.d().school(sid.getAsString()));
                o.addProperty("dangci", "");
                o.addProperty("zhuanye", "");
                out.add(o);
            }
        }
        return out;
    }

    /** Home cards: every list with its first five schools (the central list's sid as a String). */
    private static JsonElement index(Call c, String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject list : StubData.objects(c.d().root.getAsJsonObject("special_lists").getAsJsonArray(kind))) {
            JsonArray a = new JsonArray();
            for (JsonObject m : page(members(c, list), 1, 5)) {
                if (kind.equals("center")) {
                    m.addProperty("sid", s(m, "sid"));
                }
                a.add(m);
            }
            out.add(obj("name", s(list, "name"), "desc", s(list, "desc"), "type", n(list, "type"), "arr", a));
        }
        return out;
    }

    private static JsonElement more(Call c, String kind) {
        for (JsonObject list : StubData.objects(c.d().root.getAsJsonObject("special_lists").getAsJsonArray(kind))) {
            if (n(list, "type") == c.i("type", -1)) {
                return obj("name", s(list, "name"), "desc", s(list, "desc"), "arr", arr(members(c, list)));
            }
        }
        throw new ApiError(404, "名单不存在");
    }

    private static JsonElement schoolTypes(Call c) {
        List<JsonObject> all = c.d().list("schools");
        List<String> features = new ArrayList<>();
        for (String f : new String[] {"985", "211", "双一流", "强基计划", "双高计划"}) {
            if (all.stream().anyMatch(sc -> hasFeature(sc, f))) {
                features.add(f);
            }
        }
        return obj("type_name", StubData.strings(StubData.distinct(all, "type_name")),
                "nature_name", StubData.strings(StubData.distinct(all, "nature_name")), "feature_name", StubData.strings(features));
    }

    private static JsonElement planSummary(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject a : c.d().list("articles")) {
            JsonObject sc = c.d().school(s(a, "sid"));
            list.add(obj("sid", n(a, "sid"), "title", s(a, "title"), "province_name", s(sc, "province"), "date", s(a, "date")));
        }
        return obj("count", String.valueOf(list.size()), "title", c.d().planYear() + "年招生计划", "list", list);
    }

    private static JsonElement scoreSummary(Call c) {
        JsonArray list = new JsonArray();
        String year = String.valueOf(c.d().planYear() - 1);
        for (JsonObject sc : c.d().list("schools")) {
            if (filter(StubData.objects(sc.getAsJsonArray("lines")), l -> s(l, "year").equals(year)).isEmpty()) {
                continue;
            }
            list.add(obj("sid", n(sc, "sid"), "title", s(sc, "name") + year + "年录取分数", "province_name", s(sc, "province"), "date", year));
        }
        return obj("count", String.valueOf(list.size()), "title", year + "年录取分数", "list", list);
    }
}
