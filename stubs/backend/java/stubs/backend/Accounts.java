/*
 * Part of the stand-in backend (see StubBackend): users, OTP codes, tokens and profiles
 * (Users/User/*, Users/Profile/*, Users/AdminCity/*), guest registration, FCM tokens, points,
 * offers and discount codes (Gamification/UserPoint/*), teacher courses and the event log.
 * Tokens travel as "Authorization: Bearer <token>"; a user token comes from OTP or password login,
 * a profile token from selecting or adding a profile.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.backend.StubBackend.Fail;
import stubs.backend.StubBackend.Req;

final class Accounts {

    static final class User {
        int id;
        String phone;
        String password;
        String adId;
        String fcmToken;
        final List<Profile> profiles = new ArrayList<>();
    }

    static final class Profile {
        String id;
        User user;
        String name;
        String duty;
        int gender;
        String thumbnail;
        Integer stateId;
        Integer cityId;
        String fcmToken;
        List<int[]> grades = new ArrayList<>();
    }

    static final class Session {
        User user;
        Profile profile;
        String guestDevice;

        String actor() {
            return profile != null ? profile.id : "user-" + user.id;
        }
    }

    private final StubBackend b;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> guests = new HashMap<>();
    private final Map<String, int[]> wallets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    final List<JsonObject> events = new ArrayList<>();

    Accounts(StubBackend b) {
        this.b = b;
    }

    String lastOtp(String phone) {
        return otps.get(phone);
    }

    Session session(String authorization) {
        if (authorization == null) return null;
        String token = authorization.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        return sessions.get(token);
    }

    private String newToken(User user, Profile profile) {
        Session s = new Session();
        s.user = user;
        s.profile = profile;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return token;
    }

    String signedUpProfile(String phone, String name, String duty) {
        User u = users.computeIfAbsent(phone, k -> {
            User n = new User();
            n.id = b.newId();
            n.phone = k;
            return n;
        });
        Profile p = new Profile();
        p.id = "profile-" + b.newId();
        p.user = u;
        p.name = name;
        p.duty = duty;
        p.grades.add(new int[]{1, 5, 1});
        u.profiles.add(p);
        return newToken(u, p);
    }

    Profile profile(String id) {
        for (User u : users.values()) for (Profile p : u.profiles) if (p.id.equals(id)) return p;
        return null;
    }

    void routes() {
        b.route("POST", "Users/User/AddTempUser", this::addTempUser);
        b.route("POST", "Users/User/SendRegisterOTP", r -> {
            String phone = phone(r);
            issueOtp(phone);
            User u = users.get(phone);
            JsonObject d = new JsonObject();
            d.addProperty("userExists", u != null);
            d.addProperty("hasPassword", u != null && u.password != null);
            d.addProperty("hasProfile", u != null && !u.profiles.isEmpty());
            d.addProperty("message", "The code was sent to " + phone);
            return StubBackend.ok(d);
        });
        b.route("POST", "Users/User/ChangePasswordOTP", r -> {
            String phone = phone(r);
            User u = users.get(phone);
            if (u == null) throw new Fail(400, "No account with this number");
            issueOtp(phone);
            JsonObject d = new JsonObject();
            d.addProperty("userExists", true);
            d.addProperty("hasPassword", u.password != null);
            d.addProperty("hasProfile", !u.profiles.isEmpty());
            d.addProperty("message", "The code was sent to " + phone);
            return StubBackend.ok(d);
        });
        b.route("POST", "Users/User/RegisterNewUser", r -> {
            String phone = phone(r);
            checkOtp(phone, r.need("otp"));
            User u = users.get(phone);
            if (u == null) {
                u = new User();
                u.id = b.newId();
                u.phone = phone;
                users.put(phone, u);
            }
            u.adId = r.str("adId");
            JsonObject o = StubBackend.envelope(200, newToken(u, null), false);
            return o;
        });
        b.route("POST", "Users/User/ConfirmChangePasswordOTP", r -> {
            String phone = phone(r);
            User u = users.get(phone);
            if (u == null) throw new Fail(400, "No account with this number");
            String password = password(r.need("Password"), r.need("ConfirmPassword"));
            checkOtp(phone, r.need("otp"));
            u.password = password;
            return StubBackend.envelope(200, "The password was changed", false);
        });
        b.route("POST", "Users/User/LoginUser", r -> {
            User u = users.get(phone(r));
            if (u == null || u.password == null || !u.password.equals(r.need("Password")))
                throw new Fail(400, "Wrong phone number or password");
            return StubBackend.ok(login(u));
        });
        b.route("POST", "Users/User/LoginUserWithOTP", r -> {
            String phone = phone(r);
            User u = users.get(phone);
            if (u == null) throw new Fail(400, "No account with this number");
            checkOtp(phone, r.need("otp"));
            return StubBackend.ok(login(u));
        });
        b.route("POST", "Users/User/SetPassword", r -> {
            Session s = r.user();
            s.user.password = password(r.need("password"), r.need("confirmPassword"));
            return StubBackend.envelope(200, "The password was set", false);
        });
        b.route("POST", "Users/Profile/AddLivebookStudentProfile", r -> {
            JsonElement sgm = r.field("SectionGradeMajor");
            if (sgm == null || !sgm.isJsonObject()) throw new Fail(400, "SectionGradeMajor is required");
            List<int[]> grades = new ArrayList<>();
            grades.add(grade(sgm.getAsJsonObject()));
            return addProfile(r, "Student", grades);
        });
        b.route("POST", "Users/Profile/AddLivebookTeacherProfile", r -> {
            JsonElement sgm = r.field("SectionGradeMajor");
            List<int[]> grades = new ArrayList<>();
            if (sgm != null && sgm.isJsonArray()) sgm.getAsJsonArray().forEach(e -> grades.add(grade(e.getAsJsonObject())));
            return addProfile(r, "Teacher", grades);
        });
        b.route("GET", "Users/Profile/SelectProfile/{profileId}", r -> {
            Session s = r.user();
            Profile p = StubBackend.find(s.user.profiles, x -> x.id.equals(r.path("profileId")));
            if (p == null) throw new Fail(404, "No such profile");
            JsonObject d = new JsonObject();
            d.addProperty("duty", p.duty);
            d.addProperty("name", p.name);
            d.addProperty("thumbnail", p.thumbnail);
            d.add("sectionGradeMajorLecture", lectures(p));
            d.addProperty("token", newToken(s.user, p));
            return StubBackend.ok(d);
        });
        b.route("GET", "Users/Profile/GetUserProfile", r -> StubBackend.ok(detail(r.profile().profile)));
        b.route("PUT", "Users/Profile/UpdateStudentProfile", r -> {
            Profile p = r.profile().profile;
            JsonElement sgm = r.field("SectionGradeMajor");
            List<int[]> grades = new ArrayList<>();
            if (sgm != null && sgm.isJsonObject()) grades.add(grade(sgm.getAsJsonObject()));
            return updateProfile(r, p, grades);
        });
        b.route("PUT", "Users/Profile/UpdateTeacherProfile", r -> {
            Profile p = r.profile().profile;
            JsonElement sgm = r.field("sectionGradeMajor");
            List<int[]> grades = new ArrayList<>();
            if (sgm != null && sgm.isJsonArray()) sgm.getAsJsonArray().forEach(e -> grades.add(grade(e.getAsJsonObject())));
            return updateProfile(r, p, grades);
        });
        b.route("PATCH", "Users/Profile/UpdateProfileImage", r -> {
            Profile p = r.profile().profile;
            p.thumbnail = r.need("ImageAdd");
            return StubBackend.envelope(200, "The image was updated", false);
        });
        b.route("PATCH", "Users/Profile/UpdateFireBaseToken", r -> {
            Session s = r.user();
            String token = r.q("fireBaseToken");
            if (token == null || token.isBlank()) throw new Fail(400, "fireBaseToken is required");
            if (s.profile != null) s.profile.fcmToken = token;
            s.user.fcmToken = token;
            return StubBackend.ok("updated");
        });
        b.route("GET", "Users/AdminCity/GetCityStates", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : StubBackend.objects(b.seedArray("states"))) out.add(idName(st));
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Users/AdminCity/GetCityNames/{stateId}", r -> {
            JsonObject st = state(r.pathInt("stateId"));
            if (st == null) throw new Fail(404, "No such state");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : StubBackend.objects(st.getAsJsonArray("cities"))) out.add(idName(c));
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("GET", "Gamification/UserPoint/GetUserPoints", r -> {
            int[] w = wallet(r);
            JsonObject d = new JsonObject();
            d.addProperty("points", w[0]);
            d.addProperty("gems", w[1]);
            return StubBackend.ok(d);
        });
        b.route("POST", "Gamification/UserPoint/IncreaseUserPoint", r -> {
            int[] w = wallet(r);
            String action = r.need("actionName");
            JsonElement a = StubBackend.get(b.seed.getAsJsonObject("pointActions"), action);
            if (a == null) throw new Fail(400, "Unknown action " + action);
            w[0] += StubBackend.i(a.getAsJsonObject(), "points");
            w[1] += StubBackend.i(a.getAsJsonObject(), "gems");
            return StubBackend.envelope(200, "Points added", false);
        });
        b.route("GET", "Gamification/UserPoint/GetAvailableCodes", r -> {
            r.user();
            return StubBackend.ok(b.seedArray("offers"));
        });
        b.route("GET", "Gamification/UserPoint/GetDiscountCode/{discountCodeId}", r -> {
            int[] w = wallet(r);
            JsonObject offer = StubBackend.find(StubBackend.objects(b.seedArray("offers")),
                    o -> r.path("discountCodeId").equals(StubBackend.s(o, "codeId")));
            if (offer == null) throw new Fail(404, "No such offer");
            int needPoints = StubBackend.i(offer, "requiredPoints"), needGems = StubBackend.i(offer, "requiredGems");
            if (w[0] < needPoints || w[1] < needGems) throw new Fail(400, "Not enough points or gems");
            w[0] -= needPoints;
            w[1] -= needGems;
            JsonObject code = new JsonObject();
            code.addProperty("codeName", ("LB" + StubBackend.s(offer, "codeId") + b.newId()).toUpperCase());
            code.addProperty("value", StubBackend.i(offer, "value"));
            return StubBackend.ok(code);
        });
        b.route("GET", "Posts/Course/GetMyCourses", r -> {
            Profile p = r.profile().profile;
            List<JsonObject> out = new ArrayList<>();
            if ("Teacher".equals(p.duty)) for (JsonObject c : StubBackend.objects(b.seedArray("courses"))) {
                JsonObject book = b.catalog.book(StubBackend.i(c, "bookId"));
                if (book == null || StubBackend.find(p.grades, g -> g[1] == StubBackend.i(book, "gradeId") && g[2] == StubBackend.i(book, "majorId")) == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("courseId", StubBackend.s(c, "courseId"));
                o.addProperty("title", StubBackend.s(c, "title"));
                o.addProperty("labels", StubBackend.s(c, "labels"));
                o.addProperty("lecturer", StubBackend.s(c, "lecturer"));
                o.addProperty("thumbnailAddress", b.fileAddress(StubBackend.s(c, "image")));
                out.add(o);
            }
            return StubBackend.ok(StubBackend.array(out));
        });
        b.route("POST", "Logs/Log/AddEvent", r -> {
            JsonObject e = new JsonObject();
            e.addProperty("title", r.need("title"));
            e.addProperty("body", r.str("body"));
            e.addProperty("sessionId", r.str("sessionId"));
            e.addProperty("actor", r.actor());
            e.addProperty("createdAt", StubBackend.now());
            events.add(e);
            return new com.google.gson.JsonPrimitive("event-" + events.size());
        });
    }

    /** Points and gems of whoever acts (profile, else user). */
    private int[] wallet(Req r) {
        return wallets.computeIfAbsent(r.needActor(), a -> new int[2]);
    }

    private JsonElement addTempUser(Req r) {
        String device = r.need("deviceId");
        String token = guests.get(device);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            Session s = new Session();
            s.guestDevice = device;
            sessions.put(token, s);
            guests.put(device, token);
        }
        JsonObject o = StubBackend.ok(token);
        o.addProperty("message", "Guest registered");
        return o;
    }

    private String phone(Req r) {
        String phone = r.need("phoneNumber");
        if (!phone.matches("09\\d{9}")) throw new Fail(400, "The phone number must look like 09xxxxxxxxx");
        return phone;
    }

    private void issueOtp(String phone) {
        otps.put(phone, String.format("%05d", random.nextInt(100000)));
    }

    private void checkOtp(String phone, String code) {
        String expected = otps.get(phone);
        if (expected == null || !expected.equals(code.trim())) throw new Fail(400, "Wrong code");
        otps.remove(phone);
    }

    private static String password(String password, String confirm) {
        if (!password.equals(confirm)) throw new Fail(400, "The passwords differ");
        if (password.length() < 6) throw new Fail(400, "The password is too short");
        return password;
    }

    private JsonObject login(User u) {
        JsonObject d = new JsonObject();
        JsonArray profiles = new JsonArray();
        for (Profile p : u.profiles) {
            JsonObject o = new JsonObject();
            o.addProperty("profileId", p.id);
            o.addProperty("name", p.name);
            o.addProperty("thumbnail", p.thumbnail);
            o.addProperty("duty", p.duty);
            profiles.add(o);
        }
        d.add("profiles", profiles);
        d.addProperty("token", newToken(u, null));
        return d;
    }

    /** {gradeSectionId, gradeId, majorId} checked against the seed's majors. */
    private int[] grade(JsonObject o) {
        JsonElement gs = StubBackend.get(o, "GradeSectionId", "SectionGradeId"), g = StubBackend.get(o, "GradeId"), m = StubBackend.get(o, "MajorId");
        if (gs == null || g == null || m == null) throw new Fail(400, "gradeSectionId, gradeId and majorId are required");
        int[] t = {gs.getAsInt(), g.getAsInt(), m.getAsInt()};
        if (major(t[0], t[2], t[1]) == null) throw new Fail(400, "No such grade and major");
        return t;
    }

    JsonObject major(int gradeSectionId, int majorId, int gradeId) {
        for (JsonObject m : StubBackend.objects(b.seedArray("majors")))
            if (StubBackend.i(m, "gradeSectionId") == gradeSectionId && StubBackend.i(m, "id") == majorId
                    && StubBackend.find(StubBackend.objects(m.getAsJsonArray("grades")), x -> StubBackend.i(x, "id") == gradeId) != null) return m;
        return null;
    }

    String gradeName(int gradeId) {
        for (JsonObject m : StubBackend.objects(b.seedArray("majors")))
            for (JsonObject g : StubBackend.objects(m.getAsJsonArray("grades"))) if (StubBackend.i(g, "id") == gradeId) return StubBackend.s(g, "name");
        return "";
    }

    String majorName(int majorId) {
        JsonObject m = StubBackend.find(StubBackend.objects(b.seedArray("majors")), x -> StubBackend.i(x, "id") == majorId);
        return m == null ? "" : StubBackend.s(m, "name");
    }

    private JsonElement addProfile(Req r, String duty, List<int[]> grades) {
        Session s = r.user();
        Profile p = new Profile();
        p.id = "profile-" + b.newId();
        p.user = s.user;
        p.name = r.need("Name");
        p.duty = duty;
        p.fcmToken = r.str("FirebaseToken");
        p.grades = grades;
        s.user.profiles.add(p);
        return StubBackend.ok(newToken(s.user, p));
    }

    private JsonElement updateProfile(Req r, Profile p, List<int[]> grades) {
        Integer state = r.optInt("CityStateId"), city = r.optInt("CityNameId");
        if (state != null && state > 0 && state(state) == null) throw new Fail(400, "No such state");
        if (city != null && city > 0) {
            JsonObject st = state == null ? null : state(state);
            if (st == null || StubBackend.find(StubBackend.objects(st.getAsJsonArray("cities")), c -> StubBackend.i(c, "id") == city) == null)
                throw new Fail(400, "The city is not in the state");
        }
        p.name = r.need("Name");
        p.stateId = state;
        p.cityId = city;
        Integer gender = r.optInt("Gender");
        p.gender = gender == null ? 0 : gender;
        String fcm = r.str("FireBaseToken");
        if (fcm != null && !fcm.isBlank()) p.fcmToken = fcm;
        if (!grades.isEmpty()) p.grades = grades;
        return StubBackend.ok("updated");
    }

    private JsonObject state(int id) {
        return StubBackend.find(StubBackend.objects(b.seedArray("states")), st -> StubBackend.i(st, "id") == id);
    }

    private static JsonObject idName(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("id", StubBackend.i(o, "id"));
        out.addProperty("name", StubBackend.s(o, "name"));
        return out;
    }

    private JsonArray lectures(Profile p) {
        JsonArray a = new JsonArray();
        for (int[] g : p.grades) {
            JsonObject o = new JsonObject();
            JsonObject gs = StubBackend.find(StubBackend.objects(b.seedArray("gradeSections")), x -> StubBackend.i(x, "id") == g[0]);
            o.addProperty("gradeSectionId", g[0]);
            o.addProperty("gradeSectionName", gs == null ? null : StubBackend.s(gs, "name"));
            o.addProperty("gradeId", g[1]);
            o.addProperty("gradeName", gradeName(g[1]));
            o.addProperty("majorId", g[2]);
            o.addProperty("majorName", majorName(g[2]));
            o.add("lectureId", JsonNull.INSTANCE);
            o.add("lectureName", JsonNull.INSTANCE);
            a.add(o);
        }
        return a;
    }

    private JsonObject detail(Profile p) {
        JsonObject d = new JsonObject();
        d.addProperty("name", p.name);
        d.addProperty("duty", p.duty);
        d.addProperty("phoneNumber", p.user.phone);
        d.addProperty("gender", p.gender == 1 ? "Female" : p.gender == 2 ? "Male" : "Other");
        d.addProperty("thumbnail", p.thumbnail);
        d.addProperty("cityStateId", p.stateId);
        d.addProperty("cityNameId", p.cityId);
        d.add("sectionGradeMajorLecture", lectures(p));
        return d;
    }

    /** Who wrote something: a seed publisher ("pub:<id>") or a profile id. */
    JsonObject author(String key) {
        JsonObject o = new JsonObject();
        if (key != null && key.startsWith("pub:")) {
            int id = Integer.parseInt(key.substring(4));
            JsonObject pub = StubBackend.find(StubBackend.objects(b.seedArray("publishers")), x -> StubBackend.i(x, "id") == id);
            String kind = pub == null ? "official" : StubBackend.s(pub, "kind");
            o.addProperty("id", id);
            o.addProperty("profileId", key);
            o.addProperty("name", pub == null ? "" : StubBackend.s(pub, "name"));
            o.addProperty("thumbnail", b.fileAddress("publisher_" + id + ".png"));
            o.addProperty("duty", "teacher".equals(kind) ? "Teacher" : "ugc".equals(kind) ? "Student" : "Admin");
            o.addProperty("kind", kind);
        } else {
            Profile p = key == null ? null : profile(key);
            o.addProperty("id", p == null ? 0 : Math.abs(p.id.hashCode() % 100000));
            o.addProperty("profileId", key);
            o.addProperty("name", p == null ? "" : p.name);
            o.addProperty("thumbnail", p == null ? null : p.thumbnail);
            o.addProperty("duty", p == null ? "Student" : p.duty);
            o.addProperty("kind", p != null && "Teacher".equals(p.duty) ? "teacher" : "ugc");
        }
        return o;
    }
}
