/*
 * Part of the stand-in backend (see StubBackend): grades, majors, books, chapters, sections, tags,
 * the home slider, dynamic buttons and app version (Books/*, Tags/*), educational posts with their
 * filters, likes, comments, reports, share links, user uploads (Posts/*, Likes/*, Comments/*) and
 * the advanced search (Search/Hunt/*), all computed from seed.json plus what the app stored.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import stubs.backend.StubBackend.Fail;
import stubs.backend.StubBackend.Req;

final class Catalog {

    private final StubBackend b;
    final List<JsonObject> books;
    final List<JsonObject> posts;
    private final List<JsonObject> comments;
    final List<JsonObject> reports = new ArrayList<>();
    private final Map<Integer, JsonObject> sections = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> chapterOfSection = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, String> shares = new LinkedHashMap<>();

    Catalog(StubBackend b) {
        this.b = b;
        books = StubBackend.objects(b.seedArray("books"));
        for (JsonObject ch : StubBackend.objects(b.seedArray("chapters")))
            for (JsonObject s : StubBackend.objects(ch.getAsJsonArray("sections"))) {
                sections.put(StubBackend.i(s, "id"), s);
                chapterOfSection.put(StubBackend.i(s, "id"), ch);
            }
        posts = StubBackend.objects(b.seedArray("posts"));
        for (JsonObject p : posts) {
            int id = StubBackend.i(p, "postId");
            p.addProperty("bookId", StubBackend.i(chapterOfSection.get(StubBackend.i(p, "sectionId")), "bookId"));
            p.addProperty("author", "pub:" + StubBackend.i(p, "publisherId"));
            p.addProperty("file", "post_" + id + "." + StubBackend.s(p, "fileType"));
            p.addProperty("thumbnail", "post_" + id + "_thumb.png");
        }
        comments = StubBackend.objects(b.seedArray("comments"));
        int n = 0;
        for (JsonObject c : comments) {
            c.addProperty("id", "comment-" + (++n));
            c.addProperty("author", "pub:" + StubBackend.i(c, "publisherId"));
        }
    }

    JsonObject book(int id) {
        return StubBackend.find(books, x -> StubBackend.i(x, "id") == id);
    }

    JsonObject section(int id) {
        return sections.get(id);
    }

    JsonObject chapterOf(int sectionId) {
        return chapterOfSection.get(sectionId);
    }

    JsonObject post(int id) {
        return StubBackend.find(posts, x -> StubBackend.i(x, "postId") == id);
    }

    String gradeMajor(JsonObject book) {
        return (b.accounts.gradeName(StubBackend.i(book, "gradeId")) + " " + b.accounts.majorName(StubBackend.i(book, "majorId"))).trim();
    }

    // ---------------------------------------------------------------- likes

    /** Likes or, when already liked, unlikes; returns whether it is liked now. */
    boolean toggleLike(String key, String actor) {
        Set<String> set = likes.computeIfAbsent(key, k -> new HashSet<>());
        if (set.remove(actor)) return false;
        set.add(actor);
        return true;
    }

    int likeCount(String key, int base) {
        return base + likes.getOrDefault(key, Set.of()).size();
    }

    boolean liked(String key, String actor) {
        return actor != null && likes.getOrDefault(key, Set.of()).contains(actor);
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        b.route("GET", "Books/GradeSection/GetLivebookGradeSections", r -> StubBackend.ok(b.seedArray("gradeSections")));
        b.route("GET", "Books/Major/GetMajors/{gradeSectionId}", r -> {
            int gs = r.pathInt("gradeSectionId");
            if (StubBackend.find(StubBackend.objects(b.seedArray("gradeSections")), x -> StubBackend.i(x, "id") == gs) == null)
                throw new Fail(404, "No such grade section");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : StubBackend.objects(b.seedArray("majors"))) {
                if (StubBackend.i(m, "gradeSectionId") != gs) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", StubBackend.i(m, "id"));
                o.addProperty("name", StubBackend.s(m, "name"));
                JsonArray grades = new JsonArray();
                for (JsonObject g : StubBackend.objects(m.getAsJsonArray("grades"))) {
                    JsonObject go = new JsonObject();
                    go.addProperty("id", StubBackend.i(g, "id"));
                    go.addProperty("name", StubBackend.s(g, "name"));
                    go.add("grades", null);
                    grades.add(go);
                }
                o.add("grades", grades);
                out.add(o);
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Books/App/GetSliderLivebook", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject s : StubBackend.objects(b.seedArray("sliders"))) {
                JsonObject o = s.deepCopy();
                o.remove("image");
                o.addProperty("imageAdd", b.fileAddress(StubBackend.s(s, "image")));
                out.add(o);
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Books/DynamicButton/GetDynamicButtonsAndroid", r -> {
            JsonObject groups = new JsonObject();
            for (String place : new String[]{"top", "midTop", "midDown", "down"}) groups.add(place, new JsonArray());
            for (JsonObject btn : StubBackend.objects(b.seedArray("dynamicButtons"))) {
                JsonObject o = new JsonObject();
                o.addProperty("color", StubBackend.s(btn, "color"));
                o.addProperty("imageAddress", b.fileAddress(StubBackend.s(btn, "image")));
                o.addProperty("text", StubBackend.s(btn, "text"));
                o.addProperty("url", StubBackend.s(btn, "url"));
                groups.getAsJsonArray(StubBackend.s(btn, "place")).add(o);
            }
            return StubBackend.ok(groups);
        });
        b.route("GET", "Books/App/GetAppVersion", r -> {
            String store = r.q("store");
            if (store == null || store.isBlank()) throw new Fail(400, "store is required");
            int current = StubBackend.toInt(r.q("currentVersion") == null ? "0" : r.q("currentVersion"), "currentVersion");
            JsonObject v = StubBackend.find(StubBackend.objects(b.seedArray("appVersions")), x -> store.equalsIgnoreCase(StubBackend.s(x, "store")));
            if (v == null) return StubBackend.okMsg("No release for this store", null);
            JsonObject d = new JsonObject();
            d.addProperty("versionCode", StubBackend.i(v, "versionCode"));
            d.addProperty("isForce", current < StubBackend.i(v, "minVersionCode"));
            d.addProperty("url", StubBackend.s(v, "url"));
            d.addProperty("description", StubBackend.s(v, "description"));
            return StubBackend.ok(d);
        });
        b.route("GET", "Books/Book/GetLivebookBooksByGradeAndMajor/{gradeId}/{majorId}", r -> {
            int grade = r.pathInt("gradeId"), major = r.pathInt("majorId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject book : books)
                if (StubBackend.i(book, "gradeId") == grade && StubBackend.i(book, "majorId") == major) out.add(bookItem(book));
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Books/Book/GetABook/{bookId}", r -> {
            JsonObject book = book(r.pathInt("bookId"));
            if (book == null) throw new Fail(404, "No such book");
            int id = StubBackend.i(book, "id");
            JsonObject d = bookItem(book);
            d.addProperty("gradeMajor", gradeMajor(book));
            d.addProperty("zip", b.fileAddress("ar_" + id + ".zip"));
            d.addProperty("pdf", b.fileAddress("book_" + id + ".pdf"));
            d.addProperty("pageDiff", StubBackend.i(book, "pageDiff"));
            int audio = 0, video = 0, docs = 0;
            for (JsonObject p : posts) {
                if (StubBackend.i(p, "bookId") != id || StubBackend.b(p, "exclusive")) continue;
                String t = StubBackend.s(p, "fileType");
                if ("mp3".equals(t)) audio++;
                else if ("mp4".equals(t)) video++;
                else docs++;
            }
            d.addProperty("audioCount", audio);
            d.addProperty("videoCount", video);
            d.addProperty("pdfCount", docs);
            d.addProperty("examCount", b.qaExams.examCount(id));
            d.addProperty("isBookMarked", b.bookmarks.bookBookmarked(r.actor(), id));
            return StubBackend.ok(d);
        });
        b.route("GET", "Books/Chapter/GetChapters/{bookId}", r -> {
            int bookId = r.pathInt("bookId");
            if (book(bookId) == null) throw new Fail(404, "No such book");
            boolean withSections = Boolean.TRUE.equals(r.qBool("includeSections"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : StubBackend.objects(b.seedArray("chapters"))) {
                if (StubBackend.i(ch, "bookId") != bookId) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", StubBackend.i(ch, "id"));
                o.addProperty("name", StubBackend.s(ch, "name"));
                if (withSections) {
                    JsonArray secs = new JsonArray();
                    for (JsonObject s : StubBackend.objects(ch.getAsJsonArray("sections"))) secs.add(sectionItem(s));
                    o.add("sections", secs);
                } else o.add("sections", null);
                out.add(o);
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Books/Section/GetSectionInfo/{sectionId}", r -> StubBackend.ok(sectionItem(needSection(r.pathInt("sectionId")))));
        b.route("GET", "Books/SubSection/GetSubSections/{sectionId}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ss : StubBackend.objects(needSection(r.pathInt("sectionId")).getAsJsonArray("subSections"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", StubBackend.i(ss, "id"));
                o.addProperty("name", StubBackend.s(ss, "name"));
                o.addProperty("fromPage", String.valueOf(StubBackend.i(ss, "fromPage")));
                o.addProperty("toPage", String.valueOf(StubBackend.i(ss, "toPage")));
                out.add(o);
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Books/SubSection/GetSectionChapterIdByPageNumber/{bookId}/{pageId}", r -> {
            int bookId = r.pathInt("bookId"), page = r.pathInt("pageId");
            if (book(bookId) == null) throw new Fail(404, "No such book");
            for (Map.Entry<Integer, JsonObject> e : sections.entrySet()) {
                JsonObject s = e.getValue(), ch = chapterOfSection.get(e.getKey());
                if (StubBackend.i(ch, "bookId") == bookId && StubBackend.i(s, "fromPage") <= page && page <= StubBackend.i(s, "toPage")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("sectionId", e.getKey());
                    d.addProperty("chapterId", StubBackend.i(ch, "id"));
                    return StubBackend.ok(d);
                }
            }
            JsonObject o = StubBackend.error(404, "The page belongs to no section");
            return o;
        });
        b.route("GET", "Tags/Tag/GetTagBySection/{sectionId}", r -> {
            int sectionId = r.pathInt("sectionId");
            Set<String> own = new LinkedHashSet<>(), used = new HashSet<>();
            needSection(sectionId).getAsJsonArray("tags").forEach(t -> own.add(t.getAsString()));
            for (JsonObject p : posts)
                if (StubBackend.i(p, "sectionId") == sectionId && p.has("tags")) p.getAsJsonArray("tags").forEach(t -> used.add(t.getAsString()));
            own.addAll(used);
            List<JsonObject> out = new ArrayList<>();
            for (String t : own) {
                JsonObject o = new JsonObject();
                o.addProperty("tagId", "tag-" + t);
                o.addProperty("tagName", t);
                o.addProperty("isContentTag", used.contains(t));
                out.add(o);
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Posts/Post/GetPostsBySection/{sectionId}", r -> {
            int sectionId = r.pathInt("sectionId");
            needSection(sectionId);
            return StubBackend.ok(StubBackend.page(r, filteredPosts(r, p -> StubBackend.i(p, "sectionId") == sectionId)));
        });
        b.route("GET", "Posts/Post/GetPostsByPage/{bookId}/{bookPage}", r -> {
            int bookId = r.pathInt("bookId"), page = r.pathInt("bookPage");
            if (book(bookId) == null) throw new Fail(404, "No such book");
            return StubBackend.ok(StubBackend.page(r, filteredPosts(r, p -> StubBackend.i(p, "bookId") == bookId && StubBackend.i(p, "page") == page)));
        });
        b.route("GET", "Posts/Post/GetSinglePost/{postId}", r -> {
            JsonObject p = post(r.pathInt("postId"));
            if (p == null) throw new Fail(404, "No such post");
            p.addProperty("viewCount", StubBackend.i(p, "viewCount") + 1);
            return StubBackend.ok(postJson(p, r.actor()));
        });
        b.route("POST", "Posts/Post/AddPostUser", this::addUserPost);
        b.route("POST", "Likes/Like/LivebookLikePost", r -> {
            String actor = r.needActor();
            JsonObject p = post(r.needInt("postId"));
            if (p == null) throw new Fail(404, "No such post");
            boolean now = toggleLike("post:" + StubBackend.i(p, "postId"), actor);
            return StubBackend.envelope(200, now ? "Liked" : "Unliked", false);
        });
        b.route("POST", "Likes/Like/LivebookLikeComment", r -> {
            String actor = r.needActor();
            JsonObject c = comment(r.need("commentId"));
            boolean now = toggleLike("comment:" + StubBackend.s(c, "id"), actor);
            return StubBackend.envelope(200, now ? "Liked" : "Unliked", false);
        });
        b.route("GET", "Comments/Comment/GetLivebookPostParentComments/{itemId}", r -> {
            String item = r.path("itemId"), actor = r.actor();
            List<JsonObject> out = new ArrayList<>();
            for (int k = comments.size() - 1; k >= 0; k--)
                if (item.equals(StubBackend.s(comments.get(k), "itemId"))) out.add(commentJson(comments.get(k), actor));
            return StubBackend.ok(StubBackend.page(r, out));
        });
        b.route("POST", "Comments/Comment/CreateLivebookPostParentComment", r -> {
            String actor = r.profile().actor();
            String body = r.need("body"), item = r.need("itemId");
            if (!b.bookmarks.itemExists(item)) throw new Fail(404, "No such item");
            JsonObject c = new JsonObject();
            c.addProperty("id", "comment-" + b.newId());
            c.addProperty("itemId", item);
            c.addProperty("body", body);
            c.addProperty("author", actor);
            c.addProperty("likeCount", 0);
            c.addProperty("createdAt", StubBackend.now());
            c.addProperty("bookId", r.str("bookId"));
            c.addProperty("sectionId", r.str("sectionId"));
            c.addProperty("itemType", r.str("itemType"));
            comments.add(c);
            return StubBackend.ok(StubBackend.s(c, "id"));
        });
        b.route("GET", "Posts/PostReport/GetPostReportAndroid", r -> StubBackend.ok(reasons("post")));
        b.route("GET", "Comments/Comment/GetReportReasonsAndroid", r -> StubBackend.ok(reasons("comment")));
        b.route("GET", "QA/Report/GetReportReasons/{QAType}", r -> {
            if (b.seed.getAsJsonObject("reportReasons").get("qa" + r.pathInt("QAType")) == null) throw new Fail(404, "No such QA type");
            return StubBackend.ok(reasons("qa" + r.pathInt("QAType")));
        });
        b.route("POST", "Posts/PostReport/ReportPost", r -> {
            String actor = r.needActor();
            int id = r.needInt("PostId");
            if (post(id) == null) throw new Fail(404, "No such post");
            return report(actor, "post", String.valueOf(id), r.needInt("PostReportId"), "post");
        });
        b.route("POST", "Comments/Comment/ReportComment", r -> {
            String actor = r.needActor();
            JsonObject c = comment(r.need("commentId"));
            return report(actor, "comment", StubBackend.s(c, "id"), r.needInt("commentReportId"), "comment");
        });
        b.route("POST", "Posts/Shares/AddShareV2", r -> {
            String data = r.need("data");
            String id = "share" + b.newId();
            shares.put(id, data);
            return StubBackend.ok(id);
        });
        b.route("GET", "Posts/Shares/GetShareV2ById/{id}", r -> {
            String data = shares.get(r.path("id"));
            if (data == null) throw new Fail(404, "No such share link");
            return StubBackend.ok(data);
        });
        b.route("GET", "Search/Hunt/AdvancedSearch/{keyword}", this::search);
    }

    private JsonObject needSection(int id) {
        JsonObject s = sections.get(id);
        if (s == null) throw new Fail(404, "No such section");
        return s;
    }

    private JsonObject bookItem(JsonObject book) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StubBackend.i(book, "id"));
        o.addProperty("name", StubBackend.s(book, "name"));
        o.addProperty("thumbnail", b.fileAddress("book_" + StubBackend.i(book, "id") + "_cover.png"));
        return o;
    }

    private static JsonObject sectionItem(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", StubBackend.i(s, "id"));
        o.addProperty("name", StubBackend.s(s, "name"));
        o.addProperty("fromPage", StubBackend.i(s, "fromPage"));
        o.addProperty("toPage", StubBackend.i(s, "toPage"));
        return o;
    }

    private JsonArray reasons(String kind) {
        return b.seed.getAsJsonObject("reportReasons").getAsJsonArray(kind);
    }

    JsonObject report(String actor, String type, String target, int reasonId, String reasonKinds) {
        boolean known = false;
        for (String kind : reasonKinds.split(","))
            for (JsonObject reason : StubBackend.objects(reasons(kind))) known |= StubBackend.i(reason, "id") == reasonId;
        if (!known) throw new Fail(400, "No such report reason");
        JsonObject rep = new JsonObject();
        rep.addProperty("type", type);
        rep.addProperty("targetId", target);
        rep.addProperty("reasonId", reasonId);
        rep.addProperty("actor", actor);
        reports.add(rep);
        return StubBackend.envelope(200, "Reported", false);
    }

    private JsonObject comment(String id) {
        JsonObject c = StubBackend.find(comments, x -> id.equals(StubBackend.s(x, "id")));
        if (c == null) throw new Fail(404, "No such comment");
        return c;
    }

    private JsonObject commentJson(JsonObject c, String actor) {
        JsonObject a = b.accounts.author(StubBackend.s(c, "author"));
        String key = "comment:" + StubBackend.s(c, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", StubBackend.s(c, "id"));
        o.addProperty("profileId", StubBackend.s(a, "profileId"));
        o.addProperty("profileName", StubBackend.s(a, "name"));
        o.addProperty("profileThumbnail", StubBackend.s(a, "thumbnail"));
        o.addProperty("body", StubBackend.s(c, "body"));
        o.addProperty("replyCount", 0);
        o.addProperty("likeCount", likeCount(key, StubBackend.i(c, "likeCount")));
        o.addProperty("isLiked", liked(key, actor));
        o.addProperty("createdAt", StubBackend.s(c, "createdAt"));
        return o;
    }

    int commentCount(String itemId) {
        int n = 0;
        for (JsonObject c : comments) if (itemId.equals(StubBackend.s(c, "itemId"))) n++;
        return n;
    }

    // ---------------------------------------------------------------- posts

    /** The post as the app's Post model reads it. */
    JsonObject postJson(JsonObject p, String actor) {
        JsonObject a = b.accounts.author(StubBackend.s(p, "author"));
        int id = StubBackend.i(p, "postId");
        String kind = StubBackend.s(a, "kind"), type = StubBackend.s(p, "fileType");
        JsonObject o = new JsonObject();
        o.addProperty("postId", id);
        o.addProperty("itemId", "post-" + id);
        o.addProperty("publisherId", StubBackend.i(a, "id"));
        o.addProperty("tabId", "mp4".equals(type) ? 1 : "mp3".equals(type) ? 2 : 3);
        o.addProperty("sectionId", StubBackend.i(p, "sectionId"));
        o.addProperty("bookId", StubBackend.i(p, "bookId"));
        o.addProperty("publisherPriority", "official".equals(kind) ? 1 : "teacher".equals(kind) ? 2 : 3);
        o.addProperty("likeCount", likeCount("post:" + id, StubBackend.i(p, "likeCount")));
        o.addProperty("viewCount", StubBackend.i(p, "viewCount"));
        o.addProperty("commentCount", commentCount("post-" + id));
        o.addProperty("postTitle", StubBackend.s(p, "title"));
        o.addProperty("postDescription", StubBackend.s(p, "description"));
        o.addProperty("duration", StubBackend.s(p, "duration") == null ? "" : StubBackend.s(p, "duration"));
        o.addProperty("thumbnailAdd", p.has("thumbnailAddress") ? StubBackend.s(p, "thumbnailAddress") : b.fileAddress(StubBackend.s(p, "thumbnail")));
        o.addProperty("fileAdd", p.has("fileAddress") ? StubBackend.s(p, "fileAddress") : b.fileAddress(StubBackend.s(p, "file")));
        o.addProperty("fileType", type);
        o.addProperty("publisherName", StubBackend.s(a, "name"));
        o.addProperty("publisherThumbnailAdd", StubBackend.s(a, "thumbnail"));
        o.addProperty("alt", StubBackend.s(p, "title"));
        o.addProperty("isPin", StubBackend.b(p, "isPin"));
        o.addProperty("isUGC", "ugc".equals(kind));
        o.addProperty("isLock", false);
        o.addProperty("lockMessage", "");
        o.addProperty("isLiked", liked("post:" + id, actor));
        o.addProperty("isBookMarked", b.bookmarks.inAnyFolder(actor, "post-" + id));
        o.addProperty("createdAt", StubBackend.s(p, "createdAt"));
        return o;
    }

    /** Posts matching where, the exam flag and the filters of the request, in the requested order. */
    private List<JsonObject> filteredPosts(Req r, java.util.function.Predicate<JsonObject> where) {
        boolean exam = Boolean.TRUE.equals(r.qBool("exam"));
        Boolean ugc = r.qBool("isUGC"), teacher = r.qBool("isTeacher"), video = r.qBool("video"), audio = r.qBool("audio"), doc = r.qBool("doc");
        boolean anyKind = Boolean.TRUE.equals(ugc) || Boolean.TRUE.equals(teacher);
        boolean anyType = Boolean.TRUE.equals(video) || Boolean.TRUE.equals(audio) || Boolean.TRUE.equals(doc);
        String actor = r.actor();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) {
            if (!where.test(p) || StubBackend.b(p, "exclusive") || StubBackend.b(p, "exam") != exam) continue;
            JsonObject o = postJson(p, actor);
            String kind = b.accounts.author(StubBackend.s(p, "author")).get("kind").getAsString(), type = StubBackend.s(p, "fileType");
            if (anyKind && !((Boolean.TRUE.equals(ugc) && kind.equals("ugc")) || (Boolean.TRUE.equals(teacher) && kind.equals("teacher")))) continue;
            if (anyType && !((Boolean.TRUE.equals(video) && "mp4".equals(type)) || (Boolean.TRUE.equals(audio) && "mp3".equals(type))
                    || (Boolean.TRUE.equals(doc) && !"mp4".equals(type) && !"mp3".equals(type)))) continue;
            out.add(o);
        }
        String order = r.q("orderBy");
        Comparator<JsonObject> c = switch (order == null ? "0" : order.trim()) {
            case "1" -> StubBackend.byInt("likeCount").reversed();
            case "2" -> StubBackend.byInt("viewCount").reversed();
            case "3" -> Comparator.comparing((JsonObject o) -> StubBackend.s(o, "createdAt")).reversed();
            default -> Comparator.comparing((JsonObject o) -> !StubBackend.b(o, "isPin"))
                    .thenComparing(StubBackend.byInt("publisherPriority")).thenComparing(StubBackend.byInt("postId"));
        };
        out.sort(c);
        return out;
    }

    private JsonElement addUserPost(Req r) {
        Accounts.Session s = r.profile();
        String title = r.need("title");
        String file = r.need("fileAddress", "videoAddress");
        String ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (!Set.of("mp4", "mp3", "pdf", "png", "jpg", "jpeg").contains(ext)) throw new Fail(400, "Unsupported file type");
        int bookId = r.needInt("bookId"), sectionId = r.needInt("sectionIds", "sectionId");
        JsonObject section = sections.get(sectionId);
        if (book(bookId) == null || section == null || StubBackend.i(chapterOfSection.get(sectionId), "bookId") != bookId)
            throw new Fail(400, "The section is not in the book");
        int page = StubBackend.i(section, "fromPage");
        JsonElement subs = r.field("subSectionId", "subSectionIds");
        if (subs != null && subs.isJsonArray()) {
            boolean first = true;
            for (JsonElement e : subs.getAsJsonArray()) {
                JsonObject sub = StubBackend.find(StubBackend.objects(section.getAsJsonArray("subSections")), x -> StubBackend.i(x, "id") == e.getAsInt());
                if (sub == null) throw new Fail(400, "The sub-section is not in the section");
                if (first) page = StubBackend.i(sub, "fromPage");
                first = false;
            }
        }
        JsonObject p = new JsonObject();
        int id = b.newId();
        p.addProperty("postId", id);
        p.addProperty("sectionId", sectionId);
        p.addProperty("bookId", bookId);
        p.addProperty("page", page);
        p.addProperty("title", title);
        p.addProperty("description", r.str("description"));
        p.addProperty("fileType", ext);
        String duration = r.str("duration");
        p.addProperty("duration", duration == null ? "" : duration);
        p.addProperty("author", s.actor());
        p.addProperty("likeCount", 0);
        p.addProperty("viewCount", 0);
        p.addProperty("createdAt", StubBackend.now());
        p.addProperty("fileAddress", file);
        String thumb = r.str("thumbnailAddress", "imageAddress");
        p.addProperty("thumbnailAddress", thumb);
        JsonElement tags = r.field("tags");
        JsonArray tagNames = new JsonArray();
        // the app sends the tagIds that Tags/Tag/GetTagBySection gave ("tag-" + name); posts keep names
        if (tags != null && tags.isJsonArray()) tags.getAsJsonArray().forEach(t -> tagNames.add(t.getAsString().replaceFirst("^tag-", "")));
        p.add("tags", tagNames);
        p.add("subSections", subs != null && subs.isJsonArray() ? subs : new JsonArray());
        posts.add(p);
        return StubBackend.ok(String.valueOf(id));
    }

    // ---------------------------------------------------------------- search

    private JsonElement search(Req r) {
        String[] words = r.path("keyword").toLowerCase(Locale.ROOT).trim().split("\\s+");
        String grade = r.filter("gradeId"), major = r.filter("majorId"), bookFilter = r.filter("bookId"), type = r.q("contentType");
        int mode = r.q("searchMode") == null ? 0 : StubBackend.toInt(r.q("searchMode"), "searchMode");
        String actor = r.actor();
        String[] services = {"Media", "Documents", "Exams", "Step by step"};
        int[] counts = new int[4];
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject book = book(StubBackend.i(p, "bookId"));
            if (book == null) continue;
            if (grade != null && !grade.equals(String.valueOf(StubBackend.i(book, "gradeId")))) continue;
            if (major != null && !major.equals(String.valueOf(StubBackend.i(book, "majorId")))) continue;
            if (bookFilter != null && !bookFilter.equals(String.valueOf(StubBackend.i(book, "id")))) continue;
            StringBuilder text = new StringBuilder().append(StubBackend.s(p, "title")).append(' ').append(StubBackend.s(p, "description"))
                    .append(' ').append(StubBackend.s(book, "name"));
            if (p.has("tags")) p.getAsJsonArray("tags").forEach(t -> text.append(' ').append(t.getAsString()));
            String hay = text.toString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= hay.contains(w);
            if (!all) continue;
            String fileType = StubBackend.s(p, "fileType");
            int category = StubBackend.b(p, "exclusive") ? 3 : StubBackend.b(p, "exam") ? 2 : "mp4".equals(fileType) || "mp3".equals(fileType) ? 0 : 1;
            counts[category]++;
            if (type != null && !type.isBlank() && !type.trim().equals(String.valueOf(category))) continue;
            JsonObject post = postJson(p, actor);
            JsonObject o = new JsonObject();
            o.addProperty("id", StubBackend.i(p, "postId"));
            o.addProperty("title", StubBackend.s(p, "title"));
            o.addProperty("description", StubBackend.s(p, "description"));
            o.addProperty("gradeId", StubBackend.i(book, "gradeId"));
            o.addProperty("majorId", StubBackend.i(book, "majorId"));
            o.addProperty("bookId", StubBackend.i(book, "id"));
            o.addProperty("gradeMajor", gradeMajor(book));
            o.addProperty("bookName", StubBackend.s(book, "name"));
            o.addProperty("fileType", fileType);
            o.addProperty("contentType", category);
            o.addProperty("publisher", StubBackend.s(post, "publisherName"));
            o.addProperty("publisherThumbnail", StubBackend.s(post, "publisherThumbnailAdd"));
            o.addProperty("postTabId", StubBackend.i(post, "tabId"));
            o.addProperty("likeCount", StubBackend.i(post, "likeCount"));
            o.addProperty("viewCount", StubBackend.i(post, "viewCount"));
            o.addProperty("thumbnailAddress", StubBackend.s(post, "thumbnailAdd"));
            items.add(o);
        }
        JsonObject page = StubBackend.page(r, mode == 2 ? List.of() : items);
        if (mode == 2) page.addProperty("totalRecords", items.size());
        if (mode == 1) page.add("countByServices", null);
        else {
            JsonArray byService = new JsonArray();
            for (int c = 0; c < counts.length; c++) {
                if (counts[c] == 0) continue; // services without a match are left out
                JsonObject o = new JsonObject();
                o.addProperty("category", c);
                o.addProperty("service", services[c]);
                o.addProperty("count", counts[c]);
                byService.add(o);
            }
            page.add("countByServices", byService);
        }
        return StubBackend.ok(page);
    }
}
