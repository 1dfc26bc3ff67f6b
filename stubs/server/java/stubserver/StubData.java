// Stand-in for the app's backend server: loads the sample data set (stubs/server/data.json) and offers
// the small generic helpers (look-up, filter, substring, paging, projection, rank from score) the handlers share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class StubData {
    final JsonObject root;

    private StubData(JsonObject root) {
        this.root = root;
    }

    /** System property stub.data (a path), else stubs/server/data.json under the working directory, else the class path resource data.json. */
    static StubData load() {
        try {
            String prop = System.getProperty("stub.data");
            File file = new File(prop != null ? prop : "stubs/server/data.json");
            if (file.isFile()) {
                try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    return new StubData(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            InputStream in = StubData.class.getResourceAsStream("/data.json");
            if (in == null) {
                throw new IllegalStateException("data.json not found (set -Dstub.data=<path>)");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new StubData(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- access ----

    JsonObject cfg() {
        return root.getAsJsonObject("config");
    }

    int planYear() {
        return cfg().get("plan_year").getAsInt();
    }

    List<JsonObject> list(String name) {
        return objects(root.getAsJsonArray(name));
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String list, String key, String value) {
        for (JsonObject o : list(list)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject school(String sid) {
        return find("schools", "sid", trimId(sid));
    }

    JsonObject major(String id) {
        return find("majors", "id", trimId(id));
    }

    JsonObject career(String id) {
        return find("careers", "id", trimId(id));
    }

    /** "102.0" (a decimal string some screens carry) reads as "102". */
    static String trimId(String id) {
        return id == null ? "" : id.trim().replaceAll("\\.0+$", "");
    }

    JsonObject province(String name) {
        return find("provinces", "name", name == null ? "" : name);
    }

    // ---- generic helpers ----

    static String s(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Math.round(Double.parseDouble(s(o, k)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(String hay, String needle) {
        return needle == null || needle.isEmpty() || (hay != null && hay.contains(needle));
    }

    /** Comma list; empty, "全部", "不限" and "全国" mean no filter (empty list). */
    static List<String> split(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String p : v.split("[,，]")) {
                p = p.trim();
                if (!p.isEmpty() && !p.equals("全部") && !p.equals("不限") && !p.equals("全国")) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    static <T> List<T> filter(Collection<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** 1-based page of the given size; past the end gives an empty list. */
    static <T> List<T> page(List<T> in, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= in.size() ? new ArrayList<>() : new ArrayList<>(in.subList(from, Math.min(in.size(), from + size)));
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonArray strings(Collection<String> items) {
        JsonArray a = new JsonArray();
        for (String e : items) {
            a.add(e);
        }
        return a;
    }

    /** Builds an object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    /** Copies the named keys (a missing one becomes ""); "to=from" renames. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            String to = k;
            String from = k;
            int eq = k.indexOf('=');
            if (eq > 0) {
                to = k.substring(0, eq);
                from = k.substring(eq + 1);
            }
            JsonElement e = src == null ? null : src.get(from);
            o.add(to, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return o;
    }

    static List<String> distinct(List<JsonObject> in, String key) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject o : in) {
            if (!s(o, key).isEmpty()) {
                out.add(s(o, key));
            }
        }
        return new ArrayList<>(out);
    }

    // ---- scores and ranks ----

    /** The track a candidate's table and lines use: 文科/理科, 物理/历史 or 综合, read off the province's tracks. */
    String kemuOf(String province, String subject, String xuanke) {
        List<String> tracks = new ArrayList<>();
        JsonObject p = province(province);
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("kemu")) {
                tracks.add(e.getAsString());
            }
        }
        if (tracks.isEmpty()) {
            tracks.add("综合");
        }
        if (tracks.contains(subject)) {
            return subject;
        }
        if (tracks.contains("综合")) {
            return "综合";
        }
        if (xuanke != null && xuanke.contains("历史") && tracks.contains("历史")) {
            return "历史";
        }
        return tracks.get(0);
    }

    /** The province's table for that track and year, else the fallback table (province ""). */
    JsonObject rankTable(String province, String kemu, String year) {
        JsonObject fallback = null;
        for (JsonObject t : list("rank_tables")) {
            if (s(t, "kemu").equals(kemu) && s(t, "year").equals(year)) {
                if (s(t, "province").equals(province)) {
                    return t;
                }
                if (s(t, "province").isEmpty()) {
                    fallback = t;
                }
            }
        }
        return fallback;
    }

    List<String> rankYears(String province) {
        List<JsonObject> own = filter(list("rank_tables"), t -> s(t, "province").equals(province));
        List<String> years = distinct(own.isEmpty() ? filter(list("rank_tables"), t -> s(t, "province").isEmpty()) : own, "year");
        years.sort(Comparator.reverseOrder());
        return years;
    }

    String latestRankYear(String province) {
        List<String> y = rankYears(province);
        return y.isEmpty() ? String.valueOf(planYear() - 1) : y.get(0);
    }

    /** Number of candidates scoring at or above score (linear between the table's points). */
    static int cum(JsonObject table, int score) {
        if (table == null) {
            return 0;
        }
        JsonArray pts = table.getAsJsonArray("points");
        int prevS = pts.get(0).getAsJsonArray().get(0).getAsInt();
        int prevC = pts.get(0).getAsJsonArray().get(1).getAsInt();
        if (score >= prevS) {
            return prevC;
        }
        for (int i = 1; i < pts.size(); i++) {
            int s = pts.get(i).getAsJsonArray().get(0).getAsInt();
            int c = pts.get(i).getAsJsonArray().get(1).getAsInt();
            if (score >= s) {
                return (int) Math.round(c + (prevC - c) * (double) (score - s) / (prevS - s));
            }
            prevS = s;
            prevC = c;
        }
        return prevC;
    }

    /** Rank of a score: the last place among those tied (at least 1). */
    int rank(String province, String kemu, String year, int score) {
        return Math.max(1, cum(rankTable(province, kemu, year), score));
    }

    /** The best place among those tied with score. */
    int rankMin(String province, String kemu, String year, int score) {
        return Math.min(rank(province, kemu, year, score), cum(rankTable(province, kemu, year), score + 1) + 1);
    }

    List<JsonObject> batchLines(String province, String kemu, String year) {
        List<JsonObject> own = filter(list("batch_lines"), b -> s(b, "province").equals(province));
        List<JsonObject> src = own.isEmpty() ? filter(list("batch_lines"), b -> s(b, "province").isEmpty()) : own;
        List<JsonObject> out = filter(src, b -> (kemu == null || s(b, "kemu").equals(kemu)) && (year == null || s(b, "year").equals(year)));
        out.sort(Comparator.comparingInt((JsonObject b) -> -n(b, "score")));
        return out;
    }

    /** The highest batch whose control line the score reaches, else "". */
    String batchFor(String province, String kemu, String year, int score) {
        for (JsonObject b : batchLines(province, kemu, year)) {
            if (score >= n(b, "score")) {
                return s(b, "batch");
            }
        }
        return "";
    }

    /** A school's lines in one province and track, newest year first. */
    static List<JsonObject> lines(JsonObject school, String province, String kemu) {
        List<JsonObject> out = filter(objects(school.getAsJsonArray("lines")),
                l -> s(l, "province").equals(province) && (kemu == null || s(l, "kemu").equals(kemu)));
        out.sort(Comparator.comparing((JsonObject l) -> s(l, "year")).reversed());
        return out;
    }

    /** Offered majors of a school, each joined with its catalogue entry under "major". */
    List<JsonObject> offered(JsonObject school) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : objects(school.getAsJsonArray("majors"))) {
            JsonObject joined = m.deepCopy();
            JsonObject cat = major(s(m, "major_id"));
            joined.add("major", cat == null ? new JsonObject() : cat);
            out.add(joined);
        }
        return out;
    }

    /** Schools that offer the major with that id. */
    List<JsonObject> schoolsOffering(String majorId) {
        return filter(list("schools"), sc -> {
            for (JsonObject m : objects(sc.getAsJsonArray("majors"))) {
                if (s(m, "major_id").equals(majorId)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Admission chance, in percent, of a score against a line's minimum. */
    static int probability(int score, int min) {
        double p = 100.0 / (1.0 + Math.exp(-(score - min) / 8.0));
        return (int) Math.max(1, Math.min(99, Math.round(p)));
    }
}
