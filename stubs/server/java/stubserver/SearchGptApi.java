// Stand-in for the app's backend server: search (overall and comprehensive) and the Q&A / "GPT" answers,
// all answered from the data's Q&A entries (substring match, else the data's "no answer found" entry).
package stubserver;

import static stubserver.StubData.arr;
import static stubserver.StubData.filter;
import static stubserver.StubData.has;
import static stubserver.StubData.n;
import static stubserver.StubData.obj;
import static stubserver.StubData.page;
import static stubserver.StubData.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Shape;

final class SearchGptApi {
    /** Characters a typed answer grows by per v2/bk_gpt_write call. */
    private static final int STEP = 12;

    private SearchGptApi() {
    }

    static void register(StubServer s) {
        s.route("v2/overall_search", Shape.LIST, false, SearchGptApi::overall);
        s.route("v1/search", Shape.OBJECT, false, SearchGptApi::search);
        s.route("v2/gk_gpt", Shape.LIST, false, SearchGptApi::entries);
        s.route("v2/bk_gpt_task", Shape.OBJECT, false, SearchGptApi::task);
        s.route("v2/bk_gpt_write", Shape.OBJECT, false, SearchGptApi::write);
        s.route("v2/search_gpt", Shape.OBJECT, false, c -> obj("answer", s(answerFor(c, c.p("question"), c.i("question_id", 0)), "answer"), "sk", ""));
    }

    private static List<JsonObject> questions(Call c) {
        return filter(c.d().list("qa"), q -> !q.has("fallback"));
    }

    private static boolean listed(JsonObject q, String key, String id) {
        if (!q.has(key)) {
            return false;
        }
        for (JsonElement e : q.getAsJsonArray(key)) {
            if (e.getAsString().equals(StubData.trimId(id))) {
                return true;
            }
        }
        return false;
    }

    /** The entry with that id, else one whose question (or school) the text names, else the data's fallback entry. */
    static JsonObject answerFor(Call c, String text, int id) {
        for (JsonObject q : questions(c)) {
            if (n(q, "id") == id) {
                return q;
            }
        }
        String t = text == null ? "" : text.trim();
        if (!t.isEmpty()) {
            for (JsonObject q : questions(c)) {
                if (s(q, "question").contains(t) || t.contains(s(q, "question").replaceAll("[？?]$", ""))) {
                    return q;
                }
            }
            for (JsonObject sc : c.d().list("schools")) {
                if (t.contains(s(sc, "name"))) {
                    for (JsonObject q : questions(c)) {
                        if (listed(q, "school_ids", s(sc, "sid"))) {
                            return q;
                        }
                    }
                }
            }
        }
        for (JsonObject q : c.d().list("qa")) {
            if (q.has("fallback")) {
                return q;
            }
        }
        throw new ApiError(404, "暂无答案");
    }

    private static JsonArray schoolRows(List<JsonObject> schools) {
        JsonArray out = new JsonArray();
        for (JsonObject sc : schools) {
            JsonObject o = StubData.pick(sc, "sid", "name", "logo", "province", "f985", "f211", "dual_class_name", "hot", "nature_name", "type_name");
            o.addProperty("sid", n(sc, "sid"));
            out.add(o);
        }
        return out;
    }

    private static JsonArray majorRows(List<JsonObject> majors) {
        JsonArray out = new JsonArray();
        for (JsonObject m : majors) {
            out.add(StubData.pick(m, "id", "name", "level1_name", "level2_name", "level3_name=name"));
        }
        return out;
    }

    private static JsonArray cyclopediaRows(List<JsonObject> qa) {
        JsonArray out = new JsonArray();
        for (JsonObject q : qa) {
            out.add(obj("id", n(q, "id"), "content", s(q, "question")));
        }
        return out;
    }

