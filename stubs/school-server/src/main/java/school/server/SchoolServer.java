// The stand-in for the school server (README): the school ERP's JSON API, served from an in-memory store.
package school.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves the seed collections (school-server/seed.json on the class path) and what is posted to it. */
public final class SchoolServer {
    private static final String SEED_RESOURCE = "/school-server/seed.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static JsonObject seed;

    /** One request: query parameters (decoded), headers, and the JSON body (null when empty). */
    public record Request(Map<String, String> query, Headers headers, JsonElement body) {
        public String param(String name) { return query.get(name); }
    }

    /** A refused request: the status (e.g. 400, 401) and the ResponseMSG sent back. */
    public static final class Refused extends RuntimeException {
        final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A route handler. It runs while holding the store's lock, so it may read and change the store freely. */
    public interface Handler { JsonElement handle(Request request) throws Exception; }

    private final Map<String, Map<String, Handler>> routes = new HashMap<>(); // lower-case path -> method -> handler
    private final JsonObject store;
    private final HttpServer http;
    private final ExecutorService pool;

    private SchoolServer(int port) throws IOException {
        store = seed().deepCopy();
        get("api/SchoolIntroduction", r -> stored("SchoolIntroduction"));
        get("api/SliderList", r -> stored("SliderList"));
        get("api/NoticeList", r -> stored("NoticeList"));
        get("api/AllEvent", r -> stored("AllEvent"));
        get("api/BannerList", r -> stored("BannerList"));
        get("api/RunningClass", r -> stored("RunningClass"));
        get("api/JoinWithinInterval", this::joinWithinInterval);
        get("api/StudentAnalysis", r -> stored("StudentAnalysis"));
        get("api/StudentProfile", r -> stored("StudentProfile"));
        get("api/TeacherProfile", r -> stored("TeacherProfile"));
        get("api/CasteList", r -> stored("CasteList"));
        post("api/Login", this::login);
        post("api/UpdatePassword", this::updatePassword);
        post("api/Feedback", this::feedback);
        get("api/ClassForClassTeacher", r -> stored("ClassForClassTeacher"));
        get("api/ClassGroupList", r -> stored("ClassGroupList"));
        post("api/SubjectList", r -> matching("Subjects", r.body(), "ClassId", "classId", "SectionId", "sectionId"));
        post("api/StudentList", this::studentList);
        post("api/ClassWiseAtt", r -> attendance(r, false));
        post("api/SubjectWiseAtt", r -> attendance(r, true));
        post("api/SaveClassWiseStudentAttendance", r -> saveAttendance(r, false));
        post("api/SaveSubjectWiseAttendance", r -> saveAttendance(r, true));
        get("api/AdminStudentList", this::adminStudentList);
        get("api/AdminEmployeeList", r -> stored("Employees"));
        get("api/TeacherGetMyRemarks", r -> remarksOf("EmployeeId", signedIn(r).get("EmployeeId")));
        get("api/MyRemarksStdLogin", r -> remarksOf("StudentId", signedIn(r).get("StudentId")));
        post("api/AdminGetTeacherRemarks", r -> remarksOf("EmployeeId", r.body().getAsJsonObject().get("EmployeeId")));
        post("api/StudentRemarks", r -> remarksOf("StudentId", r.body().getAsJsonObject().get("StudentId")));
        post("api/AddRemarksToSingleStudent", r -> addRemark(r, "StudentId"));
        post("api/AdminAddTeacherRemarks", r -> addRemark(r, "EmployeeId"));
        get("api/SchoolInformation", r -> stored("SchoolInformation"));
        get("api/GalleryList", r -> stored("GalleryList"));
        get("api/VideoList", r -> stored("VideoList"));
        get("api/AcademicProgramList", r -> stored("AcademicProgramList"));
        get("api/ServiceAndFacilities", r -> stored("ServiceAndFacilities"));
        get("api/WhoWeAre", r -> stored("WhoWeAre"));
        get("api/StudentHomeCard", this::studentHomeCard);
        get("api/MenuPermission", this::menuPermission);
        get("api/ClassSectionList", this::classSectionList);
        get("api/BirthDayList", this::birthDayList);
        post("api/HomeWorkList", r -> homeworkList(r, "Homework"));
        post("api/AssignmentList", r -> homeworkList(r, "Assignment"));
        get("api/LastLoginLog", this::lastLoginLog);
        post("api/LessonPlanByClassSubject", r -> matching("LessonPlans", r.body(), "ClassId", "classId", "SubjectId", "subjectId"));
        get("api/TeacherGetTodayQuotes", this::todayQuote);
        get("api/ExamTypeList", r -> stored("ExamTypes"));
        post("api/ReExamTypeList", r -> matching("ReExamTypes", r.body(), "ForExamTypeId", "ExamTypeId"));
        post("api/CasTypeList", r -> matching("CasTypes", r.body(), "ClassId", "ClassId"));
        post("api/IsValidForMarksEntry", r -> marksEntryOpen(r, "ExamTypes", "ExamTypeId"));
        post("api/IsValidForReMarksEntry", r -> marksEntryOpen(r, "ReExamTypes", "ReExamTypeId"));
        post("api/StudentForMarks", this::studentsForMarks);
        post("api/AddMarksEntry", r -> addMarks(r, "exam"));
        post("api/AddReMarksEntry", r -> addMarks(r, "re-exam"));
        post("api/AddCasMarkEntry", r -> addMarks(r, "CAS"));
        get("api/ExamConfiguration", r -> stored("ExamConfiguration"));
        post("api/ObtainMark", this::obtainMark);
        post("api/ExamResultDispatch", this::resultDispatch);
        post("api/AddExamResultDispatch", this::addResultDispatch);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Binds 127.0.0.1:port (0 = any free port), seeds a fresh store and starts serving. */
    public static SchoolServer start(int port) {
        try {
            SchoolServer server = new SchoolServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("school server could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(server.baseUrl());
    }

    // ---- router ----

    public void get(String path, Handler handler) { route("GET", path, handler); }

    public void post(String path, Handler handler) { route("POST", path, handler); }

    public void route(String method, String path, Handler handler) {
        routes.computeIfAbsent(key(path), k -> new HashMap<>()).put(method, handler);
    }

    /** The store's value of that name (JsonNull when absent); handlers may change it in place. */
    public JsonElement stored(String name) {
        JsonElement value = store.get(name);
        return value != null ? value : JsonNull.INSTANCE;
    }

    /** Replaces the store's value of that name. */
    public void put(String name, JsonElement value) { store.add(name, value); }

    private static String key(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) {
        int status = 200;
        JsonElement result;
        try (exchange) {
            try {
                byte[] raw = exchange.getRequestBody().readAllBytes();
                Map<String, Handler> byMethod = routes.get(key(exchange.getRequestURI().getPath()));
                Handler handler = byMethod == null ? null : byMethod.get(exchange.getRequestMethod());
                if (byMethod == null) {
                    status = 404;
                    result = message("not found");
                } else if (handler == null) {
                    status = 405;
                    exchange.getResponseHeaders().set("Allow", String.join(", ", byMethod.keySet()));
                    result = message("method not allowed");
                } else {
                    String text = new String(raw, StandardCharsets.UTF_8).trim();
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    JsonElement body = text.isEmpty() ? null
                            : type != null && type.startsWith("multipart/") ? multipartJson(text) : JsonParser.parseString(text);
                    Request request = new Request(query(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), body);
                    synchronized (store) {
                        JsonElement answer = handler.handle(request);
                        result = answer == null ? JsonNull.INSTANCE : answer.deepCopy();
                    }
                }
            } catch (Refused e) {
                status = e.status;
                result = message(e.getMessage());
            } catch (Exception e) {
                status = 500;
                result = message(e.getMessage() != null ? e.getMessage() : e.toString());
            }
            byte[] out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        } catch (IOException ignored) {
            // the client went away; the exchange is closed anyway
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseMSG", text);
        return o;
    }

    private static JsonObject outcome(boolean success, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", success);
        o.addProperty("ResponseMSG", text);
        return o;
    }

    private static synchronized JsonObject seed() throws IOException {
        if (seed == null) {
            try (InputStream in = SchoolServer.class.getResourceAsStream(SEED_RESOURCE)) {
                if (in == null) throw new IOException("missing class-path resource " + SEED_RESOURCE);
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return seed;
    }

    // ---- handlers ----

    /** Whether the running class with that TranId may be joined now (between its StartTime and EndTime). */
    private JsonElement joinWithinInterval(Request request) {
        String tranId = request.param("tranId");
        if (tranId == null || tranId.isBlank()) return outcome(false, "tranId is missing");
        for (JsonElement e : stored("RunningClass").getAsJsonArray()) {
            JsonObject running = e.getAsJsonObject();
            JsonElement id = running.get("TranId");
            if (id == null || !id.getAsString().trim().equals(tranId.trim())) continue;
            LocalDateTime start = LocalDateTime.parse(running.get("StartTime").getAsString());
            LocalDateTime end = LocalDateTime.parse(running.get("EndTime").getAsString());
            LocalDateTime now = LocalDateTime.now();
            if (now.isBefore(start) || now.isAfter(end)) {
                return outcome(false, "Class " + tranId + " is not running now (it runs from " + start + " to " + end + ")");
            }
            return outcome(true, "Class " + tranId + " is running; you may join");
        }
        return outcome(false, "No running class with TranId " + tranId);
    }

    /** Signs a user of store["Users"] in: the user without the password, with a new access token. */
    private JsonElement login(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        for (JsonElement e : stored("Users").getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("UserName").getAsString().equals(text(body, "UserName"))
                    && user.get("Password").getAsString().equals(text(body, "Password"))) {
                user.addProperty("access_token", java.util.UUID.randomUUID().toString());
                logLogin(request, user);
                JsonObject answer = user.deepCopy();
                answer.remove("Password");
                return answer;
            }
        }
        throw new Refused(401, "Invalid user name or password");
    }

    /** Changes the signed-in user's password when the old one is right. */
    private JsonElement updatePassword(Request request) {
        JsonObject user = signedIn(request);
        JsonObject body = request.body().getAsJsonObject();
        if (!user.get("Password").getAsString().equals(text(body, "OldPassword"))) {
            throw new Refused(400, "Old password is wrong");
        }
        if (text(body, "NewPassword").isEmpty()) throw new Refused(400, "New password is empty");
        user.addProperty("Password", text(body, "NewPassword"));
        return new com.google.gson.JsonPrimitive("Password updated");
    }

    /** Keeps a feedback in store["Feedback"]; a name and a message are required. */
    private JsonElement feedback(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        if (text(body, "Name").isEmpty() || text(body, "Message").isEmpty()) {
            throw new Refused(400, "Name and message are required");
        }
        stored("Feedback").getAsJsonArray().add(body);
        return new com.google.gson.JsonPrimitive("Thank you for your feedback");
    }

    /** The user whose access token the request carries (Authorization: Bearer <token>). */
    private JsonObject signedIn(Request request) {
        String auth = request.headers().getFirst("Authorization");
        for (JsonElement e : stored("Users").getAsJsonArray()) {
            JsonElement token = e.getAsJsonObject().get("access_token");
            if (auth != null && token != null && auth.equals("Bearer " + token.getAsString())) return e.getAsJsonObject();
        }
        throw new Refused(401, "Not signed in");
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The JSON part "paraData" of a multipart body (the files sent with it are not kept). */
    private static JsonElement multipartJson(String text) {
        int name = text.indexOf("name=\"paraData\"");
        if (name < 0) throw new Refused(400, "paraData is missing");
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--", start);
        return JsonParser.parseString(text.substring(start, end));
    }

    /**
     * The entries of a collection whose fields equal the request's (pairs of entry field, request field);
     * a request value "0" matches every entry.
     */
    private JsonElement matching(String collection, JsonElement body, String... fields) {
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            boolean all = true;
            for (int i = 0; i < fields.length; i += 2) {
                String wanted = text(body.getAsJsonObject(), fields[i + 1]);
                all &= wanted.equals("0") || e.getAsJsonObject().get(fields[i]).getAsString().equals(wanted);
            }
            if (all) found.add(e);
        }
        return found;
    }

    /**
     * The students of a class in any of the sections of sectionIdColl (comma separated); class "0" stands for
     * every class and sections "0" for every section.
     */
    private JsonElement studentList(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        java.util.List<String> sections = java.util.Arrays.asList(text(body, "sectionIdColl").split(","));
        boolean everyClass = text(body, "classId").equals("0");
        boolean everySection = sections.contains("0");
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if ((everyClass || student.get("ClassId").getAsString().equals(text(body, "classId")))
                    && (everySection || sections.contains(student.get("SectionId").getAsString()))) found.add(student);
        }
        return found;
    }

    /** The attendance kept for a class, section and day (and subject, subject-wise). */
    private JsonElement attendance(Request request, boolean subjectWise) {
        JsonObject body = request.body().getAsJsonObject();
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement e : stored("Attendance").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (sameRecord(a, body, subjectWise)) found.add(a);
        }
        return found;
    }

    private static boolean sameRecord(JsonObject a, JsonObject b, boolean subjectWise) {
        return text(a, "ClassId").equals(text(b, "ClassId")) && text(a, "SectionId").equals(text(b, "SectionId"))
                && text(a, "ForDate").equals(text(b, "ForDate")) && (!subjectWise || text(a, "SubjectId").equals(text(b, "SubjectId")));
    }

    /** Keeps each student's attendance, replacing what was kept for the same student, day (and subject). */
    private JsonElement saveAttendance(Request request, boolean subjectWise) {
        com.google.gson.JsonArray kept = stored("Attendance").getAsJsonArray();
        for (JsonElement e : request.body().getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject();
            if (text(record, "StudentId").isEmpty() || text(record, "Attendance").isEmpty()) {
                throw new Refused(400, "StudentId and Attendance are required");
            }
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject old = kept.get(i).getAsJsonObject();
                if (sameRecord(old, record, subjectWise) && text(old, "StudentId").equals(text(record, "StudentId"))) kept.remove(i);
            }
            kept.add(record);
        }
        return outcome(true, "Attendance saved");
    }

    /** All students, as the admin's student list. */
    private JsonElement adminStudentList(Request request) {
        JsonObject list = new JsonObject();
        list.add("StudentColl", stored("Students"));
        return list;
    }

    /** The remarks given to one student or employee. */
    private JsonElement remarksOf(String field, JsonElement id) {
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement e : stored("Remarks").getAsJsonArray()) {
            JsonElement own = e.getAsJsonObject().get(field);
            if (own != null && id != null && own.getAsString().equals(id.getAsString())) found.add(e);
        }
        return found;
    }

    /** Keeps a remark (its type 1 merits, 2 demerits, 3 others) for the student or employee of the request. */
    private JsonElement addRemark(Request request, String field) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "Description").isEmpty() || text(param, field).equals("0")) throw new Refused(400, "Description and " + field + " are required");
        JsonObject remark = new JsonObject();
        remark.addProperty("RemarksFor", switch (text(param, "RemarksTypeId")) { case "1" -> "MERITS"; case "2" -> "DEMERITS"; default -> "OTHERS"; });
        remark.addProperty("Description", text(param, "Description"));
        remark.addProperty("ForDate", text(param, "ForDate"));
        remark.add("FilePath", JsonNull.INSTANCE);
        remark.add(field, param.get(field));
        stored("Remarks").getAsJsonArray().add(remark);
        return outcome(true, "Remarks saved");
    }

    /** The signed-in student's home counters from store["StudentHomeCard"]; zeros when none are kept. */
    private JsonElement studentHomeCard(Request request) {
        JsonObject user = signedIn(request);
        if (!"student".equalsIgnoreCase(text(user, "UserGroup"))) throw new Refused(403, "Only students have home counters");
        String userId = text(user, "UserId");
        for (JsonElement e : stored("StudentHomeCard").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "UserId").equals(userId)) return e;
        }
        JsonObject empty = new JsonObject();
        empty.addProperty("UserId", userId);
        empty.addProperty("Complaint", 0);
        empty.addProperty("HomeWork", 0);
        empty.addProperty("Attendance", 0);
        return empty;
    }

    /** The menu ids store["MenuPermission"] allows the signed-in user's group. */
    private JsonElement menuPermission(Request request) {
        String group = text(signedIn(request), "UserGroup");
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        for (JsonElement e : stored("MenuPermission").getAsJsonArray()) {
            JsonObject permission = e.getAsJsonObject();
            if (text(permission, "UserGroup").equalsIgnoreCase(group)) ids.add(permission.get("MenuId"));
        }
        return ids;
    }

    /** The classes and sections of the school's students (ClassList, SectionList), for the signed-in user. */
    private JsonElement classSectionList(Request request) {
        signedIn(request);
        java.util.Map<String, JsonObject> classes = new java.util.LinkedHashMap<>();
        java.util.Map<String, JsonObject> sections = new java.util.LinkedHashMap<>();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            String classId = student.get("ClassId").getAsString();
            String className = student.get("ClassName").getAsString();
            classes.computeIfAbsent(classId, id -> {
                JsonObject c = new JsonObject();
                c.add("ClassId", student.get("ClassId"));
                c.add("id", student.get("ClassId"));
                c.addProperty("Code", "");
                c.addProperty("Name", className);
                c.addProperty("DisplayName", className);
                c.addProperty("text", className);
                c.addProperty("Description", "");
                c.addProperty("ResponseMSG", "");
                c.addProperty("IsSuccess", true);
                return c;
            });
            String sectionName = student.get("SectionName").getAsString();
            sections.computeIfAbsent(classId + "/" + student.get("SectionId").getAsString(), id -> {
                JsonObject s = new JsonObject();
                s.add("ClassId", student.get("ClassId"));
                s.add("SectionId", student.get("SectionId"));
                s.addProperty("ClassName", className);
                s.addProperty("SectionName", sectionName);
                s.addProperty("text", className + " " + sectionName);
                return s;
            });
        }
        JsonObject list = new JsonObject();
        com.google.gson.JsonArray classList = new com.google.gson.JsonArray();
        classes.values().forEach(classList::add);
        com.google.gson.JsonArray sectionList = new com.google.gson.JsonArray();
        sections.values().forEach(sectionList::add);
        list.add("ClassList", classList);
        list.add("SectionList", sectionList);
        return list;
    }

    /** Keeps a successful login in LoginLog (newest last): when, from which address and which client. */
    private void logLogin(Request request, JsonObject user) {
        JsonObject entry = new JsonObject();
        entry.add("UserName", user.get("UserName"));
        entry.addProperty("LogDateTimeAD", LocalDateTime.now().withNano(0).toString());
        String forwarded = request.headers().getFirst("X-Forwarded-For");
        entry.addProperty("PublicIP", forwarded == null ? "127.0.0.1" : forwarded); // the server listens on loopback only
        String client = request.headers().getFirst("User-Agent");
        entry.addProperty("PCName", client == null ? "" : client);
        stored("LoginLog").getAsJsonArray().add(entry);
    }

    /** The signed-in user's logins, newest first. */
    private JsonElement lastLoginLog(Request request) {
        String userName = signedIn(request).get("UserName").getAsString();
        java.util.List<JsonElement> own = new java.util.ArrayList<>();
        for (JsonElement e : stored("LoginLog").getAsJsonArray()) {
            if (e.getAsJsonObject().get("UserName").getAsString().equals(userName)) own.add(e);
        }
        own.sort(java.util.Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("LogDateTimeAD").getAsString()).reversed());
        com.google.gson.JsonArray dataColl = new com.google.gson.JsonArray();
        own.forEach(dataColl::add);
        JsonObject answer = new JsonObject();
        answer.add("DataColl", dataColl);
        return answer;
    }

    /** Employees and students (Birthdays, Group "Employee"/"Student") whose birthday (DOB) is today or in the next six days. */
    private JsonElement birthDayList(Request request) {
        signedIn(request);
        java.time.LocalDate today = java.time.LocalDate.now();
        com.google.gson.JsonArray employees = new com.google.gson.JsonArray();
        com.google.gson.JsonArray students = new com.google.gson.JsonArray();
        for (JsonElement e : stored("Birthdays").getAsJsonArray()) {
            JsonObject person = e.getAsJsonObject();
            java.time.MonthDay birthday = java.time.MonthDay.from(java.time.LocalDate.parse(text(person, "DOB").substring(0, 10)));
            boolean near = false;
            for (int day = 0; day < 7; day++) near |= birthday.equals(java.time.MonthDay.from(today.plusDays(day)));
            if (!near) continue;
            (text(person, "Group").equals("Employee") ? employees : students).add(person);
        }
        JsonObject answer = new JsonObject();
        answer.add("EmployeeColl", employees);
        answer.add("StudentColl", students);
        return answer;
    }

    /** The homework or assignments (Homework, by Kind) given from DateFrom to DateTo, grouped by class and section. */
    private JsonElement homeworkList(Request request, String kind) {
        JsonObject range = request.body().getAsJsonObject();
        String from = text(range, "DateFrom");
        String to = text(range, "DateTo");
        if (from.isEmpty() || to.isEmpty()) throw new Refused(400, "DateFrom and DateTo are required");
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : stored("Homework").getAsJsonArray()) {
            JsonObject work = e.getAsJsonObject();
            String given = text(work, "AsignDateTimeAD").substring(0, 10);
            if (!text(work, "Kind").equals(kind) || given.compareTo(from) < 0 || given.compareTo(to) > 0) continue;
            JsonObject group = groups.computeIfAbsent(text(work, "ClassName") + "/" + text(work, "SectionName"), key -> {
                JsonObject g = new JsonObject();
                g.add("ClassName", work.get("ClassName"));
                g.add("SectionName", work.get("SectionName"));
                g.add("DataColl", new com.google.gson.JsonArray());
                return g;
            });
            group.getAsJsonArray("DataColl").add(work);
        }
        com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
        groups.values().forEach(answer::add);
        return answer;
    }

    /** The quote of the day: the Quotes take turns, one a day. */
    private JsonElement todayQuote(Request request) {
        signedIn(request);
        com.google.gson.JsonArray quotes = stored("Quotes").getAsJsonArray();
        if (quotes.isEmpty()) throw new Refused(404, "No quote");
        return quotes.get((int) (java.time.LocalDate.now().toEpochDay() % quotes.size()));
    }

    // ---- marks entry, result summary and result dispatch ----

    private JsonObject find(String collection, String field, String value) {
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            if (text(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0; // absent, or a mark such as "AB" (absent)
        }
    }

    /** Whether marks of the exam (re-exam) type may still be entered: not while it IsLocked. */
    private JsonElement marksEntryOpen(Request request, String collection, String field) {
        JsonObject exam = find(collection, "ExamTypeId", text(request.body().getAsJsonObject(), field));
        if (exam == null) throw new Refused(400, "Unknown exam type");
        if (exam.get("IsLocked").getAsBoolean()) return outcome(false, "Marks entry of " + text(exam, "Name") + " is closed");
        return outcome(true, "");
    }

    /** The marks kept (store["Marks"]) of one student for an exam, subject, re-exam and CAS type; null if none. */
    private JsonObject keptMark(String studentId, String examTypeId, String subjectId, String reExamTypeId, String casTypeId) {
        for (JsonElement e : stored("Marks").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "StudentId").equals(studentId) && text(m, "ExamTypeId").equals(examTypeId) && text(m, "SubjectId").equals(subjectId)
                    && text(m, "ReExamTypeId").equals(reExamTypeId) && text(m, "CASTypeId").equals(casTypeId)) return m;
        }
        return null;
    }

    /** The students of a class (and section, when SectionSelected) with their kept marks and the subject's full and pass marks. */
    private JsonElement studentsForMarks(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        boolean cas = !text(param, "CASTypeId").isEmpty();
        if (text(param, "ClassId").equals("0") || (!cas && text(param, "ExamTypeId").equals("0"))) {
            throw new Refused(400, "Class and exam type are required");
        }
        JsonObject scheme = find("MarkSchemes", "SubjectId", text(param, "SubjectId"));
        JsonObject casType = cas ? find("CasTypes", "CASTypeId", text(param, "CASTypeId")) : null;
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(text(param, "ClassId"))) continue;
            if (param.get("SectionSelected").getAsBoolean() && !text(student, "SectionId").equals(text(param, "SectionId"))) continue;
            JsonObject kept = keptMark(text(student, "StudentId"), text(param, "ExamTypeId"), text(param, "SubjectId"),
                    cas ? "0" : text(param, "ReExamTypeId"), cas ? text(param, "CASTypeId") : "0");
            JsonObject row = new JsonObject();
            for (String f : new String[]{"StudentId", "Name", "RegdNo", "RollNo", "ClassName", "SectionName", "PhotoPath", "AutoNumber"}) row.add(f, student.get(f));
            row.addProperty("PaperType", 1);
            for (String f : new String[]{"FMTH", "FMPR", "PMTH", "PMPR"}) row.addProperty(f, scheme == null ? 0 : number(scheme, f));
            row.add("ObtainMarkTH", kept == null ? JsonNull.INSTANCE : kept.get("ObtainMarkTH"));
            row.add("ObtainMarkPR", kept == null ? JsonNull.INSTANCE : kept.get("ObtainMarkPR"));
            row.addProperty("SubjectRemarks", kept == null ? "" : text(kept, "SubjectRemarks"));
            row.addProperty("Remarks", kept == null ? "" : text(kept, "Remarks"));
            row.add("ObtainMark", kept == null ? JsonNull.INSTANCE : kept.get("ObtainMark"));
            row.addProperty("ExamDate", kept == null ? "" : text(kept, "ExamDate"));
            row.addProperty("CASTypeId", casType == null ? 0 : number(casType, "CASTypeId"));
            row.addProperty("CASTypeName", casType == null ? "" : text(casType, "Name"));
            row.addProperty("Mark", casType == null ? 0 : number(casType, "Mark"));
            for (String f : new String[]{"EmployeeName", "DateFrom", "DateTo"}) row.addProperty(f, "");
            row.addProperty("IsEditable", true);
            found.add(row);
        }
        return found;
    }

    /** Keeps uploaded marks (replacing the student's earlier ones); marks above the full marks are refused. */
    private JsonElement addMarks(Request request, String kind) {
        com.google.gson.JsonArray kept = stored("Marks").getAsJsonArray();
        for (JsonElement e : request.body().getAsJsonArray()) {
            JsonObject mark = e.getAsJsonObject();
            boolean cas = kind.equals("CAS");
            if (text(mark, "StudentId").isEmpty() || (!cas && text(mark, "ExamTypeId").equals("0"))
                    || (kind.equals("re-exam") && text(mark, "ReExamTypeId").equals("0")) || (cas && text(mark, "CASTypeId").equals("0"))) {
                throw new Refused(400, "Student and " + kind + " type are required");
            }
            JsonObject scheme = find("MarkSchemes", "SubjectId", text(mark, "SubjectId"));
            boolean over = cas ? number(mark, "ObtainMark") > number(mark, "Mark")
                    : scheme != null && (number(mark, "ObtainMarkTH") > number(scheme, "FMTH") || number(mark, "ObtainMarkPR") > number(scheme, "FMPR"));
            if (over) throw new Refused(400, "Marks of student " + text(mark, "StudentId") + " are above the full marks");
            if (!cas) mark.addProperty("CASTypeId", 0);
            JsonObject old = keptMark(text(mark, "StudentId"), text(mark, "ExamTypeId"), text(mark, "SubjectId"), text(mark, "ReExamTypeId"), text(mark, "CASTypeId"));
            if (old != null) kept.remove(old);
            kept.add(mark);
        }
        return outcome(true, "Marks saved");
    }

    private static String[] grade(double percent) {
        double[] from = {90, 80, 70, 60, 50, 40, 35};
        String[] grades = {"A+", "A", "B+", "B", "C+", "C", "D"};
        for (int i = 0; i < from.length; i++) if (percent >= from[i]) return new String[]{grades[i], String.valueOf(4.0 - 0.4 * i)};
        return new String[]{"NG", "0.0"};
    }

    private static double round(double value) { return Math.round(value * 100) / 100.0; }

    /** Each student's exam result (class, section "0" = all) from the kept exam marks: totals, grades, result, division, ranks. */
    private JsonElement obtainMark(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "ClassId").equals("0") || text(param, "ExamTypeId").equals("0")) throw new Refused(400, "Class and exam type are required");
        java.util.List<JsonObject> results = new java.util.ArrayList<>();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(text(param, "ClassId"))) continue;
            com.google.gson.JsonArray details = new com.google.gson.JsonArray();
            double fm = 0, pm = 0, obtained = 0, points = 0;
            boolean passed = true;
            for (JsonElement se : stored("MarkSchemes").getAsJsonArray()) {
                JsonObject scheme = se.getAsJsonObject();
                JsonObject kept = keptMark(text(student, "StudentId"), text(param, "ExamTypeId"), text(scheme, "SubjectId"), "0", "0");
                JsonObject subject = find("Subjects", "SubjectId", text(scheme, "SubjectId"));
                if (kept == null || subject == null) continue;
                double full = number(scheme, "FMTH") + number(scheme, "FMPR");
                double pass = number(scheme, "PMTH") + number(scheme, "PMPR");
                double got = number(kept, "ObtainMarkTH") + number(kept, "ObtainMarkPR");
                String[] g = grade(got * 100 / full);
                JsonObject d = new JsonObject();
                d.add("SubjectName", subject.get("Name"));
                d.addProperty("FM", full);
                d.addProperty("PM", pass);
                d.addProperty("ObtainMark", got);
                d.addProperty("Grade", g[0]);
                d.addProperty("GradePoint", round(Double.parseDouble(g[1])));
                details.add(d);
                fm += full;
                pm += pass;
                obtained += got;
                points += round(Double.parseDouble(g[1]));
                passed &= got >= pass;
            }
            if (details.isEmpty()) continue;
            double per = round(obtained * 100 / fm);
            JsonObject r = new JsonObject();
            for (String f : new String[]{"StudentId", "Name", "RollNo", "PhotoPath", "ClassName", "SectionName", "SectionId"}) r.add(f, student.get(f));
            r.add("DetailsColl", details);
            r.addProperty("GPA", round(points / details.size()));
            r.addProperty("GPGrade", grade(per)[0]);
            r.addProperty("Result", passed ? "Pass" : "Fail");
            r.addProperty("FM", fm);
            r.addProperty("PM", pm);
            r.addProperty("ObtainMark", obtained);
            r.addProperty("Per", per);
            r.addProperty("Division", !passed ? "Fail" : per >= 80 ? "Distinction" : per >= 60 ? "First" : per >= 45 ? "Second" : "Third");
            results.add(r);
        }
        com.google.gson.JsonArray answer = new com.google.gson.JsonArray();
        for (JsonObject r : results) {
            int inClass = 1, inSection = 1;
            for (JsonObject other : results) {
                if (number(other, "ObtainMark") <= number(r, "ObtainMark")) continue;
                inClass++;
                if (text(other, "SectionId").equals(text(r, "SectionId"))) inSection++;
            }
            r.addProperty("RankInClass", inClass);
            r.addProperty("RankInSection", inSection);
            if (text(param, "SectionId").equals("0") || text(r, "SectionId").equals(text(param, "SectionId"))) answer.add(r);
        }
        return answer;
    }

    /** The students of a class and section with the dispatch of their result of an exam (store["ResultDispatch"]). */
    private JsonElement resultDispatch(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "ClassId").equals("0") || text(param, "ExamTypeId").equals("0")) throw new Refused(400, "Class and exam type are required");
        com.google.gson.JsonArray found = new com.google.gson.JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(text(param, "ClassId"))
                    || !(text(param, "SectionId").equals("0") || text(student, "SectionId").equals(text(param, "SectionId")))) continue;
            JsonObject kept = null;
            for (JsonElement d : stored("ResultDispatch").getAsJsonArray()) {
                JsonObject o = d.getAsJsonObject();
                if (text(o, "StudentId").equals(text(student, "StudentId")) && text(o, "ExamTypeId").equals(text(param, "ExamTypeId"))) kept = o;
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"StudentId", "RollNo", "RegdNo", "Name", "ClassName", "SectionName"}) row.add(f, student.get(f));
            row.add("ExamTypeId", param.get("ExamTypeId"));
            row.addProperty("IsDispatch", kept != null && kept.get("IsDispatch").getAsBoolean());
            row.add("DispatchDate", kept == null ? JsonNull.INSTANCE : kept.get("DispatchDate"));
            row.add("Remarks", kept == null ? JsonNull.INSTANCE : kept.get("Remarks"));
            row.addProperty("AcademicYearId", 1);
            found.add(row);
        }
        return found;
    }

    /** Keeps each row's dispatch (replacing the earlier one); a dispatched result needs its dispatch date. */
    private JsonElement addResultDispatch(Request request) {
        com.google.gson.JsonArray kept = stored("ResultDispatch").getAsJsonArray();
        for (JsonElement e : request.body().getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "StudentId").isEmpty() || text(row, "ExamTypeId").equals("0")) throw new Refused(400, "Student and exam type are required");
            if (row.get("IsDispatch").getAsBoolean() && text(row, "DispatchDate").isEmpty()) {
                throw new Refused(400, "The dispatch date of " + text(row, "Name") + " is required");
            }
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject old = kept.get(i).getAsJsonObject();
                if (text(old, "StudentId").equals(text(row, "StudentId")) && text(old, "ExamTypeId").equals(text(row, "ExamTypeId"))) kept.remove(i);
            }
            kept.add(row);
        }
        return outcome(true, "Result dispatch saved");
    }
}
