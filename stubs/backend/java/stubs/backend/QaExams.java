/*
 * Part of the stand-in backend (see StubBackend): questions and answers (QA/*, question likes,
 * exclusive solution videos), ready-made exams and exam sheets (Exam/Quiz/*), custom exams built
 * from the seed's question bank, and their results. Taking an exam happens on a web page that the
 * app opens; StubBackend.submitExamAnswers plays that page's part.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stubs.backend.StubBackend.Fail;
import stubs.backend.StubBackend.Req;

final class QaExams {

    private static final String[] LEVELS = {"easy", "normal", "hard", "pdf"};

    private final StubBackend b;
    private final List<JsonObject> questions;
    private final List<JsonObject> answers = new ArrayList<>();
    private final List<JsonObject> subjects;
    private final Map<Integer, JsonObject> exams = new LinkedHashMap<>();
    private final List<JsonObject> bank;
    private final List<JsonObject> sheets = new ArrayList<>();
    private final List<JsonObject> created = new ArrayList<>();

    QaExams(StubBackend b) {
        this.b = b;
        questions = StubBackend.objects(b.seedArray("questions"));
        for (JsonObject q : questions) {
            q.addProperty("author", "pub:" + StubBackend.i(q, "publisherId"));
            int n = 0;
            for (JsonObject a : StubBackend.objects(q.getAsJsonArray("answers"))) {
                JsonObject top = answer(a, q, null, "/" + (++n) + "/");
                int m = 0;
                for (JsonObject reply : StubBackend.objects(a.getAsJsonArray("replies")))
                    answer(reply, q, StubBackend.s(top, "id"), StubBackend.s(top, "hierarchyId") + (++m) + "/");
            }
            q.remove("answers");
        }
        subjects = StubBackend.objects(b.seedArray("exams"));
        for (JsonObject s : subjects)
            for (int level = 0; level < LEVELS.length; level++)
                for (JsonObject e : StubBackend.objects(s.getAsJsonArray(LEVELS[level]))) {
                    e.addProperty("subjectId", StubBackend.i(s, "subjectId"));
                    e.addProperty("level", level);
                    exams.put(StubBackend.i(e, "examId"), e);
                }
        bank = StubBackend.objects(b.seedArray("bank"));
    }

    private JsonObject answer(JsonObject a, JsonObject q, String parentId, String hierarchy) {
        JsonObject o = a.deepCopy();
        o.remove("replies");
        o.addProperty("questionId", StubBackend.s(q, "id"));
        o.addProperty("parentId", parentId);
        o.addProperty("hierarchyId", hierarchy);
        if (!o.has("author")) o.addProperty("author", "pub:" + StubBackend.i(a, "publisherId"));
        if (!o.has("fileAddresses")) o.add("fileAddresses", new JsonArray());
        answers.add(o);
        return o;
    }

    JsonObject question(String id) {
        return StubBackend.find(questions, x -> id.equals(StubBackend.s(x, "id")));
    }

    JsonObject questionByItem(String itemId) {
        return StubBackend.find(questions, x -> itemId.equals("item-" + StubBackend.s(x, "id")));
    }

    JsonObject exam(int id) {
        return exams.get(id);
    }

    /** The exam of a subject (the app's exam item) at a level (its ExamBookmarkType ordinal). */
    JsonObject examOf(int subjectId, int level) {
        for (JsonObject e : exams.values())
            if (StubBackend.i(e, "subjectId") == subjectId && StubBackend.i(e, "level") == level) return e;
        return null;
    }

    JsonObject pdfExam(int id) {
        JsonObject e = exams.get(id);
        return e != null && StubBackend.i(e, "level") == 3 ? e : null;
    }

    int examCount(int bookId) {
        int n = 0;
        for (JsonObject e : exams.values()) if (StubBackend.i(subject(e), "bookId") == bookId) n++;
        return n;
    }

    private JsonObject subject(JsonObject exam) {
        return StubBackend.find(subjects, s -> StubBackend.i(s, "subjectId") == StubBackend.i(exam, "subjectId"));
    }

    // ---------------------------------------------------------------- JSON views

    JsonObject questionJson(JsonObject q, String actor, boolean withAnswers) {
        String id = StubBackend.s(q, "id");
        JsonObject a = b.accounts.author(StubBackend.s(q, "author"));
        JsonObject book = b.catalog.book(StubBackend.i(q, "bookId"));
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject ans : answers) if (id.equals(StubBackend.s(ans, "questionId")) && StubBackend.s(ans, "parentId") == null) top.add(ans);
        top.sort(Comparator.comparing((JsonObject x) -> !StubBackend.b(x, "isBestAnswer")).thenComparing(x -> -votes(x)));
        JsonObject next = null;
        if (StubBackend.b(q, "isBookQuestion"))
            for (JsonObject other : questions)
                if (StubBackend.b(other, "isBookQuestion") && StubBackend.i(other, "chapterId") == StubBackend.i(q, "chapterId")
                        && StubBackend.i(other, "priority") > StubBackend.i(q, "priority")
                        && (next == null || StubBackend.i(other, "priority") < StubBackend.i(next, "priority"))) next = other;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("itemId", "item-" + id);
        o.addProperty("title", StubBackend.s(q, "title"));
        o.addProperty("description", StubBackend.s(q, "description"));
        o.add("fileAddresses", q.has("fileAddresses") ? q.get("fileAddresses") : new JsonArray());
        o.addProperty("profileId", StubBackend.s(a, "profileId"));
        o.addProperty("profileName", StubBackend.s(a, "name"));
        o.addProperty("profileThumbnail", StubBackend.s(a, "thumbnail"));
        o.addProperty("profileDuty", StubBackend.s(a, "duty"));
        o.addProperty("bookId", StubBackend.i(q, "bookId"));
        o.addProperty("bookName", book == null ? null : StubBackend.s(book, "name"));
        o.addProperty("gradeName", book == null ? null : b.accounts.gradeName(StubBackend.i(book, "gradeId")));
        o.addProperty("majorName", book == null ? null : b.accounts.majorName(StubBackend.i(book, "majorId")));
        o.addProperty("chapterId", StubBackend.i(q, "chapterId"));
        o.addProperty("sectionId", StubBackend.i(q, "sectionId"));
        o.addProperty("priority", StubBackend.i(q, "priority"));
        o.addProperty("answerCount", top.size());
        o.addProperty("viewCount", StubBackend.i(q, "viewCount"));
        o.addProperty("likeCount", b.catalog.likeCount("question:" + id, StubBackend.i(q, "likeCount")));
        o.addProperty("isLiked", b.catalog.liked("question:" + id, actor));
        o.addProperty("isBookMarked", b.bookmarks.inAnyFolder(actor, "item-" + id));
        o.addProperty("createdAt", StubBackend.s(q, "createdAt"));
        o.addProperty("persianDate", StubBackend.persianDate(StubBackend.s(q, "createdAt")));
        o.addProperty("hasExclusiveVideo", q.has("exclusiveVideos") && q.getAsJsonArray("exclusiveVideos").size() > 0);
        o.addProperty("hasNext", next != null);
        o.addProperty("nextQuestionId", next == null ? null : StubBackend.s(next, "id"));
        JsonArray list = new JsonArray();
        if (withAnswers) for (JsonObject ans : top) list.add(answerJson(ans, actor));
        o.add("answers", list);
        return o;
    }

    private int votes(JsonObject ans) {
        return b.catalog.likeCount("answer:" + StubBackend.s(ans, "id"), StubBackend.i(ans, "voteCount"));
    }

    private JsonObject answerJson(JsonObject ans, String actor) {
        String id = StubBackend.s(ans, "id");
        JsonObject a = b.accounts.author(StubBackend.s(ans, "author"));
        int replies = 0;
        for (JsonObject x : answers) if (id.equals(StubBackend.s(x, "parentId"))) replies++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("hierarchyId", StubBackend.s(ans, "hierarchyId"));
        o.addProperty("title", StubBackend.s(ans, "title"));
        o.addProperty("description", (String) null);
        o.addProperty("isBestAnswer", StubBackend.b(ans, "isBestAnswer"));
        o.addProperty("voteCount", votes(ans));
        o.addProperty("replayCount", replies);
        o.addProperty("createdAt", StubBackend.s(ans, "createdAt"));
        o.addProperty("persianDate", StubBackend.persianDate(StubBackend.s(ans, "createdAt")));
        o.add("fileAddresses", ans.get("fileAddresses"));
        o.addProperty("isVoted", b.catalog.liked("answer:" + id, actor));
        o.addProperty("profileId", StubBackend.s(a, "profileId"));
        o.addProperty("profileDuty", StubBackend.s(a, "duty"));
        o.addProperty("profileName", StubBackend.s(a, "name"));
        o.addProperty("profileThumbnail", StubBackend.s(a, "thumbnail"));
        return o;
    }

    private JsonObject examJson(JsonObject e, String actor) {
        int id = StubBackend.i(e, "examId");
        JsonObject o = new JsonObject();
        if (StubBackend.i(e, "level") == 3) {
            String title = StubBackend.s(e, "title");
            o.addProperty("title", title);
            o.addProperty("pdfAddress", "http://" + b.fileAddress("exam_" + id + ".pdf"));
            o.addProperty("pdfExamId", id);
        } else o.addProperty("examId", id);
        o.addProperty("questionCount", e.getAsJsonArray("questions").size());
        // likes and bookmarks go to the subject, the item that the app sends
        int item = StubBackend.i(e, "subjectId");
        o.addProperty("likeCount", b.catalog.likeCount("exam:" + item, StubBackend.i(e, "likeCount")));
        o.addProperty("viewCount", StubBackend.i(e, "viewCount"));
        o.addProperty("isLiked", b.catalog.liked("exam:" + item, actor));
        o.addProperty("isBookMarked", b.bookmarks.examInAnyFolder(actor, String.valueOf(item), StubBackend.i(e, "level")));
        return o;
    }

    /** An exam as a bookmark folder shows it. */
    JsonObject examContent(int subjectId, int examType, String actor) {
        JsonObject e = examOf(subjectId, examType), s = subject(e);
        JsonObject o = examJson(e, actor);
        // as the app reads it: examId is the bookmarked item, parentExamId the exam to take
        o.addProperty("examId", subjectId);
        o.addProperty("parentExamId", StubBackend.i(e, "examId"));
        o.addProperty("itemId", String.valueOf(subjectId));
        if (!o.has("title") || o.get("title").isJsonNull()) o.addProperty("title", StubBackend.s(s, "title"));
        o.addProperty("examType", examType);
        o.addProperty("createdAt", StubBackend.s(s, "createdAt"));
        o.addProperty("bookId", StubBackend.i(s, "bookId"));
        return o;
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        b.route("GET", "QA/Question/GetQuestions", r -> {
            String book = r.filter("bookId"), chapter = r.filter("chapterId"), section = r.filter("sectionId");
            Boolean bookQuestion = r.qBool("isBookQuestion");
            Set<String> tags = new HashSet<>(r.qAll("tags"));
            tags.remove("");
            String actor = r.actor();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : questions) {
                if (book != null && !book.equals(String.valueOf(StubBackend.i(q, "bookId")))) continue;
                if (chapter != null && !chapter.equals(String.valueOf(StubBackend.i(q, "chapterId")))) continue;
                if (section != null && !section.equals(String.valueOf(StubBackend.i(q, "sectionId")))) continue;
                if (bookQuestion != null && bookQuestion != StubBackend.b(q, "isBookQuestion")) continue;
                if (!tags.isEmpty()) {
                    boolean any = false;
                    for (JsonElement t : q.getAsJsonArray("tags")) any |= tags.contains(t.getAsString());
                    if (!any) continue;
                }
                out.add(questionJson(q, actor, true));
            }
            String sort = r.q("sortQuestion") == null ? "0" : r.q("sortQuestion").trim();
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> StubBackend.s(o, "createdAt")).reversed();
            switch (sort) {
                case "1" -> out.sort(newest);
                case "2" -> out.sort(StubBackend.byInt("answerCount").reversed().thenComparing(newest));
                case "3" -> {
                    out.removeIf(o -> StubBackend.i(o, "answerCount") > 0);
                    out.sort(newest);
                }
                default -> out.sort(StubBackend.byInt("priority").thenComparing(newest));
            }
            return StubBackend.ok(StubBackend.page(r, out));
        });
        b.route("GET", "QA/Question/GetQuestion/{questionId}", r -> {
            JsonObject q = needQuestion(r.path("questionId"));
            q.addProperty("viewCount", StubBackend.i(q, "viewCount") + 1);
            return StubBackend.ok(questionJson(q, r.actor(), true));
        });
        b.route("GET", "QA/Answer/GetAnswersOfAnswer/{parentAnswerId}", r -> {
            JsonObject parent = needAnswer(r.path("parentAnswerId"));
            String actor = r.actor();
            JsonArray children = new JsonArray();
            for (JsonObject x : answers) if (StubBackend.s(parent, "id").equals(StubBackend.s(x, "parentId"))) children.add(answerJson(x, actor));
            JsonObject d = new JsonObject();
            d.add("parent", answerJson(parent, actor));
            d.add("children", children);
            return StubBackend.ok(d);
        });
        b.route("POST", "QA/Answer/AddAnswer", r -> {
            String actor = r.profile().actor();
            JsonObject q = needQuestion(r.need("questionId"));
            int n = 1;
            for (JsonObject x : answers) if (StubBackend.s(q, "id").equals(StubBackend.s(x, "questionId")) && StubBackend.s(x, "parentId") == null) n++;
            newAnswer(r, actor, q, null, "/" + n + "/");
            return StubBackend.envelope(200, "The answer was added", false);
        });
        b.route("POST", "QA/Answer/AddAnswerToAnswer", r -> {
            String actor = r.profile().actor();
            JsonObject q = needQuestion(r.need("questionId"));
            JsonObject parent = needAnswer(r.need("parentId"));
            if (!StubBackend.s(q, "id").equals(StubBackend.s(parent, "questionId"))) throw new Fail(400, "The answer belongs to another question");
            int n = 1;
            for (JsonObject x : answers) if (StubBackend.s(parent, "id").equals(StubBackend.s(x, "parentId"))) n++;
            newAnswer(r, actor, q, StubBackend.s(parent, "id"), StubBackend.s(parent, "hierarchyId") + n + "/");
            return StubBackend.envelope(200, "The answer was added", false);
        });
        b.route("PATCH", "QA/Answer/VoteForAnswer/{answerId}", r -> {
            String actor = r.needActor();
            JsonObject a = needAnswer(r.path("answerId"));
            boolean now = b.catalog.toggleLike("answer:" + StubBackend.s(a, "id"), actor);
            return StubBackend.envelope(200, now ? "Voted" : "Vote removed", false);
        });
        b.route("POST", "Likes/Like/LivebookLikeQuestion", r -> {
            String actor = r.needActor();
            JsonObject q = needQuestion(r.need("questionId"));
            boolean now = b.catalog.toggleLike("question:" + StubBackend.s(q, "id"), actor);
            return StubBackend.envelope(200, now ? "Liked" : "Unliked", false);
        });
        b.route("POST", "QA/Report/ReportQuestion", r -> {
            String actor = r.needActor();
            JsonObject q = needQuestion(r.need("questionId"));
            return b.catalog.report(actor, "question", StubBackend.s(q, "id"), r.needInt("reportReasonId"), "qa0,qa2");
        });
        b.route("POST", "QA/Report/ReportAnswer", r -> {
            String actor = r.needActor();
            JsonObject a = needAnswer(r.need("answerId"));
            return b.catalog.report(actor, "answer", StubBackend.s(a, "id"), r.needInt("reportReasonId"), "qa1,qa3");
        });
        b.route("GET", "Posts/Post/GetPostBookQuestions/{questionId}", r -> {
            JsonObject q = needQuestion(r.path("questionId"));
            String actor = r.actor();
            List<JsonObject> out = new ArrayList<>();
            if (q.has("exclusiveVideos")) for (JsonElement id : q.getAsJsonArray("exclusiveVideos")) {
                JsonObject p = b.catalog.post(id.getAsInt());
                if (p != null) out.add(b.catalog.postJson(p, actor));
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Exam/Quiz/GetExams", this::exams);
        b.route("GET", "Exam/Quiz/TakeExam", r -> {
            String actor = r.profile().actor();
            JsonObject e = null;
            for (String key : new String[]{"examId", "itemId"}) {
                String v = r.q(key);
                if (e == null && v != null && v.trim().matches("\\d+")) e = exams.get(Integer.parseInt(v.trim()));
            }
            if (e == null || StubBackend.i(e, "level") == 3) throw new Fail(404, "No such online exam");
            e.addProperty("viewCount", StubBackend.i(e, "viewCount") + 1);
            JsonObject s = subject(e);
            JsonObject sheet = sheet(actor, StubBackend.s(s, "title"), StubBackend.i(s, "bookId"), StubBackend.i(e, "level"), e.getAsJsonArray("questions"), false, b.newId());
            return StubBackend.envelope(200, examUrl(StubBackend.i(sheet, "examCode"), r.q("callBack")), false);
        });
        b.route("POST", "Exam/Quiz/LikeExam", r -> {
            String actor = r.needActor();
            int id = r.needInt("examId");
            if (StubBackend.find(subjects, s -> StubBackend.i(s, "subjectId") == id) == null) throw new Fail(404, "No such exam");
            boolean now = b.catalog.toggleLike("exam:" + id, actor);
            return StubBackend.envelope(200, now ? "Liked" : "Unliked", false);
        });
        b.route("GET", "Exam/Quiz/IncreasePdfExamViewCount/{examId}", r -> {
            JsonObject e = pdfExam(r.pathInt("examId"));
            if (e == null) throw new Fail(404, "No such PDF exam");
            e.addProperty("viewCount", StubBackend.i(e, "viewCount") + 1);
            return StubBackend.envelope(200, "Counted", false);
        });
        b.route("GET", "Exam/Quiz/GetMyExams", r -> {
            String actor = r.profile().actor();
            List<JsonObject> out = new ArrayList<>();
            for (int k = sheets.size() - 1; k >= 0; k--) {
                JsonObject s = sheets.get(k);
                if (!actor.equals(StubBackend.s(s, "actor"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("examCode", StubBackend.i(s, "examCode"));
                o.addProperty("title", StubBackend.s(s, "title"));
                o.addProperty("bookName", StubBackend.s(s, "bookName"));
                o.addProperty("examType", StubBackend.i(s, "examType"));
                o.addProperty("createdAt", StubBackend.s(s, "createdAt"));
                o.addProperty("questionCount", s.getAsJsonArray("questions").size());
                out.add(o);
            }
            return StubBackend.ok(StubBackend.page(r, out));
        });
        b.route("GET", "Exam/Quiz/GetExamResultV2", r -> StubBackend.ok(result(mySheet(r))));
        b.route("GET", "Exam/Quiz/GetExamResultDetail", r -> {
            JsonObject s = mySheet(r);
            String callback = r.q("callBack");
            String base = callback == null || callback.isBlank() ? "https://exams.example/examResult" : callback;
            String url = base + (base.contains("?") ? "&" : "?") + "examCode=" + StubBackend.i(s, "examCode");
            JsonObject o = StubBackend.envelope(200, url, false);
            o.addProperty("result", url);
            return o;
        });
        b.route("POST", "Exam/Quiz/GetCourseDetailsV2", r -> {
            r.profile();
            String grade = r.str("gradeId"), major = r.str("majorId"), course = r.str("courseId");
            JsonArray details = new JsonArray();
            int order = 0;
            for (JsonObject book : b.catalog.books) {
                if (grade != null && !grade.isBlank() && !grade.equals(String.valueOf(StubBackend.i(book, "gradeId")))) continue;
                if (major != null && !major.isBlank() && !major.equals(String.valueOf(StubBackend.i(book, "majorId")))) continue;
                if (course != null && !course.isBlank() && !course.equals(String.valueOf(StubBackend.i(book, "id")))) continue;
                details.add(courseTree(book, ++order));
            }
            JsonObject d = new JsonObject();
            d.add("details", details);
            d.addProperty("courseId", course == null || course.isBlank() ? 0 : StubBackend.toInt(course, "courseId"));
            d.addProperty("gradeId", grade == null || grade.isBlank() ? 0 : StubBackend.toInt(grade, "gradeId"));
            return StubBackend.ok(d);
        });
        b.route("GET", "Exam/Quiz/GetQuestionCount", r -> {
            String actor = r.profile().actor();
            int course = StubBackend.toInt(need(r, "courseId"), "courseId");
            List<JsonObject> pool = pool(actor, course, r.q("chapterIds"), r.q("subjectIds"), Boolean.TRUE.equals(r.qBool("considerUsedQuestion")));
            int[] counts = new int[4];
            for (JsonObject q : pool) counts[StubBackend.i(q, "level")]++;
            JsonObject d = new JsonObject();
            d.addProperty("totalCount", pool.size());
            d.addProperty("easyCount", counts[0]);
            d.addProperty("mediumCount", counts[1]);
            d.addProperty("hardCount", counts[2]);
            d.addProperty("veryHardCount", counts[3]);
            return StubBackend.ok(d);
        });
        b.route("POST", "Exam/Quiz/CreateOnlineExam", r -> {
            JsonObject exam = makeExam(r);
            JsonObject sheet = sheet(r.profile().actor(), StubBackend.s(exam, "examTitle"), StubBackend.i(exam, "bookId"),
                    StubBackend.i(exam, "examType"), exam.getAsJsonArray("questions"), StubBackend.b(exam, "hasNegativeScore"),
                    StubBackend.i(exam, "examCode"));
            String url = examUrl(StubBackend.i(sheet, "examCode"), r.str("callback"));
            JsonObject o = StubBackend.envelope(200, url, false);
            o.addProperty("result", String.valueOf(StubBackend.i(exam, "examCode")));
            return o;
        });
        b.route("POST", "Exam/Quiz/SaveOnlineExam", r -> {
            JsonObject exam = makeExam(r);
            JsonObject o = StubBackend.envelope(200, "The exam was saved", false);
            o.addProperty("result", String.valueOf(StubBackend.i(exam, "examCode")));
            return o;
        });
        b.route("GET", "Exam/Quiz/GetCreatedExamsByMe", r -> {
            String actor = r.profile().actor();
            List<JsonObject> out = new ArrayList<>();
            for (int k = created.size() - 1; k >= 0; k--) {
                JsonObject e = created.get(k);
                if (!actor.equals(StubBackend.s(e, "actor"))) continue;
                JsonObject o = e.deepCopy();
                o.remove("actor");
                o.remove("questions");
                o.remove("bookId");
                o.remove("examType");
                out.add(o);
            }
            return StubBackend.ok(StubBackend.page(r, out));
        });
    }

    private static String need(Req r, String name) {
        String v = r.q(name);
        if (v == null || v.isBlank()) throw new Fail(400, name + " is required");
        return v;
    }

    private JsonObject needQuestion(String id) {
        JsonObject q = question(id);
        if (q == null) q = questionByItem(id);
        if (q == null) throw new Fail(404, "No such question");
        return q;
    }

    private JsonObject needAnswer(String id) {
        JsonObject a = StubBackend.find(answers, x -> id.equals(StubBackend.s(x, "id")));
        if (a == null) throw new Fail(404, "No such answer");
        return a;
    }

    private void newAnswer(Req r, String actor, JsonObject q, String parentId, String hierarchy) {
        String title = r.str("title");
        JsonElement files = r.field("fileAddresses");
        JsonArray list = new JsonArray();
        if (files != null && files.isJsonArray()) for (JsonElement f : files.getAsJsonArray()) if (!f.isJsonNull()) list.add(f);
        if ((title == null || title.isBlank()) && list.isEmpty()) throw new Fail(400, "An answer needs a text or a picture");
        JsonObject a = new JsonObject();
        a.addProperty("id", "answer-" + b.newId());
        a.addProperty("questionId", StubBackend.s(q, "id"));
        a.addProperty("parentId", parentId);
        a.addProperty("hierarchyId", hierarchy);
        a.addProperty("title", title);
        a.addProperty("author", actor);
        a.addProperty("voteCount", 0);
        a.addProperty("createdAt", StubBackend.now());
        a.add("fileAddresses", list);
        answers.add(a);
    }

    private JsonElement exams(Req r) {
        String book = r.filter("bookId"), chapter = r.filter("chapterId"), section = r.filter("sectionId");
        String show = r.q("showPriority") == null ? "" : r.q("showPriority").trim();
        String actor = r.actor();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : subjects) {
            if (book != null && !book.equals(String.valueOf(StubBackend.i(s, "bookId")))) continue;
            if (chapter != null && !chapter.equals(String.valueOf(StubBackend.i(s, "chapterId")))) continue;
            if (section != null && !section.equals(String.valueOf(StubBackend.i(s, "sectionId")))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", StubBackend.i(s, "subjectId"));
            o.addProperty("title", StubBackend.s(s, "title"));
            int likes = 0, views = 0, count = 0;
            String[] keys = {"easyExams", "normalExams", "hardExams", "pdfExams"};
            for (int level = 0; level < 4; level++) {
                JsonArray list = new JsonArray();
                boolean wanted = show.equals("0") ? level == 3 : !show.equals("1") || level < 3;
                if (wanted) for (JsonObject e : StubBackend.objects(s.getAsJsonArray(LEVELS[level]))) {
                    JsonObject ej = examJson(e, actor);
                    likes += StubBackend.i(ej, "likeCount");
                    views += StubBackend.i(ej, "viewCount");
                    count++;
                    list.add(ej);
                }
                o.add(keys[level], list);
            }
            if (count == 0) continue;
            o.addProperty("likes", likes);
            o.addProperty("views", views);
            o.addProperty("createdAt", StubBackend.s(s, "createdAt"));
            out.add(o);
        }
        String order = r.q("orderBy") == null ? "" : r.q("orderBy").trim();
        switch (order) {
            case "0" -> out.sort(StubBackend.byInt("likes").reversed());
            case "1" -> out.sort(StubBackend.byInt("views").reversed());
            case "2" -> out.sort(Comparator.comparing((JsonObject o) -> StubBackend.s(o, "createdAt")).reversed());
            default -> out.sort(StubBackend.byInt("id"));
        }
        for (JsonObject o : out) {
            o.remove("likes");
            o.remove("views");
            o.remove("createdAt");
        }
        return StubBackend.ok(StubBackend.page(r, out));
    }

    private String examUrl(int examCode, String callback) {
        String url = "https://exams.example/exam/" + examCode;
        return callback == null || callback.isBlank() ? url : url + "?callBack=" + URLEncoder.encode(callback, StandardCharsets.UTF_8);
    }

    private JsonObject sheet(String actor, String title, int bookId, int examType, JsonArray questionIds, boolean negative, int code) {
        JsonObject book = b.catalog.book(bookId);
        JsonObject s = new JsonObject();
        s.addProperty("examCode", code);
        s.addProperty("actor", actor);
        s.addProperty("title", title);
        s.addProperty("bookName", book == null ? null : StubBackend.s(book, "name"));
        s.addProperty("examType", examType);
        s.addProperty("createdAt", StubBackend.now());
        s.addProperty("hasNegativeScore", negative);
        s.add("questions", questionIds.deepCopy());
        sheets.add(s);
        return s;
    }

    private JsonObject mySheet(Req r) {
        String actor = r.profile().actor();
        int code = StubBackend.toInt(need(r, "examCode"), "examCode");
        JsonObject s = StubBackend.find(sheets, x -> StubBackend.i(x, "examCode") == code && actor.equals(StubBackend.s(x, "actor")));
        if (s == null) throw new Fail(404, "No such exam sheet");
        return s;
    }

    void submitAnswers(int examCode, int... given) {
        JsonObject s = StubBackend.find(sheets, x -> StubBackend.i(x, "examCode") == examCode);
        if (s == null) throw new IllegalArgumentException("No exam sheet " + examCode);
        JsonArray a = new JsonArray();
        for (int g : given) a.add(g);
        s.add("answers", a);
        s.addProperty("answeredAt", StubBackend.now());
    }

    private JsonObject result(JsonObject s) {
        JsonArray ids = s.getAsJsonArray("questions"), given = s.has("answers") ? s.getAsJsonArray("answers") : new JsonArray();
        JsonArray list = new JsonArray();
        int correct = 0, wrong = 0, none = 0;
        for (int k = 0; k < ids.size(); k++) {
            int qid = ids.get(k).getAsInt();
            JsonObject q = StubBackend.find(bank, x -> StubBackend.i(x, "id") == qid);
            JsonObject book = b.catalog.book(StubBackend.i(q, "bookId"));
            int answer = k < given.size() ? given.get(k).getAsInt() : 0, right = StubBackend.i(q, "answer");
            if (answer == 0) none++;
            else if (answer == right) correct++;
            else wrong++;
            JsonObject o = new JsonObject();
            o.addProperty("courseName", StubBackend.s(book, "name"));
            o.addProperty("order", k + 1);
            o.addProperty("answer", answer);
            o.addProperty("correctAnswer", right);
            list.add(o);
        }
        int total = ids.size();
        double score = total == 0 ? 0 : StubBackend.b(s, "hasNegativeScore")
                ? Math.round(1000.0 * (3 * correct - wrong) / (3 * total)) / 10.0 : Math.round(1000.0 * correct / total) / 10.0;
        JsonObject er = new JsonObject();
        er.addProperty("totalCount", total);
        er.addProperty("correctCount", correct);
        er.addProperty("wrongCount", wrong);
        er.addProperty("noAnswerCount", none);
        er.addProperty("score", score);
        JsonObject d = new JsonObject();
        d.addProperty("step", s.has("answers") ? 1 : 0);
        d.addProperty("entryDate", s.has("answeredAt") ? StubBackend.s(s, "answeredAt") : StubBackend.s(s, "createdAt"));
        d.addProperty("answerSheetId", StubBackend.i(s, "examCode"));
        d.add("examResult", er);
        d.add("answers", list);
        return d;
    }

    private JsonObject courseTree(JsonObject book, int order) {
        int bookId = StubBackend.i(book, "id");
        JsonObject o = node(bookId, StubBackend.s(book, "name"), 0, 0, order, q -> StubBackend.i(q, "bookId") == bookId);
        JsonArray chapters = new JsonArray();
        int co = 0;
        for (JsonObject ch : StubBackend.objects(b.seedArray("chapters"))) {
            if (StubBackend.i(ch, "bookId") != bookId) continue;
            int chapterId = StubBackend.i(ch, "id");
            JsonObject c = node(chapterId, StubBackend.s(ch, "name"), bookId, 1, ++co, q -> StubBackend.i(q, "chapterId") == chapterId);
            c.addProperty("selectedCount", 0);
            c.addProperty("isSelected", false);
            JsonArray parts = new JsonArray();
            int po = 0;
            for (JsonObject s : StubBackend.objects(ch.getAsJsonArray("sections"))) {
                int sectionId = StubBackend.i(s, "id");
                JsonObject p = node(sectionId, StubBackend.s(s, "name"), chapterId, 2, ++po, q -> StubBackend.i(q, "sectionId") == sectionId);
                p.addProperty("isSelected", false);
                parts.add(p);
            }
            c.add("children", parts);
            chapters.add(c);
        }
        o.add("children", chapters);
        return o;
    }

    private JsonObject node(int key, String title, int parent, int type, int order, java.util.function.Predicate<JsonObject> in) {
        int[] counts = new int[4];
        for (JsonObject q : bank) if (in.test(q)) counts[StubBackend.i(q, "level")]++;
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("title", title);
        o.addProperty("parentId", parent);
        o.addProperty("type", type);
        o.addProperty("order", order);
        o.addProperty("easyCount", counts[0]);
        o.addProperty("mediumCount", counts[1]);
        o.addProperty("hardCount", counts[2]);
        o.addProperty("veryHardCount", counts[3]);
        return o;
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> out = new HashSet<>();
        if (csv != null) for (String part : csv.split(",")) if (part.trim().matches("\\d+")) out.add(Integer.parseInt(part.trim()));
        return out;
    }

    /** Bank questions of a course limited to the chosen parts (else chapters), without used ones if asked. */
    private List<JsonObject> pool(String actor, int course, String chapterIds, String subjectIds, boolean skipUsed) {
        Set<Integer> chapters = ids(chapterIds), parts = ids(subjectIds), used = new HashSet<>();
        if (skipUsed) for (JsonObject e : created)
            if (actor.equals(StubBackend.s(e, "actor"))) e.getAsJsonArray("questions").forEach(x -> used.add(x.getAsInt()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : bank) {
            if (StubBackend.i(q, "bookId") != course || used.contains(StubBackend.i(q, "id"))) continue;
            if (!parts.isEmpty() ? !parts.contains(StubBackend.i(q, "sectionId")) : !chapters.isEmpty() && !chapters.contains(StubBackend.i(q, "chapterId"))) continue;
            out.add(q);
        }
        return out;
    }

    private JsonObject makeExam(Req r) {
        String actor = r.profile().actor();
        int course = r.needInt("courseId");
        JsonObject book = b.catalog.book(course);
        if (book == null) throw new Fail(404, "No such course");
        String chapterIds = r.str("chapterIds"), subjectIds = r.str("subjectIds");
        if ((chapterIds == null || chapterIds.isBlank()) && r.field("chapterIdsSet") != null) chapterIds = r.field("chapterIdsSet").toString().replaceAll("[\\[\\]]", "");
        if ((subjectIds == null || subjectIds.isBlank()) && r.field("subjectIdsSet") != null) subjectIds = r.field("subjectIdsSet").toString().replaceAll("[\\[\\]]", "");
        boolean skipUsed = "true".equals(r.str("considerUsedQuestion"));
        List<JsonObject> pool = pool(actor, course, chapterIds, subjectIds, skipUsed);
        String[] names = {"easyCount", "mediumCount", "hardCount", "veryHardCount"};
        int[] wanted = new int[4];
        JsonArray picked = new JsonArray();
        int top = 0;
        for (int level = 0; level < 4; level++) {
            Integer n = r.optInt(names[level]);
            wanted[level] = n == null ? 0 : n;
            if (wanted[level] < 0) throw new Fail(400, names[level] + " cannot be negative");
            int have = 0;
            for (JsonObject q : pool) if (StubBackend.i(q, "level") == level && have < wanted[level]) {
                picked.add(StubBackend.i(q, "id"));
                have++;
            }
            if (have < wanted[level]) throw new Fail(400, "Only " + have + " questions for " + names[level]);
            if (wanted[level] > wanted[top]) top = level;
        }
        if (picked.isEmpty()) throw new Fail(400, "The exam has no questions");
        int code = b.newId();
        String title = r.str("title");
        JsonObject e = new JsonObject();
        e.addProperty("examCode", code);
        e.addProperty("easyCount", wanted[0]);
        e.addProperty("mediumCount", wanted[1]);
        e.addProperty("hardCount", wanted[2]);
        e.addProperty("veryHardCount", wanted[3]);
        e.addProperty("bookName", StubBackend.s(book, "name"));
        e.addProperty("examTitle", title == null || title.isBlank() ? "Exam " + code : title);
        e.addProperty("hasNegativeScore", "true".equals(r.str("hasNegativeScore")));
        e.addProperty("considerUsedQuestion", skipUsed);
        e.addProperty("examUrl", examUrl(code, null));
        e.addProperty("createdAt", StubBackend.now());
        e.addProperty("actor", actor);
        e.addProperty("bookId", course);
        e.addProperty("examType", Math.min(top, 2));
        e.add("questions", picked);
        created.add(e);
        return e;
    }
}