    /** type 1 all four lists (first page), 2 schools, 3 majors, 4 careers; 10 a page. */
    private static JsonElement overall(Call c) {
        String k = c.p("content");
        List<JsonObject> schools = filter(c.d().list("schools"), sc -> has(s(sc, "name"), k));
        List<JsonObject> majors = filter(c.d().list("majors"), m -> has(s(m, "name"), k));
        List<JsonObject> careers = filter(c.d().list("careers"), x -> has(s(x, "name"), k));
        List<JsonObject> qa = filter(questions(c), q -> has(s(q, "question"), k));
        switch (c.i("type", 1)) {
            case 2:
                return schoolRows(page(schools, c.page(), 10));
            case 3:
                return majorRows(page(majors, c.page(), 10));
            case 4:
                return MajorCareerApi.careerRows(page(careers, c.page(), 10));
            default:
                return obj("schools", schoolRows(page(schools, c.page(), 10)), "major", majorRows(page(majors, c.page(), 10)),
                        "career", MajorCareerApi.careerRows(page(careers, c.page(), 10)), "cyclopedia", cyclopediaRows(page(qa, c.page(), 10)));
        }
    }

    /** Schools whose name contains keys (type 1); if none does, majors (type 2). */
    private static JsonElement search(Call c) {
        String k = c.p("keys");
        List<JsonObject> schools = filter(c.d().list("schools"), sc -> has(s(sc, "name"), k));
        if (!schools.isEmpty()) {
            JsonArray rows = new JsonArray();
            for (JsonObject sc : page(schools, c.page(), 10)) {
                rows.add(StubData.pick(sc, "sid", "name", "logo", "f985", "f211", "type_name"));
            }
            return obj("type", 1, "school", rows);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : page(filter(c.d().list("majors"), m -> has(s(m, "name"), k)), c.page(), 10)) {
            rows.add(StubData.pick(m, "id", "name", "level1_name"));
        }
        return obj("type", 2, "special", rows);
    }

    /** type 1 keyword, 2 home, 3 school, 4 major, 5 career (other_id), 6 related to entry other_id; limit a page. */
    private static JsonElement entries(Call c) {
        String other = c.p("other_id");
        String k = c.p("keyword");
        int type = c.i("type", 1);
        List<JsonObject> found = filter(questions(c), q -> {
            switch (type) {
                case 2:
                    return q.has("home");
                case 3:
                    return listed(q, "school_ids", other);
                case 4:
                    return listed(q, "major_ids", other);
                case 5:
                    return listed(q, "career_ids", other);
                case 6:
                    return !s(q, "id").equals(StubData.trimId(other)) && (has(s(q, "question"), k) || has(s(q, "answer"), k));
                default:
                    return has(s(q, "question"), k) || has(s(q, "answer"), k);
            }
        });
        int limit = c.i("limit", 10) > 0 ? c.i("limit", 10) : 10;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : page(found, c.page(), limit)) {
            rows.add(obj("id", n(q, "id"), "aid", n(q, "id"), "content_1", s(q, "question"), "answer", s(q, "answer"),
                    "like_num", n(q, "like_num"), "browse_num", n(q, "browse_num")));
        }
        return arr(rows);
    }

    /** A known entry (issue_id) answers at once (status 1); any other question starts a task typed out by bk_gpt_write. */
    private static JsonElement task(Call c) {
        String question = c.p("question");
        if (question.isEmpty() && c.i("issue_id", 0) <= 0) {
            throw new ApiError(400, "请输入问题");
        }
        JsonObject q = answerFor(c, question, c.i("issue_id", 0));
        if (c.i("issue_id", 0) > 0 && n(q, "id") == c.i("issue_id", 0)) {
            return obj("status", 1, "answer", s(q, "answer"), "task_id", "", "question", s(q, "question"));
        }
        String id = c.s().nextNo("T");
        c.s().gptTasks.put(id, obj("answer", s(q, "answer"), "question", question, "shown", 0));
        return obj("status", 0, "answer", "", "task_id", id, "question", question);
    }

    private static JsonElement write(Call c) {
        JsonObject t = c.s().gptTasks.get(c.p("task_id"));
        if (t == null) {
            throw new ApiError(404, "任务不存在");
        }
        String answer = s(t, "answer");
        int shown = Math.min(answer.length(), n(t, "shown") + STEP);
        t.addProperty("shown", shown);
        return obj("answer", answer.substring(0, shown), "status", shown >= answer.length() ? 2 : 1, "task_id", c.p("task_id"),
                "question", s(t, "question"));
    }
}
