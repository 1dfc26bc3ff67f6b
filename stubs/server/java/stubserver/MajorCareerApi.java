// Stand-in for the app's backend server: major and career endpoints (catalogue trees, filters, details,
// schools offering a major, careers and their majors, the major H5 page code and spid).
package stubserver;

import static stubserver.StubData.distinct;
import static stubserver.StubData.filter;
import static stubserver.StubData.has;
import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.page;
import static stubserver.StubData.pick;
import static stubserver.StubData.s;
import static stubserver.StubData.split;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class MajorCareerApi {
    private MajorCareerApi() {
    }

    static void register(StubServer s) {
        s.route("v1/level", Shape.LIST, false, MajorCareerApi::tree);
        s.route("v3/levels", Shape.LIST, false, MajorCareerApi::levels);
        s.route("v4/level", Shape.LIST, false, MajorCareerApi::levelsV4);
        s.route("v4/career", Shape.LIST, false, MajorCareerApi::careerFilter);
        s.route("v1_1/selectSpecial", Shape.OBJECT, false, MajorCareerApi::selectSpecial);
        s.route("v1_1/major1", Shape.OBJECT, false, c -> {
            JsonObject m = c.d().major(c.p("major_id"));
            return obj("isset", m != null && m.has("detail") ? 1 : 0);
        });
        s.route("v1_1/majorDesc", Shape.OBJECT, false, MajorCareerApi::majorDesc);
        s.route("v3/special_detail", Shape.OBJECT, false, c -> {
            JsonObject m = bySpcode(c, c.p("spcode"));
            return pick(m, "degree", "spcode", "level1_name", "level2_name", "level3_name=name", "limit_year", "is_what",
                    "do_what", "learn_what", "batch_name=batch", "content");
        });
        s.route("v4/get_major_schools", Shape.OBJECT, false, MajorCareerApi::majorSchools);
        s.route("v4/special_detail", Shape.OBJECT, false, MajorCareerApi::majorDetail);
        s.route("v4/career_detail", Shape.OBJECT, false, MajorCareerApi::careerDetail);
        s.route("v1/profession", Shape.LIST, false, MajorCareerApi::professions);
        s.route("v3/occupation_list", Shape.LIST, false, c -> careerRows(c.d().list("careers")));
        s.route("v3/get_occupation_detail", Shape.OBJECT, false, MajorCareerApi::occupation);
        s.route("v3/randcode", Shape.STRING, false, c -> new JsonPrimitive(StubCrypto.randomChars(8)));
        s.route("v2024/get_spid", Shape.OBJECT, false, MajorCareerApi::spid);
    }

    static JsonObject bySpcode(Call c, String spcode) {
        JsonObject m = c.d().find("majors", "spcode", spcode);
        if (m == null) {
            throw new ApiError(404, "专业不存在");
        }
        return m;
    }

    /** Majors of a level (本科/专科; anything else = both). */
    private static List<JsonObject> majors(Call c, String level) {
        return filter(c.d().list("majors"), m -> !(level.equals("本科") || level.equals("专科")) || s(m, "batch").equals(level));
    }

    private static JsonElement tree(Call c) {
        List<JsonObject> all = majors(c, c.p("level").isEmpty() ? "本科" : c.p("level"));
        JsonArray out = new JsonArray();
        for (String l1 : distinct(all, "level1_name")) {
            List<JsonObject> in1 = filter(all, m -> s(m, "level1_name").equals(l1));
            JsonArray classes = new JsonArray();
            for (String l2 : distinct(in1, "level2_name")) {
                JsonArray items = new JsonArray();
                for (JsonObject m : filter(in1, m -> s(m, "level2_name").equals(l2))) {
                    JsonObject o = pick(m, "id", "name", "level1_name", "level2_name", "level3_name=name");
                    o.addProperty("major_id", n(m, "id"));
                    items.add(o);
                }
                classes.add(obj("name", l2, "data", items));
            }
            out.add(obj("name", l1, "data", classes));
        }
        return out;
    }

    private static JsonObject majorBean(JsonObject m, int depth) {
        return obj("sp_code", depth == 3 ? s(m, "spcode") : "", "spname1", s(m, "level1_name"),
                "spname2", depth >= 2 ? s(m, "level2_name") : "", "spname3", depth == 3 ? s(m, "name") : "",
                "limit_year", depth == 3 ? s(m, "limit_year") : "", "degree", depth == 3 ? s(m, "degree") : "");
    }

    /** level 1 categories, 2 classes of category "special", 3 majors of class (or category) "special". */
    private static JsonElement levels(Call c) {
        List<JsonObject> all = majors(c, c.p("batch_name"));
        String parent = c.p("special");
        int depth = c.i("level", 1);
        JsonArray out = new JsonArray();
        if (depth == 3) {
            for (JsonObject m : filter(all, m -> split(parent).isEmpty() || s(m, "level2_name").equals(parent) || s(m, "level1_name").equals(parent))) {
                out.add(majorBean(m, 3));
            }
            return out;
        }
        List<JsonObject> scope = depth == 2 ? filter(all, m -> split(parent).isEmpty() || s(m, "level1_name").equals(parent)) : all;
        for (String name : distinct(scope, depth == 2 ? "level2_name" : "level1_name")) {
            out.add(majorBean(filter(scope, m -> s(m, depth == 2 ? "level2_name" : "level1_name").equals(name)).get(0), depth));
        }
        return out;
    }

    /** level "1" categories, "2" classes within category spname ("全部" = all). */
    private static JsonElement levelsV4(Call c) {
        List<JsonObject> all = c.d().list("majors");
        boolean classes = c.p("level").equals("2");
        String parent = c.p("spname");
        List<JsonObject> scope = classes ? filter(all, m -> split(parent).isEmpty() || s(m, "level1_name").equals(parent)) : all;
        String key = classes ? "level2_name" : "level1_name";
        JsonArray out = new JsonArray();
        for (String name : distinct(scope, key)) {
            out.add(majorBean(filter(scope, m -> s(m, key).equals(name)).get(0), classes ? 2 : 1));
        }
        return out;
    }

    static JsonArray careerRows(List<JsonObject> careers) {
        JsonArray out = new JsonArray();
        for (JsonObject k : careers) {
            out.add(pick(k, "id", "name", "cat1"));
        }
        return out;
    }

    /** type "1" categories as {name}; "2" the careers of category name. */
    private static JsonElement careerFilter(Call c) {
        List<JsonObject> all = c.d().list("careers");
        if (!c.p("type").equals("2")) {
            JsonArray out = new JsonArray();
            for (String cat : distinct(all, "cat1")) {
                out.add(obj("id", 0, "name", cat, "cat1", cat));
            }
            return out;
        }
        String cat = c.p("name");
        return careerRows(filter(all, k -> split(cat).isEmpty() || s(k, "cat1").equals(cat)));
    }

    private static JsonElement selectSpecial(Call c) {
        JsonArray sorts = c.d().cfg().getAsJsonArray("select_special_sorts");
        String key = c.p("sort");
        JsonArray rows = new JsonArray();
        if (!key.isEmpty()) {
            JsonObject sort = null;
            for (JsonObject o : StubData.objects(sorts)) {
                if (s(o, "key").equals(key)) {
                    sort = o;
                }
            }
            if (sort == null) {
                throw new ApiError(400, "排序方式不存在");
            }
            List<JsonObject> all = c.d().list("majors");
            all.sort(Comparator.comparingInt(m -> -n(m.getAsJsonObject("metrics"), key)));
            int rank = (c.page() - 1) * 10;
            for (JsonObject m : page(all, c.page(), 10)) {
                int v = n(m.getAsJsonObject("metrics"), key);
                String target = key.equals("employment") ? v + "%" : key.equals("salary") ? v + "元/月" : String.valueOf(v);
                // rank is the row's star rating (the app draws one star per point): 5 for the top fifth, down to 1.
                rows.add(obj("job_id", n(m, "id"), "name", s(m, "name"), "rank", 5 - rank++ * 5 / all.size(), "target", s(sort, "name") + " " + target));
            }
        }
        return obj("sort", sorts.deepCopy(), "data", rows);
    }

    private static JsonElement majorDesc(Call c) {
        JsonObject m = c.d().major(c.p("major_id"));
        if (m == null || !m.has("detail")) {
            throw new ApiError(404, "暂无该专业详情");
        }
        JsonObject o = m.getAsJsonObject("detail").deepCopy();
        o.addProperty("id", n(m, "id"));
        o.addProperty("pro_name", s(m, "name"));
        o.addProperty("cate1", s(m, "level1_name"));
        o.addProperty("cate2", s(m, "level2_name"));
        o.addProperty("cate3", s(m, "name"));
        JsonArray jobs = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("careers")) {
            jobs.add(s(c.d().career(id.getAsString()), "name"));
        }
        o.add("relate_job_list", jobs);
        return o;
    }

    /** Schools offering a major, filtered by school province, type and level. */
    private static List<JsonObject> offering(Call c, List<String> majorIds, String province, String type, String level) {
        List<String> prov = SchoolApi.provinces(c, province);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : c.d().list("schools")) {
            boolean offers = StubData.objects(sc.getAsJsonArray("majors")).stream().anyMatch(m -> majorIds.contains(s(m, "major_id")));
            if (offers && (prov.isEmpty() || prov.contains(s(sc, "province"))) && SchoolApi.anyOf(split(type), s(sc, "type_name"))
                    && SchoolApi.anyOf(split(level), s(sc, "level_name"))) {
                out.add(sc);
            }
        }
        out.sort(Comparator.comparingInt(sc -> -n(sc, "hot")));
        return out;
    }

    private static JsonElement majorSchools(Call c) {
        JsonObject m = bySpcode(c, c.p("spcode"));
        JsonArray rec = new JsonArray();
        for (JsonObject sc : page(offering(c, List.of(s(m, "id")), c.p("province"), "", ""), c.page(), 10)) {
            JsonObject o = SchoolApi.card(sc);
            o.addProperty("year", String.valueOf(c.d().planYear()));
            rec.add(o);
        }
        JsonObject special = pick(m, "id", "spcode", "is_what", "learn_what", "level2_name", "level3_name=name");
        special.addProperty("special_id", s(m, "id"));
        return obj("special", special, "recommend", rec);
    }

    private static JsonElement majorDetail(Call c) {
        JsonObject m = c.d().major(c.p("id"));
        if (m == null) {
            throw new ApiError(404, "专业不存在");
        }
        List<JsonObject> schools = offering(c, List.of(s(m, "id")), c.p("province_school"), c.p("type_name"), c.p("level_name"));
        List<JsonObject> byHot = c.d().list("majors");
        byHot.sort(Comparator.comparingInt(x -> -n(x.getAsJsonObject("metrics"), "hot")));
        int rank = 1;
        while (rank <= byHot.size() && !s(byHot.get(rank - 1), "id").equals(s(m, "id"))) {
            rank++;
        }
        JsonObject major = pick(m, "id", "name", "spcode", "content", "level1_name", "level2_name", "level3_name=name",
                "target=is_what", "degree", "limit_year");
        major.addProperty("major_id", n(m, "id"));
        major.addProperty("job_id", m.getAsJsonArray("careers").size() > 0 ? m.getAsJsonArray("careers").get(0).getAsInt() : 0);
        major.addProperty("num", c.d().schoolsOffering(s(m, "id")).size());
        major.addProperty("rank", rank);
        // boy_rate and girl_rate come from the id alone and always sum to 100: id 27 gives 50 + 7
        // = 57 and 50 - 7 = 43.
        major.addProperty("boy_rate", 50 + n(m, "id") % 20);
        major.addProperty("girl_rate", 50 - n(m, "id") % 20);
        return obj("major", major, "schools", SchoolApi.cards(page(schools, c.page(), 10)));
    }

    private static JsonElement careerDetail(Call c) {
        JsonObject k = c.d().career(c.p("id"));
        if (k == null) {
            throw new ApiError(404, "职业不存在");
        }
        List<String> ids = new ArrayList<>();
        JsonArray majors = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject km : StubData.objects(k.getAsJsonArray("majors"))) {
            JsonObject m = c.d().major(s(km, "major_id"));
            ids.add(s(km, "major_id"));
            names.add(s(m, "name"));
            majors.add(obj("majorId", n(km, "major_id"), "majorName", s(m, "name"), "percent", s(km, "percent"), "trend", 0));
        }
        JsonObject o = pick(k, "id", "cat1", "name", "salary", "summary", "qualifications", "content", "development", "occIntro=description");
        o.addProperty("majorList", String.join("、", names));
        o.addProperty("work_id", n(k, "id"));
        o.add("major", majors);
        o.add("schools", SchoolApi.cards(page(offering(c, ids, c.p("province_school"), c.p("type_name"), c.p("level_name")), c.page(), 10)));
        return o;
    }

    /** No "profession" field: categories with their careers; with it: careers whose name contains it. */
    private static JsonElement professions(Call c) {
        List<JsonObject> all = c.d().list("careers");
        if (c.p.containsKey("profession")) {
            return careerRows(filter(all, k -> has(s(k, "name"), c.p("profession"))));
        }
        JsonArray out = new JsonArray();
        for (String cat : distinct(all, "cat1")) {
            JsonArray items = new JsonArray();
            for (JsonObject k : filter(all, k -> s(k, "cat1").equals(cat))) {
                items.add(pick(k, "id", "name"));
            }
            out.add(obj("name", cat, "data", items));
        }
        return out;
    }

    private static JsonElement occupation(Call c) {
        JsonObject k = c.d().career(c.p("id"));
        if (k == null) {
            throw new ApiError(404, "职业不存在");
        }
        JsonArray majors = new JsonArray();
        for (JsonObject km : StubData.objects(k.getAsJsonArray("majors"))) {
            JsonObject m = c.d().major(s(km, "major_id"));
            majors.add(obj("spcode", s(m, "spcode"), "cate3", s(m, "name")));
        }
        return obj("occupation_data", pick(k, "content", "description", "job_name=name"), "major", majors);
    }

    /** The school's offered major matching spcode, else spname. */
    private static JsonElement spid(Call c) {
        JsonObject sc = SchoolApi.school(c, "sid");
        for (JsonObject m : c.d().offered(sc)) {
            JsonObject major = m.getAsJsonObject("major");
            if ((!c.p("spcode").isEmpty() && s(major, "spcode").equals(c.p("spcode")))
                    || (!c.p("spname").isEmpty() && c.p("spname").contains(s(major, "name")))) {
                return obj("spid", n(major, "id"), "spname", s(major, "name"));
            }
        }
        throw new ApiError(404, "该院校未开设此专业");
    }
}
