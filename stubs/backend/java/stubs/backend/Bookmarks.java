/*
 * Part of the stand-in backend (see StubBackend): bookmark folders and the posts, questions and
 * exams kept in them (BookMark/BookMark/*, Exam/Quiz/BookmarkExam, the bookmark status calls), and
 * bookmarked books (Books/BookMarkBook/*). Everything is kept per profile; each profile gets a
 * default folder on first use.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.StubBackend.Fail;
import stubs.backend.StubBackend.Req;

final class Bookmarks {

    static final int POST = 0, QUESTION = 1, EXAM = 2;

    private static final class Folder {
        String id;
        String name;
        String color;
        boolean isDefault;
        final List<JsonObject> items = new ArrayList<>();
    }

    private final StubBackend b;
    private final Map<String, List<Folder>> folders = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> books = new LinkedHashMap<>();

    Bookmarks(StubBackend b) {
        this.b = b;
    }

    private List<Folder> folders(String actor) {
        return folders.computeIfAbsent(actor, a -> {
            List<Folder> list = new ArrayList<>();
            Folder f = new Folder();
            f.id = "folder-" + b.newId();
            f.name = "Default";
            f.color = "#9E9E9E";
            f.isDefault = true;
            list.add(f);
            return list;
        });
    }

    private Folder folder(String actor, String id) {
        Folder f = StubBackend.find(folders(actor), x -> x.id.equals(id));
        if (f == null) throw new Fail(404, "No such folder");
        return f;
    }

    boolean inAnyFolder(String actor, String itemId) {
        return !folderIds(actor, itemId).isEmpty();
    }

    private JsonArray folderIds(String actor, String itemId) {
        JsonArray ids = new JsonArray();
        if (actor != null && folders.containsKey(actor))
            for (Folder f : folders.get(actor))
                if (StubBackend.find(f.items, x -> itemId.equals(StubBackend.s(x, "itemId"))) != null) ids.add(f.id);
        return ids;
    }

    boolean examInAnyFolder(String actor, String itemId, int examType) {
        if (actor != null && folders.containsKey(actor))
            for (Folder f : folders.get(actor))
                for (JsonObject x : f.items)
                    if (StubBackend.i(x, "contentType") == EXAM && itemId.equals(StubBackend.s(x, "itemId")) && StubBackend.i(x, "examType") == examType) return true;
        return false;
    }

    boolean bookBookmarked(String actor, int bookId) {
        return actor != null && StubBackend.find(books.getOrDefault(actor, List.of()), x -> StubBackend.i(x, "bookId") == bookId) != null;
    }

    /** Whether an item id names a post ("post-N"), a question item or an exam id. */
    boolean itemExists(String itemId) {
        if (itemId.startsWith("post-")) {
            try {
                return b.catalog.post(Integer.parseInt(itemId.substring(5))) != null;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        if (b.qaExams.questionByItem(itemId) != null) return true;
        try {
            return b.qaExams.exam(Integer.parseInt(itemId)) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    void routes() {
        b.route("GET", "BookMark/BookMark/GetBookMarkFolders", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Folder f : folders(r.profile().actor())) {
                JsonObject o = new JsonObject();
                o.addProperty("color", f.color);
                o.addProperty("folderId", f.id);
                o.addProperty("folderName", f.name);
                o.addProperty("isDefault", f.isDefault);
                o.addProperty("contentCount", f.items.size());
                out.add(o);
            }
            return StubBackend.ok(StubBackend.page(r, out));
        });
        b.route("POST", "BookMark/BookMark/AddFolder", r -> {
            List<Folder> list = folders(r.profile().actor());
            Folder f = new Folder();
            f.id = "folder-" + b.newId();
            name(r, list, f);
            list.add(f);
            return StubBackend.ok(f.id);
        });
        b.route("PUT", "BookMark/BookMark/EditFolder/{folderId}", r -> {
            String actor = r.profile().actor();
            Folder f = folder(actor, r.path("folderId"));
            name(r, folders(actor), f);
            return StubBackend.ok(f.id);
        });
        b.route("DELETE", "BookMark/BookMark/DeleteFolder/{folderId}", r -> {
            String actor = r.profile().actor();
            Folder f = folder(actor, r.path("folderId"));
            if (f.isDefault) throw new Fail(400, "The default folder cannot be deleted");
            folders(actor).remove(f);
            return StubBackend.envelope(200, "The folder was deleted", false);
        });
        b.route("POST", "BookMark/BookMark/AddBookMarkedContent", r -> {
            String actor = r.profile().actor();
            Folder f = folder(actor, r.need("folderId"));
            String item = r.need("itemId");
            int type = r.needInt("contentType");
            if (type != POST && type != QUESTION || !itemExists(item)) throw new Fail(404, "No such content");
            add(f, item, type, null);
            return StubBackend.ok(item);
        });
        b.route("POST", "Exam/Quiz/BookmarkExam", r -> {
            String actor = r.profile().actor();
            Folder f = folder(actor, r.need("folderId"));
            int examId = r.needInt("examId"), examType = r.needInt("examType");
            if (b.qaExams.examOf(examId, examType) == null) throw new Fail(404, "No such exam");
            String item = String.valueOf(examId);
            JsonObject had = StubBackend.find(f.items, x -> item.equals(StubBackend.s(x, "itemId")) && StubBackend.i(x, "examType") == examType);
            if (had != null) f.items.remove(had);
            else add(f, item, EXAM, examType);
            return StubBackend.okMsg(had != null ? "Removed" : "Bookmarked", item);
        });
        b.route("GET", "BookMark/BookMark/GetContentBookMarkStatus/{contentItemId}", r -> status(r, r.path("contentItemId")));
        b.route("GET", "Exam/Quiz/GetBookMarkedContentStatus/{examId}", r -> status(r, r.path("examId")));
        b.route("DELETE", "BookMark/BookMark/DeleteContent/{contentItemId}/{folderId}", r -> {
            Folder f = folder(r.profile().actor(), r.path("folderId"));
            String item = r.path("contentItemId");
            if (!f.items.removeIf(x -> item.equals(StubBackend.s(x, "itemId")))) throw new Fail(404, "The content is not in the folder");
            return StubBackend.envelope(200, "Removed", false);
        });
        b.route("GET", "BookMark/BookMark/GetBookMarkedContents/{folderId}", r -> contents(r));
        b.route("GET", "BookMark/BookMark/GetAllBookMarked/{folderId}", r -> contents(r));
        b.route("POST", "Books/BookMarkBook/AddBookMarkBook", r -> {
            String actor = r.profile().actor();
            int bookId = r.needInt("bookId");
            JsonObject book = b.catalog.book(bookId);
            if (book == null) throw new Fail(404, "No such book");
            List<JsonObject> list = books.computeIfAbsent(actor, a -> new ArrayList<>());
            if (!bookBookmarked(actor, bookId)) {
                JsonObject o = new JsonObject();
                o.addProperty("bookId", bookId);
                String gm = r.str("gradeMajor");
                o.addProperty("gradeMajor", gm == null || gm.isBlank() ? b.catalog.gradeMajor(book) : gm);
                list.add(0, o);
            }
            return StubBackend.ok(String.valueOf(bookId));
        });
        b.route("GET", "Books/BookMarkBook/GetBookMarkedBook", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : books.getOrDefault(r.profile().actor(), List.of())) {
                JsonObject book = b.catalog.book(StubBackend.i(o, "bookId"));
                JsonObject item = o.deepCopy();
                item.addProperty("name", StubBackend.s(book, "name"));
                item.addProperty("thumbnail", b.fileAddress("book_" + StubBackend.i(book, "id") + "_cover.png"));
                out.add(item);
            }
            return StubBackend.ok(StubBackend.page(r, out));
        });
        b.route("DELETE", "Books/BookMarkBook/DeleteBookMarkBook/{id}", r -> {
            int bookId = r.pathInt("id");
            if (!books.getOrDefault(r.profile().actor(), new ArrayList<>()).removeIf(x -> StubBackend.i(x, "bookId") == bookId))
                throw new Fail(404, "The book is not bookmarked");
            return StubBackend.envelope(200, "Removed", false);
        });
    }

    private static void name(Req r, List<Folder> list, Folder f) {
        String name = r.need("folderName");
        if (StubBackend.find(list, x -> x != f && x.name.equalsIgnoreCase(name)) != null) throw new Fail(400, "A folder with this name exists");
        f.name = name;
        String color = r.str("color");
        f.color = color == null || color.isBlank() ? "#9E9E9E" : color;
    }

    private static void add(Folder f, String item, int type, Integer examType) {
        if (StubBackend.find(f.items, x -> item.equals(StubBackend.s(x, "itemId")) && StubBackend.i(x, "examType") == (examType == null ? 0 : examType)) != null) return;
        JsonObject o = new JsonObject();
        o.addProperty("itemId", item);
        o.addProperty("contentType", type);
        o.addProperty("examType", examType);
        o.addProperty("createdAt", StubBackend.now());
        f.items.add(0, o);
    }

    private JsonElement status(Req r, String itemId) {
        JsonObject d = new JsonObject();
        d.add("folderIds", folderIds(r.profile().actor(), itemId));
        return StubBackend.ok(d);
    }

    private JsonElement contents(Req r) {
        String actor = r.profile().actor();
        Folder f = folder(actor, r.path("folderId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : f.items) {
            String item = StubBackend.s(entry, "itemId");
            int type = StubBackend.i(entry, "contentType");
            JsonObject content;
            if (type == POST) {
                content = b.catalog.postJson(b.catalog.post(Integer.parseInt(item.substring(5))), actor);
                content.addProperty("id", item);
                content.addProperty("title", StubBackend.s(content, "postTitle"));
                content.add("fileAddresses", new JsonArray());
                content.addProperty("persianDate", StubBackend.persianDate(StubBackend.s(content, "createdAt")));
            } else if (type == QUESTION) {
                content = b.qaExams.questionJson(b.qaExams.questionByItem(item), actor, false);
            } else {
                content = b.qaExams.examContent(Integer.parseInt(item), StubBackend.i(entry, "examType"), actor);
            }
            JsonObject o = new JsonObject();
            o.addProperty("itemId", item);
            o.addProperty("contentType", type);
            o.addProperty("createdAt", StubBackend.s(entry, "createdAt"));
            o.add("content", content);
            out.add(o);
        }
        return StubBackend.ok(StubBackend.page(r, out));
    }
}
