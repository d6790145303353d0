// The stand-in for the school server (README): the school ERP's JSON API, served from an in-memory store.
package school.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        get("api/NotificationList", this::notificationList);
        post("api/UpdateNotificationReadStatus", this::markNotificationRead);
        get("api/AllEvent", r -> stored("AllEvent"));
        get("api/BannerList", r -> stored("BannerList"));
        get("api/RunningClass", r -> stored("RunningClass"));
        get("api/JoinWithinInterval", this::joinWithinInterval);
        get("api/TeacherOnlineClass", r -> ofSignedInEmployee(r, "OnlineClasses"));
        post("api/AddOnlineClass", this::addOnlineClass);
        get("api/PastOnlineClass", r -> dataColl(ofSignedInEmployee(r, "PastOnlineClasses")));
        get("api/OnlineClassAttendance", this::onlineClassAttendance);
        get("api/StudentPastOnlineClass", this::studentPastOnlineClasses);
        get("api/StudentAnalysis", r -> stored("StudentAnalysis"));
        get("api/StudentProfile", this::studentProfile);
        get("api/TeacherProfile", this::teacherProfile);
        post("api/UpdateEmpPersonalInfo", this::updateEmpPersonalInfo);
        post("api/UpdateEmpTemporaryAddress", r -> updateEmpAddress(r, "TemporaryAddress"));
        post("api/UpdateEmpPermanentAddress", r -> updateEmpAddress(r, "PermanentAddress"));
        post("api/UpdateEmpCitDetails", this::updateEmpCitDetails);
        post("api/UpdateEmpPhoto", this::updateEmpPhoto);
        get("api/CasteList", r -> stored("CasteList"));
        post("api/Login", this::login);
        post("api/UpdatePassword", this::updatePassword);
        post("api/Feedback", this::feedback);
        get("api/ClassForClassTeacher", r -> rowsWith("ClassForClassTeacher", "EmployeeId", signedIn(r).get("EmployeeId")));
        get("api/ClassGroupList", r -> stored("ClassGroupList"));
        post("api/SubjectList", r -> matching("Subjects", r.body(), "ClassId", "classId", "SectionId", "sectionId"));
        post("api/StudentList", this::studentList);
        post("api/ClassWiseAtt", r -> attendance(r, false));
        post("api/SubjectWiseAtt", r -> attendance(r, true));
        post("api/SaveClassWiseStudentAttendance", r -> saveAttendance(r, false));
        post("api/SaveSubjectWiseAttendance", r -> saveAttendance(r, true));
        get("api/AttendanceSummary", this::attendanceSummary);
        get("api/AbsentStudents", this::absentStudents);
        get("api/AdminStudentList", this::adminStudentList);
        get("api/AdminEmployeeList", r -> admin(r, stored("Employees")));
        get("api/VehicleList", r -> admin(r, dataColl(stored("Vehicles").getAsJsonArray())));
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
        get("api/ClassSchedule", r -> classSchedule(r, "ClassSchedule"));
        get("api/ExamSchedule", r -> classSchedule(r, "ExamSchedule"));
        get("api/BirthDayList", this::birthDayList);
        post("api/HomeWorkList", r -> homeworkList(r, "Homework"));
        post("api/AssignmentList", r -> homeworkList(r, "Assignment"));
        get("api/LastLoginLog", this::lastLoginLog);
        post("api/LessonPlanByClassSubject", r -> lessonPlan(text(r.body().getAsJsonObject(), "classId"), text(r.body().getAsJsonObject(), "subjectId"), false));
        post("api/SaveLessonPlan", this::saveLessonPlan);
        get("api/TeacherGetTodayQuotes", this::todayQuote);
        get("api/TeacherLms", r -> ofSignedInEmployee(r, "LmsLessons"));
        post("api/SaveLmsVideos", this::saveLmsVideos);
        get("api/StudentLms", this::studentLms);
        post("api/StudentGetAttendance", this::studentAttendance);
        get("api/FeeSummary", r -> ownEntry(r, "FeeSummary"));
        get("api/FeeDetails", r -> rowsWith("FeeDetails", "StudentId", ownEntry(r, "StudentProfiles").get("StudentId")));
        post("api/UpdateContactInfo", r -> updateProfile(r, "ContactNo", "Email"));
        post("api/UpdateParentsDetails", r -> updateProfile(r, "FatherName", "MotherName"));
        post("api/UpdatePermanentAddress", r -> updateProfile(r, "PermanentAddress"));
        post("api/UpdatePersonalInfo", this::updatePersonalInfo);
        post("api/UpdateStudentPhoto", r -> uploadToProfile(r, "PhotoPath"));
        post("api/UpdateStudentSignature", r -> uploadToProfile(r, "SignaturePath"));
        get("api/OnlineExamList", this::onlineExamList);
        post("api/OnlineExamSetup", this::onlineExamSetup);
        post("api/OnlineExamQuestions", this::onlineExamQuestions);
        post("api/SubmitOnlineExamAnswer", this::submitOnlineExamAnswer);
        post("api/SubmitOnlineExam", this::submitOnlineExam);
        post("api/CheckHomework", r -> keepCheck(r, "HomeWorkId"));
        post("api/CheckAssignment", r -> keepCheck(r, "AssignmentId"));
        post("api/AddHomework", r -> saveWork(r, "Homework", true));
        post("api/AddAssignment", r -> saveWork(r, "Assignment", true));
        post("api/EditHomework", r -> saveWork(r, "Homework", false));
        post("api/EditAssignment", r -> saveWork(r, "Assignment", false));
        post("api/DeleteHomework", r -> deleteWork(r, "Homework"));
        post("api/DeleteAssignment", r -> deleteWork(r, "Assignment"));
        post("api/CheckHomeworkClassWise", this::checkHomework);
        get("api/AssignmentType", r -> stored("AssignmentTypes"));
        get("api/HomeworkDetails", this::homeworkDetails);
        get("api/RemarksFor", r -> stored("RemarksFor"));
        get("api/RemarksTypeList", r -> stored("RemarksTypes"));
        post("api/SendNoticeToStudent", this::sendNotice);
        post("api/AddRemarksToMultipleStudents", this::addRemarksToStudents);
        get("api/LeaveTypeList", r -> stored("LeaveTypes"));
        post("api/AddLeaveRequest", this::addLeaveRequest);
        get("api/HostelTransportAnalysis", r -> stored("HostelTransportAnalysis"));
        post("api/EmpDailyBioAttendance", this::empDailyBio);
        post("api/EmpMonthlyBioAttendance", this::empMonthlyBio);
        post("api/StudentDailyBioAttendance", this::studentDailyBio);
        post("api/StudentMonthlyBioAttendance", this::studentMonthlyBio);
        get("api/AdminDashboard", this::adminDashboard);
        get("api/NewSalesVatRegister", r -> stored("NewSalesVatRegister"));
        get("api/ProductGroupSummaryAsList", r -> stored("ProductGroupSummaryAsList"));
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
        post("api/GroupObtainMark", this::groupObtainMark);
        post("api/ClassTestMarks", r -> classTestMarks(r.body().getAsJsonObject()));
        post("api/SaveClassTestMarks", this::saveClassTestMarks);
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
        return path.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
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

    /** The entries of a collection that belong to the signed-in employee (by EmployeeId). */
    private JsonArray ofSignedInEmployee(Request request, String collection) {
        JsonElement id = signedIn(request).get("EmployeeId");
        if (id == null) throw new Refused(403, "Only employees have " + collection);
        JsonArray found = new JsonArray();
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "EmployeeId").equals(id.getAsString())) found.add(e);
        }
        return found;
    }

    /** The signed-in employee's profile (TeacherProfiles, by EmployeeId). */
    private JsonObject teacherProfile(Request request) {
        JsonArray own = ofSignedInEmployee(request, "TeacherProfiles");
        if (own.isEmpty()) throw new Refused(404, "No profile of this employee");
        return own.get(0).getAsJsonObject();
    }

    /** Keeps the personal information sent (its non-null fields); email and mobile are required, a caste must be one of CasteList. */
    private JsonElement updateEmpPersonalInfo(Request request) {
        JsonObject profile = teacherProfile(request);
        JsonObject body = request.body().getAsJsonObject();
        for (String field : new String[]{"Email", "MobileNo"}) {
            if (text(body, field).isBlank()) throw new Refused(400, field + " is required");
        }
        boolean known = text(body, "CasteId").isEmpty();
        for (JsonElement e : stored("CasteList").getAsJsonArray()) known |= text(e.getAsJsonObject(), "Id").equals(text(body, "CasteId"));
        if (!known) throw new Refused(400, "Unknown caste " + text(body, "CasteId"));
        for (String field : body.keySet()) {
            if (!body.get(field).isJsonNull() && !field.equals("Remarks")) profile.add(field, body.get(field));
        }
        return outcome(true, "Profile updated");
    }

    /** Keeps an address (TemporaryAddress or PermanentAddress) of the signed-in employee; the full address is required. */
    private JsonElement updateEmpAddress(Request request, String field) {
        JsonObject profile = teacherProfile(request);
        JsonObject body = request.body().getAsJsonObject();
        if (text(body, "FullAddress").isBlank()) throw new Refused(400, "FullAddress is required");
        profile.add(field, body);
        return outcome(true, "Address updated");
    }

    /** Keeps the CIT account, amount, bank and branch of the signed-in employee. */
    private JsonElement updateEmpCitDetails(Request request) {
        JsonObject profile = teacherProfile(request);
        JsonObject body = request.body().getAsJsonObject();
        for (String field : new String[]{"CITAccountNo", "CITAmount", "CITBank", "CITBranch"}) profile.add(field, body.get(field));
        return outcome(true, "CIT details updated");
    }

    /** Keeps the uploaded file (part "file1") as the signed-in employee's photo path. */
    private JsonElement updateEmpPhoto(Request request) {
        JsonObject profile = teacherProfile(request);
        String file = request.body() == null ? "" : text(request.body().getAsJsonObject(), "file1");
        if (file.isEmpty()) throw new Refused(400, "file1 is missing");
        profile.addProperty("PhotoPath", "uploads/employee/" + text(profile, "EmployeeId") + "/" + file);
        return outcome(true, "Photo uploaded");
    }

    /** Keeps the topics' videos of one of the signed-in teacher's LMS lessons; every video needs a link. */
    private JsonElement saveLmsVideos(Request request) {
        JsonObject sent = request.body().getAsJsonObject();
        for (JsonElement e : ofSignedInEmployee(request, "LmsLessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if (!text(lesson, "LessonId").equals(text(sent, "LessonId"))) continue;
            for (JsonElement topic : sent.getAsJsonArray("TopicColl")) {
                for (JsonElement video : topic.getAsJsonObject().getAsJsonArray("VideosColl")) {
                    if (text(video.getAsJsonObject(), "VideoLink").isBlank()) {
                        return outcome(false, "Video " + text(video.getAsJsonObject(), "Title") + " of "
                                + text(topic.getAsJsonObject(), "TopicName") + " has no link");
                    }
                }
            }
            lesson.add("TopicColl", sent.get("TopicColl"));
            return outcome(true, "Videos of " + text(lesson, "LessonName") + " saved");
        }
        throw new Refused(404, "No LMS lesson " + text(sent, "LessonId") + " of yours");
    }

    /** The signed-in student's LMS: per subject of the student's class and section, the topics of its lesson plan, each with its quizzes (LmsQuizzes). */
    private JsonElement studentLms(Request request) {
        JsonObject student = signedInStudent(request);
        JsonArray subjects = new JsonArray();
        for (JsonElement e : stored("Subjects").getAsJsonArray()) {
            JsonObject subject = e.getAsJsonObject();
            if (!text(subject, "ClassId").equals(text(student, "ClassId")) || !text(subject, "SectionId").equals(text(student, "SectionId"))) continue;
            JsonArray details = new JsonArray();
            for (JsonElement l : lessonPlan(text(student, "ClassId"), text(subject, "SubjectId"), false).getAsJsonArray("LessonColl")) {
                for (JsonElement t : l.getAsJsonObject().getAsJsonArray("TopicColl")) {
                    JsonObject detail = new JsonObject();
                    detail.add("LessonName", l.getAsJsonObject().get("LessonName"));
                    detail.add("Topic", t.getAsJsonObject().get("TopicName"));
                    detail.add("QuizColl", rowsWith("LmsQuizzes", "TopicId", t.getAsJsonObject().get("TopicId")));
                    details.add(detail);
                }
            }
            JsonObject row = new JsonObject();
            row.add("SubjectName", subject.get("Name"));
            row.add("DetailsColl", details);
            subjects.add(row);
        }
        JsonObject lms = new JsonObject();
        lms.add("DataColl", subjects);
        return lms;
    }

    /** Keeps a new online class of the signed-in teacher: of a class, section and subject, or (class 0) of the teacher's own. */
    private JsonElement addOnlineClass(Request request) {
        JsonObject user = signedIn(request);
        JsonObject sent = request.body().getAsJsonObject();
        boolean own = text(sent, "ClassCodes").equals("0");
        if (own ? text(sent, "TeacherCode").equals("0") : text(sent, "SectionCodes").isEmpty() || text(sent, "SubjectCodeId").equals("0")) {
            throw new Refused(400, own ? "The teacher is required" : "Class, section and subject are required");
        }
        JsonObject subject = find("Subjects", "SubjectId", text(sent, "SubjectCodeId"));
        String topic = text(sent, "TopicName").trim();
        JsonArray kept = stored("OnlineClasses").getAsJsonArray();
        int id = 1;
        for (JsonElement e : kept) id = Math.max(id, (int) number(e.getAsJsonObject(), "TranId") + 1);
        JsonObject added = new JsonObject();
        added.addProperty("TranId", id);
        added.add("EmployeeId", user.get("EmployeeId"));
        added.addProperty("SubjectName", subject == null ? topic : text(subject, "Name") + (topic.isEmpty() ? "" : ": " + topic));
        added.add("TeacherName", user.get("Name"));
        added.addProperty("Link", "https://meet.example/class-" + id);
        added.add("ClassId", sent.get("ClassCodes"));
        added.add("SectionIds", sent.get("SectionCodes"));
        kept.add(added);
        return added;
    }

    /** The held online classes of the signed-in student's class and section on the day forDate ("yyyy-MM-dd"). */
    private JsonElement studentPastOnlineClasses(Request request) {
        JsonElement id = signedIn(request).get("StudentId");
        if (id == null) throw new Refused(403, "Only students have their classes");
        String day = request.param("forDate");
        if (day == null || day.length() != 10) throw new Refused(400, "forDate is required");
        JsonObject student = byId("Students", "StudentId", id);
        JsonArray held = new JsonArray();
        for (JsonElement e : stored("PastOnlineClasses").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "ClassId").equals(text(student, "ClassId")) && text(c, "SectionId").equals(text(student, "SectionId"))
                    && text(c, "StartTime").startsWith(day + "T")) held.add(c);
        }
        return dataColl(held);
    }

    /** The students of the signed-in teacher's held class who were there (att_pre), late (att_late) or absent (att_absent). */
    private JsonElement onlineClassAttendance(Request request) {
        JsonObject held = null;
        for (JsonElement e : ofSignedInEmployee(request, "PastOnlineClasses")) {
            if (text(e.getAsJsonObject(), "TranId").equals(request.param("tranId"))) held = e.getAsJsonObject();
        }
        if (held == null) throw new Refused(404, "No held class " + request.param("tranId") + " of yours");
        JsonArray rows = new JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(text(held, "ClassId")) || !text(student, "SectionId").equals(text(held, "SectionId"))) continue;
            JsonObject joined = null;
            for (JsonElement a : stored("OnlineClassAttendance").getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                if (text(o, "TranId").equals(text(held, "TranId")) && text(o, "StudentId").equals(text(student, "StudentId"))) joined = o;
            }
            boolean wanted = switch (String.valueOf(request.param("type"))) {
                case "att_pre" -> joined != null;
                case "att_late" -> joined != null && number(joined, "LateMinute") > 0;
                case "att_absent" -> joined == null;
                default -> throw new Refused(400, "Unknown attendance type " + request.param("type"));
            };
            if (!wanted) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"StudentId", "RollNo", "Name", "UserName", "PhotoPath", "FatherName", "ContactNo"}) row.add(f, student.get(f));
            row.add("StartTime", joined == null ? JsonNull.INSTANCE : joined.get("StartTime"));
            row.add("EndTime", joined == null ? JsonNull.INSTANCE : joined.get("EndTime"));
            row.addProperty("Duration", joined == null ? 0 : (int) number(joined, "Duration"));
            row.addProperty("LateMinute", joined == null ? 0 : (int) number(joined, "LateMinute"));
            rows.add(row);
        }
        return dataColl(rows);
    }

    /** The kept lesson plan (LessonColl) of a class subject; a new empty one, kept only when asked to. */
    private JsonObject lessonPlan(String classId, String subjectId, boolean keep) {
        for (JsonElement e : stored("LessonPlans").getAsJsonArray()) {
            JsonObject plan = e.getAsJsonObject();
            if (text(plan, "ClassId").equals(classId) && text(plan, "SubjectId").equals(subjectId)) return plan;
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("ClassId", classId);
        plan.addProperty("SubjectId", subjectId);
        plan.add("LessonColl", new JsonArray());
        if (keep) stored("LessonPlans").getAsJsonArray().add(plan);
        return plan;
    }

    /** The highest LessonId or TopicId of the kept lesson plans. */
    private int lastLessonPlanId(String field) {
        int last = 0;
        for (JsonElement p : stored("LessonPlans").getAsJsonArray()) {
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("LessonColl")) {
                last = Math.max(last, (int) number(l.getAsJsonObject(), field));
                for (JsonElement t : l.getAsJsonObject().getAsJsonArray("TopicColl")) last = Math.max(last, (int) number(t.getAsJsonObject(), field));
            }
        }
        return last;
    }

    /** Keeps a class subject's whole lesson plan as sent: every lesson and topic needs its name; new ones (id 0) get ids. */
    private JsonElement saveLessonPlan(Request request) {
        signedIn(request);
        JsonObject sent = request.body().getAsJsonObject();
        int lessonId = lastLessonPlanId("LessonId"), topicId = lastLessonPlanId("TopicId");
        for (JsonElement l : sent.getAsJsonArray("LessonColl")) {
            JsonObject lesson = l.getAsJsonObject();
            if (text(lesson, "LessonName").isBlank()) throw new Refused(400, "Every lesson needs its name");
            for (JsonElement t : lesson.getAsJsonArray("TopicColl")) {
                if (text(t.getAsJsonObject(), "TopicName").isBlank()) throw new Refused(400, "Every topic needs its name");
            }
        }
        for (JsonElement l : sent.getAsJsonArray("LessonColl")) {
            JsonObject lesson = l.getAsJsonObject();
            lesson.remove("isExpand");
            if (text(lesson, "LessonId").equals("0")) lesson.addProperty("LessonId", ++lessonId);
            for (JsonElement t : lesson.getAsJsonArray("TopicColl")) {
                if (text(t.getAsJsonObject(), "TopicId").equals("0")) t.getAsJsonObject().addProperty("TopicId", ++topicId);
            }
        }
        lessonPlan(text(sent, "ClassId"), text(sent, "SubjectId"), true).add("LessonColl", sent.get("LessonColl"));
        return outcome(true, "Lesson plan saved");
    }

    /** Signs a user of store["Users"] in: the user without the password, with a new access token. */
    private JsonElement login(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        for (JsonElement e : stored("Users").getAsJsonArray()) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("UserName").getAsString().equals(text(body, "UserName"))
                    && user.get("Password").getAsString().equals(text(body, "Password"))) {
                user.addProperty("access_token", UUID.randomUUID().toString());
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
        return new JsonPrimitive("Password updated");
    }

    /** Keeps a feedback in store["Feedback"]; a name and a message are required. */
    private JsonElement feedback(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        if (text(body, "Name").isEmpty() || text(body, "Message").isEmpty()) {
            throw new Refused(400, "Name and message are required");
        }
        stored("Feedback").getAsJsonArray().add(body);
        return new JsonPrimitive("Thank you for your feedback");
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

    /**
     * The JSON part "paraData" of a multipart body, with the names of the files sent beside it in "Files"
     * (their contents are not kept); a body of files only gives each file part's name with its file name.
     */
    private static JsonElement multipartJson(String text) {
        int name = text.indexOf("name=\"paraData\"");
        if (name < 0) {
            JsonObject files = new JsonObject();
            Matcher m = Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"").matcher(text);
            while (m.find()) files.addProperty(m.group(1), m.group(2));
            if (files.size() == 0) throw new Refused(400, "paraData is missing");
            return files;
        }
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--", start);
        JsonElement data = JsonParser.parseString(text.substring(start, end));
        Matcher m = Pattern.compile("name=\"[^\"]+\"; filename=\"([^\"]*)\"").matcher(text);
        JsonArray files = new JsonArray();
        while (m.find()) files.add(m.group(1));
        if (data.isJsonObject() && !files.isEmpty()) data.getAsJsonObject().add("Files", files);
        return data;
    }

    /**
     * The entries of a collection whose fields equal the request's (pairs of entry field, request field);
     * a request value "0" matches every entry.
     */
    private JsonElement matching(String collection, JsonElement body, String... fields) {
        JsonArray found = new JsonArray();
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
        List<String> sections = Arrays.asList(text(body, "sectionIdColl").split(","));
        boolean everyClass = text(body, "classId").equals("0");
        boolean everySection = sections.contains("0");
        JsonArray found = new JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if ((everyClass || student.get("ClassId").getAsString().equals(text(body, "classId")))
                    && (everySection || sections.contains(student.get("SectionId").getAsString()))) found.add(student);
        }
        return found;
    }

    /** The attendance kept for a class, section and day (and subject, subject-wise). */
    private JsonElement attendance(Request request, boolean subjectWise) {
        JsonObject body = subjectAsMode(request.body().getAsJsonObject(), subjectWise);
        JsonArray found = new JsonArray();
        for (JsonElement e : stored("Attendance").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (sameRecord(a, body)) found.add(a);
        }
        return found;
    }

    /** The request or record, refused unless it names a subject exactly when subject-wise. */
    private static JsonObject subjectAsMode(JsonObject o, boolean subjectWise) {
        if (subjectWise == text(o, "SubjectId").isEmpty()) throw new Refused(400, subjectWise ? "SubjectId is required" : "SubjectId is only for subject-wise attendance");
        return o;
    }

    private static boolean sameRecord(JsonObject a, JsonObject b) {
        return text(a, "ClassId").equals(text(b, "ClassId")) && text(a, "SectionId").equals(text(b, "SectionId"))
                && text(a, "ForDate").equals(text(b, "ForDate")) && text(a, "SubjectId").equals(text(b, "SubjectId")); // none class-wise
    }

    /** Keeps each student's attendance, replacing what was kept for the same student, day (and subject). */
    private JsonElement saveAttendance(Request request, boolean subjectWise) {
        JsonArray kept = stored("Attendance").getAsJsonArray();
        for (JsonElement e : request.body().getAsJsonArray()) {
            JsonObject record = subjectAsMode(e.getAsJsonObject(), subjectWise);
            if (text(record, "StudentId").isEmpty() || text(record, "Attendance").isEmpty()) {
                throw new Refused(400, "StudentId and Attendance are required");
            }
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject old = kept.get(i).getAsJsonObject();
                if (sameRecord(old, record) && text(old, "StudentId").equals(text(record, "StudentId"))) kept.remove(i);
            }
            kept.add(record);
        }
        return outcome(true, "Attendance saved");
    }

    /** The answer, when the request is signed in by an admin. */
    private JsonElement admin(Request request, JsonElement answer) {
        if (!"admin".equalsIgnoreCase(text(signedIn(request), "UserGroup"))) throw new Refused(403, "Only the admin has this list");
        return answer;
    }

    /** Each student's days present (late counts present) and absent in a class and section over a period, of one subject unless 0. */
    private JsonElement attendanceSummary(Request request) {
        DateTimeFormatter day = DateTimeFormatter.ofPattern("uuuu-M-d");
        LocalDate from, to;
        try {
            from = LocalDate.parse(request.param("dateFrom"), day);
            to = LocalDate.parse(request.param("dateTo"), day);
        } catch (RuntimeException e) {
            throw new Refused(400, "Give the period as yyyy-MM-dd");
        }
        if (from.isAfter(to)) throw new Refused(400, "The period ends before it starts");
        String subject = request.param("subjectId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(request.param("classId")) || !text(student, "SectionId").equals(request.param("sectionId"))) continue;
            int present = 0, absent = 0;
            for (JsonElement a : stored("Attendance").getAsJsonArray()) {
                JsonObject record = a.getAsJsonObject();
                if (!text(record, "StudentId").equals(text(student, "StudentId")) || !text(record, "ClassId").equals(request.param("classId"))
                        || !text(record, "SubjectId").equals(subject.equals("0") ? "" : subject)) continue;
                LocalDate on = LocalDate.parse(text(record, "ForDate").split("T")[0], day);
                if (on.isBefore(from) || on.isAfter(to)) continue;
                if (text(record, "Attendance").equals("2")) absent++;
                else present++;
            }
            JsonObject row = new JsonObject();
            for (String f : new String[]{"StudentId", "RollNo", "Name"}) row.add(f, student.get(f));
            row.addProperty("Present", present);
            row.addProperty("Absent", absent);
            row.addProperty("Per", present + absent == 0 ? 0 : round(present * 100.0 / (present + absent)));
            rows.add(row);
        }
        return rows;
    }

    /** The students marked absent (Attendance 2) in the class-wise attendance kept for the day forDate. */
    private JsonElement absentStudents(Request request) {
        signedIn(request);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("uuuu-M-d");
        LocalDate on;
        try {
            on = LocalDate.parse(request.param("forDate"), day);
        } catch (RuntimeException e) {
            throw new Refused(400, "Give the day as yyyy-MM-dd");
        }
        JsonArray absent = new JsonArray();
        for (JsonElement a : stored("Attendance").getAsJsonArray()) {
            JsonObject record = a.getAsJsonObject();
            if (text(record, "Attendance").equals("2") && text(record, "SubjectId").isEmpty()
                    && LocalDate.parse(text(record, "ForDate").split("T")[0], day).equals(on)) {
                absent.addAll(rowsWith("Students", "StudentId", record.get("StudentId")).getAsJsonArray());
            }
        }
        return absent;
    }

    /** All students, as the admin's student list. */
    private JsonElement adminStudentList(Request request) {
        admin(request, null);
        JsonObject list = new JsonObject();
        list.add("StudentColl", stored("Students"));
        return list;
    }

    /** The remarks given to one student or employee. */
    private JsonElement remarksOf(String field, JsonElement id) {
        return rowsWith("Remarks", field, id);
    }

    /** The rows of a collection whose field equals id. */
    private JsonElement rowsWith(String collection, String field, JsonElement id) {
        JsonArray found = new JsonArray();
        for (JsonElement e : stored(collection).getAsJsonArray()) {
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
        remark.add("RemarksForId", param.get("RemarksForId"));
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
        JsonArray ids = new JsonArray();
        for (JsonElement e : stored("MenuPermission").getAsJsonArray()) {
            JsonObject permission = e.getAsJsonObject();
            if (text(permission, "UserGroup").equalsIgnoreCase(group)) ids.add(permission.get("MenuId"));
        }
        return ids;
    }

    /** The classes and sections of the school's students (ClassList, SectionList), for the signed-in user. */
    private JsonElement classSectionList(Request request) {
        signedIn(request);
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        Map<String, JsonObject> sections = new LinkedHashMap<>();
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
        JsonArray classList = new JsonArray();
        classes.values().forEach(classList::add);
        JsonArray sectionList = new JsonArray();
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
        List<JsonElement> own = new ArrayList<>();
        for (JsonElement e : stored("LoginLog").getAsJsonArray()) {
            if (e.getAsJsonObject().get("UserName").getAsString().equals(userName)) own.add(e);
        }
        own.sort(Comparator.comparing((JsonElement e) -> e.getAsJsonObject().get("LogDateTimeAD").getAsString()).reversed());
        JsonArray dataColl = new JsonArray();
        own.forEach(dataColl::add);
        JsonObject answer = new JsonObject();
        answer.add("DataColl", dataColl);
        return answer;
    }

    /** Employees and students (Birthdays, Group "Employee"/"Student") whose birthday (DOB) is today or in the next six days. */
    private JsonElement birthDayList(Request request) {
        signedIn(request);
        LocalDate today = LocalDate.now();
        JsonArray employees = new JsonArray();
        JsonArray students = new JsonArray();
        for (JsonElement e : stored("Birthdays").getAsJsonArray()) {
            JsonObject person = e.getAsJsonObject();
            MonthDay birthday = MonthDay.from(LocalDate.parse(text(person, "DOB").substring(0, 10)));
            boolean near = false;
            for (int day = 0; day < 7; day++) near |= birthday.equals(MonthDay.from(today.plusDays(day)));
            if (!near) continue;
            (text(person, "Group").equals("Employee") ? employees : students).add(person);
        }
        JsonObject answer = new JsonObject();
        answer.add("EmployeeColl", employees);
        answer.add("StudentColl", students);
        return answer;
    }

    /**
     * The homework or assignments (Homework, by Kind) given from DateFrom to DateTo, grouped by class and section;
     * a signed-in student gets those of their own class and section.
     */
    private JsonElement homeworkList(Request request, String kind) {
        JsonElement studentId = signedIn(request).get("StudentId");
        JsonObject student = studentId == null ? null : byId("Students", "StudentId", studentId);
        JsonObject range = request.body().getAsJsonObject();
        String from = text(range, "DateFrom");
        String to = text(range, "DateTo");
        if (from.isEmpty() || to.isEmpty()) throw new Refused(400, "DateFrom and DateTo are required");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : stored("Homework").getAsJsonArray()) {
            JsonObject work = e.getAsJsonObject();
            String given = text(work, "AsignDateTimeAD").substring(0, 10);
            if (!text(work, "Kind").equals(kind) || given.compareTo(from) < 0 || given.compareTo(to) > 0) continue;
            if (student != null && !(text(work, "ClassName") + "/" + text(work, "SectionName"))
                    .equals(text(student, "ClassName") + "/" + text(student, "SectionName"))) continue;
            JsonObject group = groups.computeIfAbsent(text(work, "ClassName") + "/" + text(work, "SectionName"), key -> {
                JsonObject g = new JsonObject();
                g.add("ClassName", work.get("ClassName"));
                g.add("SectionName", work.get("SectionName"));
                g.add("DataColl", new JsonArray());
                return g;
            });
            group.getAsJsonArray("DataColl").add(work);
        }
        JsonArray answer = new JsonArray();
        groups.values().forEach(answer::add);
        return answer;
    }

    /** The quote of the day: the Quotes take turns, one a day. */
    private JsonElement todayQuote(Request request) {
        signedIn(request);
        JsonArray quotes = stored("Quotes").getAsJsonArray();
        if (quotes.isEmpty()) throw new Refused(404, "No quote");
        return quotes.get((int) (LocalDate.now().toEpochDay() % quotes.size()));
    }

    /** The entry of a collection that belongs to the signed-in student (by StudentId). */
    private JsonObject ownEntry(Request request, String collection) {
        JsonElement id = signedIn(request).get("StudentId");
        if (id == null) throw new Refused(403, "Only students have a " + collection);
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "StudentId").equals(id.getAsString())) return e.getAsJsonObject();
        }
        throw new Refused(404, "No " + collection + " for student " + id.getAsString());
    }

    /** The signed-in student's profile (StudentProfiles). */
    private JsonElement studentProfile(Request request) {
        return ownEntry(request, "StudentProfiles");
    }

    /** The signed-in student's attendance (StudentAttendance) of the Nepali Year and Month asked for; Month 0 is the whole year. */
    private JsonElement studentAttendance(Request request) {
        String studentId = text(ownEntry(request, "StudentProfiles"), "StudentId");
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "Year").isEmpty()) throw new Refused(400, "Year is required");
        JsonArray days = new JsonArray();
        for (JsonElement e : stored("StudentAttendance").getAsJsonArray()) {
            JsonObject day = e.getAsJsonObject();
            if (text(day, "StudentId").equals(studentId) && text(day, "Year").equals(text(param, "Year"))
                    && (text(param, "Month").equals("0") || text(day, "Month").equals(text(param, "Month")))) days.add(day);
        }
        JsonObject answer = new JsonObject();
        answer.add("DataColl", days);
        return answer;
    }

    /** Keeps the given fields (all required) in the signed-in student's profile. */
    private JsonElement updateProfile(Request request, String... fields) {
        JsonObject profile = ownEntry(request, "StudentProfiles");
        JsonObject body = request.body().getAsJsonObject();
        for (String field : fields) {
            if (text(body, field).isBlank()) throw new Refused(400, field + " is required");
        }
        for (String field : fields) profile.addProperty(field, text(body, field).trim());
        return outcome(true, "Profile updated");
    }

    /** Keeps the blood group and caste; the caste must be one of CasteList. */
    private JsonElement updatePersonalInfo(Request request) {
        String caste = text(request.body().getAsJsonObject(), "Caste");
        boolean known = false;
        for (JsonElement e : stored("CasteList").getAsJsonArray()) known |= text(e.getAsJsonObject(), "Name").equals(caste);
        if (!caste.isEmpty() && !known) throw new Refused(400, "Unknown caste " + caste);
        return updateProfile(request, "BloodGroup", "Caste");
    }

    /** Keeps the uploaded file (part "file1") as the signed-in student's photo or signature path. */
    private JsonElement uploadToProfile(Request request, String field) {
        JsonObject profile = ownEntry(request, "StudentProfiles");
        String file = request.body() == null ? "" : text(request.body().getAsJsonObject(), "file1");
        if (file.isEmpty()) throw new Refused(400, "file1 is missing");
        profile.addProperty(field, "uploads/" + profile.get("StudentId").getAsString() + "/" + file);
        return outcome(true, "File uploaded");
    }

    /** The signed-in user's notifications (store["Notifications"] by UserId). */
    private JsonElement notificationList(Request request) {
        String userId = text(signedIn(request), "UserId");
        JsonArray own = new JsonArray();
        for (JsonElement e : stored("Notifications").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "UserId").equals(userId)) own.add(e);
        }
        return own;
    }

    /** Marks the signed-in user's notification with that TranId read. */
    private JsonElement markNotificationRead(Request request) {
        String userId = text(signedIn(request), "UserId");
        String tranId = String.valueOf(request.param("tranId"));
        for (JsonElement e : stored("Notifications").getAsJsonArray()) {
            JsonObject n = e.getAsJsonObject();
            if (text(n, "UserId").equals(userId) && text(n, "TranId").equals(tranId)) {
                n.addProperty("IsRead", true);
                return outcome(true, "Notification read");
            }
        }
        throw new Refused(404, "No notification " + tranId);
    }

    /**
     * The classes (or exams) of the signed-in student's class and section, or those the signed-in teacher takes
     * (store[collection]), each with its ForType at this time of day: "Up-comping" before StartTime, "Running"
     * until EndTime, then "Completed".
     */
    private JsonElement classSchedule(Request request, String collection) {
        JsonObject user = signedIn(request);
        JsonObject student = "student".equalsIgnoreCase(text(user, "UserGroup")) ? signedInStudent(request) : null;
        LocalTime now = LocalTime.now();
        JsonArray classes = new JsonArray();
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (student == null ? !text(c, "TeacherName").equals(text(user, "Name"))
                    : !text(c, "ClassId").equals(text(student, "ClassId")) || !text(c, "SectionId").equals(text(student, "SectionId"))) continue;
            c.addProperty("ForType", now.isBefore(LocalTime.parse(text(c, "StartTime"))) ? "Up-comping"
                    : now.isBefore(LocalTime.parse(text(c, "EndTime"))) ? "Running" : "Completed");
            classes.add(c);
        }
        return classes;
    }

    // ---- online exams ----

    /** The signed-in student's record in store["Students"]. */
    private JsonObject signedInStudent(Request request) {
        JsonObject user = signedIn(request);
        if (!"student".equalsIgnoreCase(text(user, "UserGroup"))) throw new Refused(403, "Only students take online exams");
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "StudentId").equals(text(user, "StudentId"))) return e.getAsJsonObject();
        }
        throw new Refused(404, "No student record for this user");
    }

    /** The online exams set for the signed-in student's class and section. */
    private JsonElement onlineExamList(Request request) {
        JsonObject student = signedInStudent(request);
        JsonArray exams = new JsonArray();
        for (JsonElement e : stored("OnlineExams").getAsJsonArray()) {
            JsonObject exam = e.getAsJsonObject();
            if (text(exam, "ClassId").equals(text(student, "ClassId")) && text(exam, "SectionId").equals(text(student, "SectionId"))) exams.add(exam);
        }
        return exams;
    }

    /** The request's exam (body ExamSetupId), which must be one of the student's. */
    private JsonObject examOf(Request request, JsonObject student) {
        String setupId = request.body() == null ? "" : text(request.body().getAsJsonObject(), "ExamSetupId");
        if (setupId.isEmpty() || setupId.equals("0")) throw new Refused(400, "ExamSetupId is required");
        for (JsonElement e : stored("OnlineExams").getAsJsonArray()) {
            JsonObject exam = e.getAsJsonObject();
            if (text(exam, "ExamSetupId").equals(setupId) && text(exam, "ClassId").equals(text(student, "ClassId"))
                    && text(exam, "SectionId").equals(text(student, "SectionId"))) return exam;
        }
        throw new Refused(404, "No online exam " + setupId + " for this student");
    }

    private boolean submitted(JsonObject exam, JsonObject student) {
        for (JsonElement e : stored("OnlineExamSubmissions").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (text(s, "ExamSetupId").equals(text(exam, "ExamSetupId")) && text(s, "StudentId").equals(text(student, "StudentId"))) return true;
        }
        return false;
    }

    private List<JsonObject> questionsOf(JsonObject exam) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement e : stored("OnlineExamQuestions").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "ExamSetupId").equals(text(exam, "ExamSetupId"))) questions.add(e.getAsJsonObject());
        }
        return questions;
    }

    /** The exam's setup for the student: its time window, question count and whether it is handed in. */
    private JsonElement onlineExamSetup(Request request) {
        JsonObject student = signedInStudent(request);
        JsonObject exam = examOf(request, student);
        JsonObject setup = exam.deepCopy();
        setup.add("StudentId", student.get("StudentId"));
        setup.addProperty("NoOfQuestion", questionsOf(exam).size());
        setup.addProperty("IsSubmitted", submitted(exam, student));
        return setup;
    }

    /** The exam's questions, each with the student's kept answer (SubmitType 0 = none yet). */
    private JsonElement onlineExamQuestions(Request request) {
        JsonObject student = signedInStudent(request);
        JsonObject exam = examOf(request, student);
        JsonArray answer = new JsonArray();
        for (JsonObject q : questionsOf(exam)) {
            JsonObject question = q.deepCopy();
            JsonObject kept = keptAnswer(exam, student, text(q, "TranId"));
            question.addProperty("SubmitType", kept == null ? 0 : kept.get("SubmitType").getAsInt());
            question.addProperty("SelectedSNo", kept == null ? 0 : kept.get("SelectedSNo").getAsInt());
            question.addProperty("AnswerText", kept == null ? "" : text(kept, "AnswerText"));
            List<String> docs = new ArrayList<>();
            if (kept != null && kept.get("DocsPaths") != null) kept.getAsJsonArray("DocsPaths").forEach(d -> docs.add(d.getAsString()));
            question.addProperty("StudentDocsPath", String.join(",", docs));
            answer.add(question);
        }
        return answer;
    }

    private JsonObject keptAnswer(JsonObject exam, JsonObject student, String tranId) {
        for (JsonElement e : stored("OnlineExamAnswers").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (text(a, "ExamSetupId").equals(text(exam, "ExamSetupId")) && text(a, "StudentId").equals(text(student, "StudentId"))
                    && text(a, "TranId").equals(tranId)) return a;
        }
        return null;
    }

    /** Keeps the student's answer to one question (replacing an earlier one) until the exam is handed in. */
    private JsonElement submitOnlineExamAnswer(Request request) {
        JsonObject student = signedInStudent(request);
        JsonObject exam = examOf(request, student);
        if (submitted(exam, student)) throw new Refused(400, "The exam is already submitted");
        JsonObject body = request.body().getAsJsonObject();
        JsonElement files = body.remove("Files");
        if (files != null) {
            if (body.get("DocsPaths") == null || body.get("DocsPaths").isJsonNull()) body.add("DocsPaths", new JsonArray());
            for (JsonElement f : files.getAsJsonArray()) body.getAsJsonArray("DocsPaths").add("uploads/" + text(student, "StudentId") + "/" + f.getAsString());
        }
        JsonObject question = null;
        for (JsonObject q : questionsOf(exam)) if (text(q, "TranId").equals(text(body, "TranId"))) question = q;
        if (question == null) throw new Refused(400, "No question " + text(body, "TranId") + " in this exam");
        boolean objective = question.get("DetailsColl") != null && question.getAsJsonArray("DetailsColl").size() > 0;
        boolean noDocs = body.get("DocsPaths") == null || body.getAsJsonArray("DocsPaths").size() == 0;
        if (objective ? text(body, "SelectedSNo").equals("0") || text(body, "SelectedSNo").isEmpty()
                : text(body, "AnswerText").isBlank() && noDocs) throw new Refused(400, "The answer is empty");
        JsonObject answer = body.deepCopy();
        answer.add("StudentId", student.get("StudentId"));
        JsonObject kept = keptAnswer(exam, student, text(body, "TranId"));
        if (kept != null) stored("OnlineExamAnswers").getAsJsonArray().remove(kept);
        stored("OnlineExamAnswers").getAsJsonArray().add(answer);
        return outcome(true, "Answer submitted");
    }

    /** Hands the student's exam in; answers are no longer taken. */
    private JsonElement submitOnlineExam(Request request) {
        JsonObject student = signedInStudent(request);
        JsonObject exam = examOf(request, student);
        if (submitted(exam, student)) throw new Refused(400, "The exam is already submitted");
        JsonObject submission = new JsonObject();
        submission.add("ExamSetupId", exam.get("ExamSetupId"));
        submission.add("StudentId", student.get("StudentId"));
        submission.addProperty("SubmittedAt", LocalDateTime.now().withNano(0).toString());
        stored("OnlineExamSubmissions").getAsJsonArray().add(submission);
        return outcome(true, "Exam submitted");
    }

    /** Keeps a teacher's homework or assignment check (the work's id field, StudentId and Status are required). */
    private JsonElement keepCheck(Request request, String workField) {
        signedIn(request);
        JsonObject body = request.body().getAsJsonObject();
        if (text(body, workField).isEmpty() || text(body, "StudentId").isEmpty() || text(body, "Status").isEmpty()) {
            throw new Refused(400, workField + ", StudentId and Status are required");
        }
        stored("HomeworkChecks").getAsJsonArray().add(body);
        return outcome(true, "Check saved");
    }

    /** The field that identifies homework (HomeWorkId) or assignments (AssignmentId). */
    private static String idField(String kind) { return kind.equals("Homework") ? "HomeWorkId" : "AssignmentId"; }

    /** The kept homework or assignment with the id of the request's id field; 404 when there is none. */
    private JsonObject work(String kind, JsonObject param) {
        String id = text(param, idField(kind));
        for (JsonElement e : stored("Homework").getAsJsonArray()) {
            JsonObject w = e.getAsJsonObject();
            if (text(w, "Kind").equals(kind) && text(w, idField(kind)).equals(id)) return w;
        }
        throw new Refused(404, "No " + kind.toLowerCase(Locale.ROOT) + " with id " + id);
    }

    /** Adds a homework or assignment given now (a new id), or changes the subject, text, deadline and submission rule of one. */
    private JsonElement saveWork(Request request, String kind, boolean adding) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "Description").isEmpty() || text(param, "SubjectName").isEmpty() || text(param, "DeadlineDateAD").isEmpty()) {
            throw new Refused(400, "Subject, description and deadline are required");
        }
        JsonObject w;
        if (adding) {
            if (text(param, "ClassName").isEmpty() || text(param, "SectionName").isEmpty()) throw new Refused(400, "Class and section are required");
            int next = 1;
            for (JsonElement e : stored("Homework").getAsJsonArray()) {
                String id = text(e.getAsJsonObject(), idField(kind));
                if (!id.isEmpty()) next = Math.max(next, Integer.parseInt(id) + 1);
            }
            w = new JsonObject();
            w.addProperty("Kind", kind);
            w.addProperty("HomeWorkId", kind.equals("Homework") ? next : 0);
            w.addProperty("AssignmentId", kind.equals("Homework") ? 0 : next);
            w.add("ClassName", param.get("ClassName"));
            w.add("SectionName", param.get("SectionName"));
            w.addProperty("AsignDateTimeAD", LocalDateTime.now().withNano(0).toString());
            w.addProperty("Attachments", "");
            stored("Homework").getAsJsonArray().add(w);
        } else {
            w = work(kind, param);
        }
        w.add("SubjectName", param.get("SubjectName"));
        w.add("Description", param.get("Description"));
        w.addProperty("DeadlineDateAD", text(param, "DeadlineDateAD"));
        w.addProperty("IsSubmissionRequired", param.has("IsSubmissionRequired") && param.get("IsSubmissionRequired").getAsBoolean());
        if (param.has("AssignmentType")) w.add("AssignmentType", param.get("AssignmentType"));
        return outcome(true, kind + (adding ? " added" : " updated"));
    }

    private JsonElement deleteWork(Request request, String kind) {
        stored("Homework").getAsJsonArray().remove(work(kind, request.body().getAsJsonObject()));
        return outcome(true, kind + " deleted");
    }

    /** Keeps the check (Status, Score) of each student's homework, replacing an earlier check of the same. */
    private JsonElement checkHomework(Request request) {
        if (request.body() == null || !request.body().isJsonArray() || request.body().getAsJsonArray().isEmpty()) throw new Refused(400, "No checks sent");
        JsonArray kept = stored("HomeworkChecks").getAsJsonArray();
        for (JsonElement e : request.body().getAsJsonArray()) {
            if (!e.isJsonObject()) throw new Refused(400, "A check is empty");
            JsonObject check = e.getAsJsonObject();
            work("Homework", check);
            if (text(check, "StudentId").isEmpty()) throw new Refused(400, "StudentId is required");
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject old = kept.get(i).getAsJsonObject();
                if (text(old, "HomeWorkId").equals(text(check, "HomeWorkId")) && text(old, "StudentId").equals(text(check, "StudentId"))) kept.remove(i);
            }
            kept.add(check);
        }
        return outcome(true, "Homework checked");
    }

    /** The last entry of a collection for a homework or assignment (by its id field) and a student; null if none. */
    private JsonObject lastOf(String collection, String workField, String workId, String studentId) {
        JsonObject last = null;
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, workField).equals(workId) && text(o, "StudentId").equals(studentId)) last = o;
        }
        return last;
    }

    /** Each student of a homework's or assignment's class and section with what was handed in and the check kept. */
    private JsonElement homeworkDetails(Request request) {
        signedIn(request);
        String kind = "Assignment List".equals(request.param("type")) ? "Assignment" : "Homework";
        JsonObject asked = new JsonObject();
        asked.addProperty(idField(kind), request.param("id"));
        JsonObject work = work(kind, asked);
        JsonArray rows = new JsonArray();
        int handedIn = 0;
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassName").equals(text(work, "ClassName")) || !text(student, "SectionName").equals(text(work, "SectionName"))) continue;
            JsonObject handed = lastOf("HomeworkSubmissions", idField(kind), request.param("id"), text(student, "StudentId"));
            JsonObject check = lastOf("HomeworkChecks", idField(kind), request.param("id"), text(student, "StudentId"));
            if (handed != null) handedIn++;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"StudentId", "Name", "RollNo"}) row.add(f, student.get(f));
            row.addProperty("MarksScheme", work.has("MarksScheme") ? (int) number(work, "MarksScheme") : 2);
            row.addProperty("Marks", (int) number(work, "Marks"));
            row.addProperty("SubmitStatus", handed == null ? "Pending" : text(handed, "SubmitStatus"));
            for (String f : new String[]{"SubmitDateTime", "Answer", "Attachments"}) row.add(f, handed == null ? JsonNull.INSTANCE : handed.get(f));
            row.add("CheckStatus", check == null ? JsonNull.INSTANCE : new JsonPrimitive(text(check, "Status").equals("1") ? "Done" : "Not done"));
            row.add("Score", check == null ? JsonNull.INSTANCE : check.get("Score"));
            for (String f : new String[]{"SubjectName", "ClassName", "SectionName", "DeadlineDateAD"}) row.add(f, work.get(f));
            row.add("AssignDateTimeAD", work.get("AsignDateTimeAD"));
            rows.add(row);
        }
        for (JsonElement row : rows) {
            row.getAsJsonObject().addProperty("NoOfStudent", rows.size());
            row.getAsJsonObject().addProperty("NoOfSubmit", handedIn);
        }
        return rows;
    }

    /** The student ids of StudentIdColl ("1,2"); at least one is required. */
    private static List<String> studentIds(JsonObject param) {
        List<String> ids = new ArrayList<>();
        for (String id : text(param, "StudentIdColl").split(",")) if (!id.isBlank()) ids.add(id.trim());
        if (ids.isEmpty()) throw new Refused(400, "Select at least one student");
        return ids;
    }

    /** Keeps a notice (Title, Description) for the students of StudentIdColl. */
    private JsonElement sendNotice(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "Title").isEmpty() || text(param, "Description").isEmpty()) throw new Refused(400, "Title and description are required");
        studentIds(param);
        stored("StudentNotices").getAsJsonArray().add(param);
        return outcome(true, "Notice sent");
    }

    /** Keeps the same remark for each student of StudentIdColl. */
    private JsonElement addRemarksToStudents(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "Description").isEmpty()) throw new Refused(400, "Description is required");
        for (String id : studentIds(param)) {
            JsonObject remark = new JsonObject();
            remark.addProperty("RemarksFor", switch (text(param, "RemarksTypeId")) { case "1" -> "MERITS"; case "2" -> "DEMERITS"; default -> "OTHERS"; });
            remark.addProperty("Description", text(param, "Description"));
            remark.addProperty("ForDate", text(param, "ForDate"));
            remark.add("FilePath", JsonNull.INSTANCE);
            remark.addProperty("StudentId", Integer.parseInt(id));
            stored("Remarks").getAsJsonArray().add(remark);
        }
        return outcome(true, "Remarks saved");
    }

    /** Keeps the signed-in user's leave request (pending): a known LeaveTypeId, DateFrom not after DateTo, and a reason. */
    private JsonElement addLeaveRequest(Request request) {
        JsonObject user = signedIn(request);
        JsonObject param = request.body().getAsJsonObject();
        boolean known = false;
        for (JsonElement e : stored("LeaveTypes").getAsJsonArray()) known |= text(e.getAsJsonObject(), "LeaveTypeId").equals(text(param, "LeaveTypeId"));
        if (!known) throw new Refused(400, "Select the leave type");
        String from = text(param, "DateFrom"), to = text(param, "DateTo");
        if (!from.matches("\\d{4}-\\d{2}-\\d{2}") || !to.matches("\\d{4}-\\d{2}-\\d{2}") || from.compareTo(to) > 0) {
            throw new Refused(400, "Give the dates as yyyy-MM-dd, the first not after the last");
        }
        if (text(param, "Reason").isBlank()) throw new Refused(400, "The reason is required");
        JsonObject leave = param.deepCopy();
        leave.add("UserName", user.get("UserName"));
        leave.addProperty("Status", "Pending");
        stored("LeaveRequests").getAsJsonArray().add(leave);
        return outcome(true, "Leave request sent");
    }

    // ---- admin reports: device (biometric) attendance, dashboard ----

    /** {"DataColl": rows}, the shape of the report answers. */
    private static JsonObject dataColl(JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.add("DataColl", rows);
        return answer;
    }

    /** The entry of a collection whose field equals id (null when none). */
    private JsonObject byId(String collection, String field, JsonElement id) {
        for (JsonElement e : stored(collection).getAsJsonArray()) {
            JsonElement value = e.getAsJsonObject().get(field);
            if (value != null && id != null && value.getAsString().equals(id.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The day ("yyyy-MM-dd") a request names in ForDate; refused when it names none. */
    private static String day(Request request) {
        String day = request.body() == null ? "" : text(request.body().getAsJsonObject(), "ForDate");
        if (day.length() < 10) throw new Refused(400, "ForDate is required");
        return day.substring(0, 10);
    }

    /** Whether a punch's DateAD falls in the request's Month and Year. */
    private static boolean inMonth(JsonObject punch, JsonObject request) {
        String month = String.format(Locale.ROOT, "%04d-%02d", request.get("Year").getAsInt(), request.get("Month").getAsInt());
        return punch.get("DateAD").getAsString().startsWith(month);
    }

    /** The staff's punches (EmpBioAttendance) of the day, with each employee's name. */
    private JsonElement empDailyBio(Request request) {
        String day = day(request);
        JsonArray rows = new JsonArray();
        for (JsonElement e : stored("EmpBioAttendance").getAsJsonArray()) {
            JsonObject punch = e.getAsJsonObject();
            if (!punch.get("DateAD").getAsString().startsWith(day)) continue;
            JsonObject row = punch.deepCopy();
            JsonObject employee = byId("Employees", "EmployeeId", punch.get("EmployeeId"));
            row.addProperty("Name", employee == null ? "" : text(employee, "Name"));
            rows.add(row);
        }
        return dataColl(rows);
    }

    /** One employee's punches in the month, by day. */
    private JsonElement empMonthlyBio(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        if (byId("Employees", "EmployeeId", body.get("EmployeeId")) == null) throw new Refused(400, "No such employee");
        JsonArray rows = new JsonArray();
        for (JsonElement e : stored("EmpBioAttendance").getAsJsonArray()) {
            JsonObject punch = e.getAsJsonObject();
            if (punch.get("EmployeeId").getAsString().equals(body.get("EmployeeId").getAsString()) && inMonth(punch, body)) rows.add(punch);
        }
        return dataColl(rows);
    }

    /** The students' punches (StdBioAttendance) of the day, with each student's name, class and section. */
    private JsonElement studentDailyBio(Request request) {
        String day = day(request);
        JsonArray rows = new JsonArray();
        for (JsonElement e : stored("StdBioAttendance").getAsJsonArray()) {
            JsonObject punch = e.getAsJsonObject();
            if (!punch.get("DateAD").getAsString().startsWith(day)) continue;
            JsonObject row = punch.deepCopy();
            JsonObject student = byId("Students", "StudentId", punch.get("StudentId"));
            for (String field : new String[]{"Name", "ClassName", "SectionName"}) {
                row.addProperty(field, student == null ? "" : text(student, field));
            }
            rows.add(row);
        }
        return dataColl(rows);
    }

    /** Each student's count of days punched in the month. */
    private JsonElement studentMonthlyBio(Request request) {
        JsonObject body = request.body().getAsJsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement s : stored("Students").getAsJsonArray()) {
            JsonObject student = s.getAsJsonObject();
            Set<String> days = new HashSet<>();
            for (JsonElement e : stored("StdBioAttendance").getAsJsonArray()) {
                JsonObject punch = e.getAsJsonObject();
                if (punch.get("StudentId").getAsString().equals(student.get("StudentId").getAsString()) && inMonth(punch, body)) {
                    days.add(punch.get("DateAD").getAsString().substring(0, 10));
                }
            }
            JsonObject row = new JsonObject();
            row.add("StudentId", student.get("StudentId"));
            row.add("Name", student.get("Name"));
            row.addProperty("PresentDays", days.size());
            rows.add(row);
        }
        return dataColl(rows);
    }

    /** The school's head counts: its students and employees. */
    private JsonElement adminDashboard(Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("TotalStudent", stored("Students").getAsJsonArray().size());
        answer.addProperty("TotalEmployee", stored("Employees").getAsJsonArray().size());
        return answer;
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
        JsonArray found = new JsonArray();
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
        JsonArray kept = stored("Marks").getAsJsonArray();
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
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(text(param, "ClassId"))) continue;
            JsonArray details = new JsonArray();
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
        JsonArray answer = new JsonArray();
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

    /** Each student's marks over every exam type of a class (and section): the exams' results (obtainMark) added up. */
    private JsonElement groupObtainMark(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "ClassId").equals("0")) throw new Refused(400, "Class is required");
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement t : stored("ExamTypes").getAsJsonArray()) {
            JsonObject asked = param.deepCopy();
            asked.add("ExamTypeId", t.getAsJsonObject().get("ExamTypeId"));
            for (JsonElement e : obtainMark(new Request(Map.of(), request.headers(), asked)).getAsJsonArray()) {
                JsonObject result = e.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(text(result, "StudentId"), id -> {
                    JsonObject r = new JsonObject();
                    for (String f : new String[]{"StudentId", "RollNo", "Name"}) r.add(f, result.get(f));
                    r.add("ExamColl", new JsonArray());
                    return r;
                });
                JsonObject part = new JsonObject();
                part.add("ExamName", t.getAsJsonObject().get("Name"));
                for (String f : new String[]{"ObtainMark", "FM", "Per"}) part.add(f, result.get(f));
                row.getAsJsonArray("ExamColl").add(part);
                row.addProperty("ObtainMark", number(row, "ObtainMark") + number(result, "ObtainMark"));
                row.addProperty("FM", number(row, "FM") + number(result, "FM"));
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject row : rows.values()) {
            double per = round(number(row, "ObtainMark") * 100 / number(row, "FM"));
            row.addProperty("Per", per);
            row.addProperty("GPGrade", grade(per)[0]);
            answer.add(row);
        }
        return dataColl(answer);
    }

    /** The kept class-test mark of a student for a test's day and subject; null if none. */
    private JsonObject keptTestMark(JsonObject test, String studentId) {
        for (JsonElement e : stored("ClassTestMarks").getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (text(m, "ForDate").equals(text(test, "ForDate")) && text(m, "SubjectId").equals(text(test, "SubjectId"))
                    && text(m, "StudentId").equals(studentId)) return m;
        }
        return null;
    }

    /** The students of a class test's class and section with the marks kept for its day and subject. */
    private JsonElement classTestMarks(JsonObject test) {
        if (text(test, "ForDate").isEmpty() || text(test, "ClassId").equals("0") || text(test, "SubjectId").equals("0")) {
            throw new Refused(400, "Day, class and subject are required");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : stored("Students").getAsJsonArray()) {
            JsonObject student = e.getAsJsonObject();
            if (!text(student, "ClassId").equals(text(test, "ClassId")) || !text(student, "SectionId").equals(text(test, "SectionId"))) continue;
            JsonObject row = new JsonObject();
            for (String f : new String[]{"StudentId", "RollNo", "Name"}) row.add(f, student.get(f));
            JsonObject kept = keptTestMark(test, text(student, "StudentId"));
            row.add("Marks", kept == null ? JsonNull.INSTANCE : kept.get("Marks"));
            rows.add(row);
        }
        return rows;
    }

    /** Keeps a class test's marks (an empty mark removes the kept one); every mark must be a number. */
    private JsonElement saveClassTestMarks(Request request) {
        JsonObject test = request.body().getAsJsonObject();
        classTestMarks(test);
        for (JsonElement e : test.getAsJsonArray("MarksColl")) {
            String marks = text(e.getAsJsonObject(), "Marks");
            if (!marks.isEmpty() && !marks.matches("\\d+(\\.\\d+)?")) throw new Refused(400, "The mark of " + text(e.getAsJsonObject(), "Name") + " is not a number");
        }
        for (JsonElement e : test.getAsJsonArray("MarksColl")) {
            JsonObject mark = e.getAsJsonObject();
            stored("ClassTestMarks").getAsJsonArray().remove(keptTestMark(test, text(mark, "StudentId")));
            if (text(mark, "Marks").isEmpty()) continue;
            JsonObject kept = new JsonObject();
            for (String f : new String[]{"ForDate", "SubjectId"}) kept.add(f, test.get(f));
            for (String f : new String[]{"StudentId", "Marks"}) kept.add(f, mark.get(f));
            stored("ClassTestMarks").getAsJsonArray().add(kept);
        }
        return outcome(true, "Class test marks saved");
    }

    /** The students of a class and section with the dispatch of their result of an exam (store["ResultDispatch"]). */
    private JsonElement resultDispatch(Request request) {
        JsonObject param = request.body().getAsJsonObject();
        if (text(param, "ClassId").equals("0") || text(param, "ExamTypeId").equals("0")) throw new Refused(400, "Class and exam type are required");
        JsonArray found = new JsonArray();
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
        JsonArray kept = stored("ResultDispatch").getAsJsonArray();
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
