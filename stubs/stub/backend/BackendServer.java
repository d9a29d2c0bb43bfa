// Stand-in for the app's backend: the D1HR "rest2" gateway (dispatched on service + method, GET query
// or POST form) and the life service's life/course/* calls (POST JSON), in one small in-memory HTTP
// server on 127.0.0.1 for the start and the tests on this machine. It is not the real backend: its data
// come from backend-data.json beside it, every answer is computed from that store and the request,
// what the app saves changes what it lists next. It ignores timestamp and validate.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {
    static final String FINISHED = "已完成", UNFINISHED = "未完成", ONGOING = "进行中", OVER = "已结束";
    static final String FULL = "yyyy-MM-dd HH:mm:ss", HM = "yyyy-MM-dd HH:mm", DAY = "yyyy-MM-dd";
    static final List<String> TYPES = Arrays.asList("S01", "M01", "J01", "F01", "Q01");
    static final String[] TYPE_NAMES = {"单选题", "多选题", "判断题", "填空题", "问答题"};
    // ScoreStatistics prefixes in the order of TYPES, the way the score screen shows them (S01 <- multipleChoice, M01 <- mcq)
    static final String[] STAT = {"multipleChoice", "mcq", "trueOrFalse", "completion", "essayQuestion"};
    static final String SIGN = "ygzjPxLearningSignService", EXAM = "ygzjPxLearningExamService",
            COURSE = "ygzjPxCourseLearningService", TRAIN = "ygzjPxTrainImplementationService";

    private final long startTime = System.currentTimeMillis();
    private final HttpServer server;
    private final JsonObject db;
    private int seq = 100;

    private BackendServer() throws IOException {
        db = load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on a free port, loads the data and starts serving. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json;charset=UTF-8";
        int code = 200;
        byte[] out;
        try {
            if (path.contains("/img/")) {
                out = png(path.substring(path.lastIndexOf('/') + 1));
                type = "image/png";
            } else {
                String body = read(ex.getRequestBody());
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject r;
                synchronized (this) {
                    if (path.endsWith("rest2")) {
                        Map<String, String> p = new HashMap<>();
                        form(ex.getRequestURI().getRawQuery(), p);
                        if (ct == null || !ct.contains("json")) form(body, p);
                        r = rest2(p);
                    } else if (path.contains("course/")) {
                        r = life(path.substring(path.lastIndexOf('/') + 1), body);
                    } else {
                        code = 404;
                        r = fail("no such path: " + path);
                        r.addProperty("success", false);
                    }
                }
                out = r.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            JsonObject r = fail(String.valueOf(e));
            r.addProperty("success", false);
            out = r.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ rest2

    private JsonObject rest2(Map<String, String> p) {
        String method = str(p.get("method"));
        switch (p.get("service") + "." + method) {
            case EXAM + ".listMyExam": return listMyExam(p);
            case EXAM + ".getMyExam": case EXAM + ".issuedExam": return getMyExam(p, method);
            case EXAM + ".saveExam": return saveExam(p);
            case "ygzjInspectQuartersApiService.getSysSetList": return page(sysSet(p.get("typeId")), p);
            case COURSE + ".listPxCourseManager": return listCourses(p);
            case COURSE + ".saveLearningNeed": return saveNeed(p);
            case COURSE + ".listHistoryLearningNeeds": return page(needs(p), p);
            case COURSE + ".getLearningNeed": return getNeed(p);
            case SIGN + ".listLearningSign": return listSignTasks(p);
            case SIGN + ".getSignRecords": case SIGN + ".listSignRecords": return listSignRecords(p);
            case SIGN + ".signLearning": case "ygzjLgBoardroomService.saveSignInRecord": return sign(p);
            case SIGN + ".saveBluetoothDevice": return saveBluetooth(p);
            case TRAIN + ".listTrainImplementations": case COURSE + ".listTrainImplementations": return listRegistrations(p);
            case TRAIN + ".getTrainImplementation": case COURSE + ".getTrainImplementation": return getRegistration(p);
            case TRAIN + ".saveEmpJoin": case COURSE + ".saveEmpJoin": return saveEmpJoin(p);
            default: return fail("unknown service/method: " + p.get("service") + "." + p.get("method"));
        }
    }

    // ---- exams

    private JsonObject listMyExam(Map<String, String> p) {
        boolean finished = "1".equals(p.get("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : objects("exams")) {
            if (eq(e, "empId", p.get("empId")) && FINISHED.equals(s(e, "status")) == finished) {
                JsonObject v = examView(e);
                v.addProperty("rownum", rows.size() + 1);
                rows.add(v);
            }
        }
        return page(rows, p);
    }

    private JsonObject findExam(Map<String, String> p) {
        for (JsonObject e : objects("exams")) {
            if (!eq(e, "empId", p.get("empId"))) continue;
            // neither exam nor paper named (the launcher's score row): the employee's first finished exam
            if (empty(p.get("examNo")) && empty(p.get("paperNo"))) { if (FINISHED.equals(s(e, "status"))) return e; continue; }
            if (!empty(p.get("examNo")) ? eq(e, "examNo", p.get("examNo"))
                    : eq(e, "paperNo", p.get("paperNo")) && (empty(p.get("courseId")) || eq(e, "courseId", p.get("courseId"))))
                return e;
        }
        return null;
    }

    private JsonObject getMyExam(Map<String, String> p, String method) {
        JsonObject exam = findExam(p);
        JsonObject paper = find("papers", "paperNo", exam != null ? s(exam, "paperNo") : p.get("paperNo"));
        if (exam == null && "issuedExam".equals(method) && paper != null && !empty(p.get("empId"))) {
            // an exam issued for a course: created for the employee on first request
            exam = new JsonObject();
            exam.addProperty("examNo", "E" + (++seq));
            exam.addProperty("empId", p.get("empId"));
            exam.addProperty("paperNo", s(paper, "paperNo"));
            exam.addProperty("examName", s(paper, "paperName"));
            exam.addProperty("status", UNFINISHED);
            exam.addProperty("type", str(p.get("type")));
            exam.addProperty("passmark", 60.0);
            exam.addProperty("examTime", "30");
            exam.addProperty("duration", "0");
            exam.addProperty("isNeedAnswerAll", "0");
            exam.addProperty("courseId", p.get("courseId"));
            exam.addProperty("createDate", fmt(System.currentTimeMillis(), FULL));
            arr("exams").add(exam);
        }
        if (exam == null || paper == null) return fail("考试不存在");
        JsonObject answers = obj(exam, "answers");
        boolean finished = FINISHED.equals(s(exam, "status")), reveal = finished || over(exam);
        JsonArray list = new JsonArray();
        for (JsonObject q : objects(paper, "questions")) {
            String type = s(q, "questionType"), ans = s(answers, s(q, "questionNo"));
            JsonObject v = new JsonObject();
            for (String k : new String[]{"questionNo", "questionType", "description", "score", "optionList"})
                if (q.has(k)) v.add(k, q.get(k).deepCopy());
            v.addProperty("questionTypeName", TYPE_NAMES[TYPES.indexOf(type)]);
            v.addProperty("numrow", list.size() + 1);
            v.add("descriptionImgList", images(q, "img"));
            if (ans != null) v.addProperty("empAnswer", ans);
            v.addProperty("isDo", ans != null);
            v.addProperty("isFlag", false);
            if (reveal) {
                for (String k : new String[]{"answer", "answerList", "answerAna"})
                    if (q.has(k)) v.add(k, q.get(k).deepCopy());
                v.add("answerAnaImgList", images(q, "anaImg"));
                double[] g = grade(q, ans);
                v.addProperty("answerScore", g[0]);
                v.addProperty("corrected", g[2] == 0 ? "" : g[1] == 1 ? "01" : "02");
            }
            list.add(v);
        }
        JsonObject m = new JsonObject();
        m.add("paperQuestionList", list);
        m.addProperty("paperQuestionSize", list.size());
        m.addProperty("isLookedAnswer", true);
        m.add("paperQuestionMap", examView(exam));
        m.add("scoreMap", finished && exam.has("scoreMap") ? exam.get("scoreMap").deepCopy() : stats(paper, answers, false));
        return map(m);
    }

    private JsonObject saveExam(Map<String, String> p) {
        JsonObject exam = findExam(p);
        if (exam == null) return fail("考试不存在");
        if (FINISHED.equals(s(exam, "status"))) return fail("该考试已完成，不能再次提交");
        if (over(exam)) return fail("考试已结束");
        JsonObject answers = obj(exam, "answers");
        if (!empty(p.get("jsonAnswer"))) {
            for (JsonElement e : JsonParser.parseString(p.get("jsonAnswer")).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String qn = s(a, "questionNo"), ans = s(a, "answer");
                if (qn == null) continue;
                if (empty(ans) || "[]".equals(ans)) answers.remove(qn);
                else answers.addProperty(qn, ans);
            }
        }
        if (!empty(p.get("timeConsuming"))) exam.addProperty("duration", p.get("timeConsuming"));
        if (!"1".equals(p.get("status"))) {
            exam.addProperty("status", ONGOING);
            return ok("保存成功", null);
        }
        mark(exam, find("papers", "paperNo", s(exam, "paperNo")));
        exam.addProperty("status", FINISHED);
        return ok("提交成功", null);
    }

    /** Grades the exam's answers against the paper's key: scoreMap, score and qualifiedStatus. */
    private static void mark(JsonObject exam, JsonObject paper) {
        JsonObject stats = stats(paper, obj(exam, "answers"), true);
        double score = stats.get("sumScores").getAsDouble();
        exam.add("scoreMap", stats);
        exam.addProperty("score", num(score));
        exam.addProperty("qualifiedStatus", score >= exam.get("passmark").getAsDouble() ? "合格" : "不合格");
    }

    private JsonObject examView(JsonObject e) {
        JsonObject v = e.deepCopy();
        v.remove("answers");
        v.remove("empId");
        v.addProperty("examStatus", over(e) ? OVER : "");
        return v;
    }

    private boolean over(JsonObject exam) {
        long end = parse(s(exam, "endDate"));
        return end > 0 && end < System.currentTimeMillis();
    }

    /** ScoreStatistics of a paper for the given answers; with judge false only the counts and full marks. */
    private static JsonObject stats(JsonObject paper, JsonObject answers, boolean judge) {
        int[] n = new int[5], c = new int[5];
        double[] full = new double[5], got = new double[5];
        for (JsonObject q : objects(paper, "questions")) {
            int t = TYPES.indexOf(s(q, "questionType"));
            n[t]++;
            full[t] += fullScore(q);
            if (judge) {
                double[] g = grade(q, s(answers, s(q, "questionNo")));
                got[t] += g[0];
                c[t] += (int) g[1];
            }
        }
        JsonObject m = new JsonObject();
        int size = 0, correct = 0;
        double sumFull = 0, sum = 0;
        for (int t = 0; t < 5; t++) {
            m.addProperty(STAT[t] + "Sum", n[t]);
            m.addProperty(STAT[t] + "CorrectSum", c[t]);
            m.addProperty(STAT[t] + "SumScores", full[t]);
            m.addProperty(STAT[t] + "Scores", got[t]);
            size += n[t];
            correct += c[t];
            sumFull += full[t];
            sum += got[t];
        }
        m.addProperty("paperQuestionSize", size);
        m.addProperty("correctPaperQuestionSize", correct);
        m.addProperty("paperSumScores", sumFull);
        m.addProperty("sumScores", sum);
        m.addProperty("accuracyRate", size == 0 ? 0.0 : Math.round(correct * 10000.0 / size) / 100.0);
        m.addProperty("isJudgeScore", n[4] == 0 ? "1" : "0");
        return m;
    }

    private static double fullScore(JsonObject q) {
        double score = q.get("score").getAsDouble();
        return "F01".equals(s(q, "questionType")) ? score * objects(q, "optionList").size() : score;
    }

    /** {score got, 1 if correct, 1 if graded} for one question; essays (Q01) are left to a marker. */
    private static double[] grade(JsonObject q, String empAnswer) {
        String type = s(q, "questionType");
        if ("Q01".equals(type)) return new double[]{0, 0, 0};
        List<String> a = answerList(empAnswer);
        double score = q.get("score").getAsDouble();
        if ("F01".equals(type)) {
            JsonArray key = q.getAsJsonArray("answerList");
            int right = 0;
            for (int i = 0; i < key.size(); i++) {
                if (i >= a.size()) continue;
                for (String alt : key.get(i).getAsString().split(";"))
                    if (alt.trim().equalsIgnoreCase(a.get(i).trim())) { right++; break; }
            }
            return new double[]{score * right, right == key.size() ? 1 : 0, 1};
        }
        String given = a.isEmpty() ? "" : a.get(0), key = s(q, "answer");
        boolean ok = "J01".equals(type) ? yesNo(given).equals(yesNo(key)) && !given.trim().isEmpty()
                : !given.trim().isEmpty() && letters(given).equals(letters(key));
        return new double[]{ok ? score : 0, ok ? 1 : 0, 1};
    }

    private static List<String> answerList(String s) {
        List<String> r = new ArrayList<>();
        if (empty(s)) return r;
        try {
            for (JsonElement e : JsonParser.parseString(s).getAsJsonArray()) r.add(e.isJsonNull() ? "" : e.getAsString());
        } catch (Exception e) {
            r.add(s);
        }
        return r;
    }

    private static String letters(String s) {
        char[] c = s.toUpperCase().replaceAll("[;,，；\\s]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static String yesNo(String s) {
        String v = s.trim().toLowerCase();
        if (Arrays.asList("1", "正确", "对", "是", "yes", "true", "right").contains(v)) return "1";
        if (Arrays.asList("0", "错误", "错", "否", "no", "false", "wrong").contains(v)) return "0";
        return v;
    }

    private JsonArray images(JsonObject q, String key) {
        JsonArray r = new JsonArray();
        if (q.has(key)) for (JsonElement e : q.getAsJsonArray(key)) {
            JsonObject i = new JsonObject();
            i.addProperty("questionNo", s(q, "questionNo"));
            i.addProperty("questionType", s(q, "questionType"));
            i.addProperty("sn", String.valueOf(r.size() + 1));
            i.addProperty("imagePath", url() + "img/" + e.getAsString());
            r.add(i);
        }
        return r;
    }

    // ---- dictionary, courses, learning needs

    private List<JsonObject> sysSet(String typeId) {
        JsonObject sets = db.getAsJsonObject("sysSets");
        return typeId != null && sets.has(typeId) ? objects(sets, typeId) : new ArrayList<JsonObject>();
    }

    private JsonObject listCourses(Map<String, String> p) {
        String kw = str(p.get("lessonName")).trim().toLowerCase(), type = str(p.get("lessonType"));
        Set<String> types = new HashSet<>();
        types.add(type);
        for (JsonObject c : objects("categories"))
            if (type.equals(s(c, "id"))) for (JsonObject child : objects(c, "pxCourseTypeList")) types.add(s(child, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : objects("courses")) {
            if (!kw.isEmpty() && !s(c, "lessonName").toLowerCase().contains(kw)) continue;
            if (!type.isEmpty() && !"0".equals(type) && !types.contains(s(c, "lessonType"))) continue;
            rows.add(c.deepCopy());
        }
        return page(rows, p);
    }

    private JsonObject employee(Map<String, String> p) {
        JsonObject e = find("employees", "empId", p.get("empId"));
        return e != null || !empty(p.get("empId")) ? e : find("employees", "empNo", p.get("empNo"));
    }

    private JsonObject saveNeed(Map<String, String> p) {
        JsonObject emp = employee(p);
        if (emp == null) return fail("员工不存在");
        if (empty(p.get("lessonName"))) return fail("请输入课程名称");
        JsonObject n = new JsonObject();
        n.addProperty("id", "N" + (++seq));
        n.addProperty("empId", s(emp, "empId"));
        n.addProperty("empNo", s(emp, "empNo"));
        n.addProperty("lessonName", p.get("lessonName"));
        JsonObject course = find("courses", "lessonNo", p.get("courseId"));
        if (course != null) {
            n.addProperty("lessonNo", s(course, "lessonNo"));
            n.addProperty("lessonHour", s(course, "lessonHour"));
            n.addProperty("synopsis", s(course, "synopsis"));
        }
        n.addProperty("studyInterval", p.get("studyInterval"));
        n.addProperty("studyType", p.get("studyType"));
        for (JsonObject t : sysSet("PX23"))
            if (eq(t, "ItemID", p.get("studyType"))) n.addProperty("studyName", s(t, "ItemName"));
        n.addProperty("remark", p.get("remark"));
        n.addProperty("createDate", fmt(System.currentTimeMillis(), FULL));
        arr("learningNeeds").add(n);
        return ok("保存成功", null);
    }

    /** The employee's learning needs, newest first (all when no employee is named). */
    private List<JsonObject> needs(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : objects("learningNeeds")) {
            boolean mine = !empty(p.get("empId")) ? eq(n, "empId", p.get("empId"))
                    : empty(p.get("empNo")) || eq(n, "empNo", p.get("empNo"));
            if (mine) rows.add(0, n.deepCopy());
        }
        return rows;
    }

    private JsonObject getNeed(Map<String, String> p) {
        for (JsonObject n : needs(p))
            if (empty(p.get("id")) || eq(n, "id", p.get("id"))) return map(n);
        return fail("记录不存在");
    }

    // ---- sign-in

    private JsonObject taskView(JsonObject t, String empId) {
        JsonObject v = t.deepCopy();
        v.remove("billNo");
        String last = null;
        for (JsonObject r : objects("signRecords"))
            if (eq(r, "taskId", s(t, "id")) && eq(r, "empId", empId)) last = s(r, "signedDate");
        if (last != null) v.addProperty("signedDate", last);
        v.addProperty("isFirst", last == null);
        return v;
    }

    private JsonObject listSignTasks(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : objects("signTasks")) if (!t.has("billNo")) rows.add(taskView(t, p.get("empId")));
        JsonObject r = page(rows, p);
        r.getAsJsonObject("result").addProperty("intervalDuaByMin", s(db, "intervalDuaByMin"));
        return r;
    }

    private JsonObject listSignRecords(Map<String, String> p) {
        JsonObject t = find("signTasks", "id", p.get("id"));
        if (t == null) return fail("签到任务不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : objects("signRecords")) {
            if (!eq(r, "taskId", s(t, "id")) || !eq(r, "empId", p.get("empId"))) continue;
            JsonObject v = taskView(t, p.get("empId"));
            v.addProperty("signedDate", s(r, "signedDate"));
            v.addProperty("isFirst", false);
            rows.add(0, v);
        }
        return page(rows, p);
    }

    private JsonObject sign(Map<String, String> p) {
        JsonObject t = find("signTasks", "id", p.get("id"));
        if (t == null) t = find("signTasks", "ImplementNo", p.get("billNo"));
        if (t == null) return fail("签到任务不存在");
        String v = str(p.get("signValue")).trim();
        boolean code = v.equals(s(t, "ImplementNo")) || v.equals(s(t, "billNo"));
        boolean mac = v.equalsIgnoreCase(str(s(t, "podMacAddress"))) || v.equalsIgnoreCase(str(s(t, "lbdMacAddress")));
        if (v.isEmpty() || !code && !mac) return fail("签到码或蓝牙设备不匹配");
        long now = System.currentTimeMillis(), slack = t.get("paramValue").getAsLong() * 60000L;
        if (now < parse(s(t, "beginDate")) - slack) return fail("签到未开始");
        if (now > parse(s(t, "endDate")) + slack) return fail("签到时间已过");
        JsonObject r = new JsonObject();
        r.addProperty("taskId", s(t, "id"));
        r.addProperty("empId", p.get("empId"));
        r.addProperty("signInWay", p.get("signInWay"));
        r.addProperty("signValue", v);
        r.addProperty("signedDate", fmt(now, FULL));
        arr("signRecords").add(r);
        return ok("签到成功", null);
    }

    private JsonObject saveBluetooth(Map<String, String> p) {
        String mac = str(p.get("bluetoothMacAddress")).trim();
        if (mac.isEmpty()) return fail("蓝牙地址为空");
        JsonObject d = find("bluetoothDevices", "bluetoothMacAddress", mac);
        if (d == null) arr("bluetoothDevices").add(d = new JsonObject());
        d.addProperty("bluetoothMacAddress", mac);
        d.addProperty("bluetoothName", p.get("bluetoothName"));
        d.addProperty("userId", p.get("userId"));
        d.addProperty("createDate", fmt(System.currentTimeMillis(), FULL));
        return ok("保存成功", null);
    }

    // ---- training sign-up

    private JsonObject registration(Map<String, String> p) {
        JsonObject r = find("registrations", "planNo", p.get("planNo"));
        return r != null ? r : find("registrations", "id", p.get("id"));
    }

    private JsonObject regView(JsonObject r, String empId) {
        JsonObject v = r.deepCopy();
        v.remove("enrolled");
        v.remove("others");
        v.addProperty("sumNumber", String.valueOf(sum(r)));
        v.addProperty("isEnroll", r.getAsJsonArray("enrolled").contains(new JsonPrimitive(str(empId))) ? "1" : "0");
        v.addProperty("isOverdue", closed(r) ? "1" : "0");
        return v;
    }

    private static int sum(JsonObject r) { return r.get("others").getAsInt() + r.getAsJsonArray("enrolled").size(); }

    private static boolean closed(JsonObject r) { return parse(s(r, "endingDate")) < System.currentTimeMillis(); }

    private JsonObject listRegistrations(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : objects("registrations")) {
            JsonObject v = regView(r, p.get("empId"));
            if (empty(p.get("isEnroll")) || eq(v, "isEnroll", p.get("isEnroll"))) rows.add(v);
        }
        return page(rows, p);
    }

    private JsonObject getRegistration(Map<String, String> p) {
        JsonObject r = registration(p);
        return r == null ? fail("报名信息不存在") : map(regView(r, p.get("empId")));
    }

    private JsonObject saveEmpJoin(Map<String, String> p) {
        JsonObject r = registration(p), emp = employee(p);
        if (r == null) return fail("报名信息不存在");
        if (emp == null) return fail("员工不存在");
        JsonArray enrolled = r.getAsJsonArray("enrolled");
        JsonPrimitive id = new JsonPrimitive(s(emp, "empId"));
        if ("0".equals(p.get("isEnroll"))) {
            if (!enrolled.remove(id)) return fail("尚未报名");
            return ok("已取消报名", null);
        }
        if (enrolled.contains(id)) return fail("已报名，请勿重复报名");
        if (closed(r)) return fail("报名已截止");
        if (sum(r) >= Integer.parseInt(s(r, "enrollNumber"))) return fail("报名人数已满");
        enrolled.add(id);
        return ok("报名成功", null);
    }

    // ------------------------------------------------------------------ life/course/*

    private JsonObject life(String name, String body) {
        JsonObject b = empty(body) ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (name) {
            case "listLearningPlan": return listPlans(b);
            case "getCourseLearningPlan": {
                JsonObject plan = find("plans", "id", s(b, "id"));
                if (plan == null || !empty(s(b, "userId")) && !eq(plan, "userId", s(b, "userId")))
                    return lifeFail("The learning plan does not exist");
                JsonObject m = new JsonObject();
                m.add("resultVO", planView(plan));
                return lifeOk(m);
            }
            case "saveLearningPlan": return savePlan(b);
            case "delCourseLearningPlan": {
                JsonObject plan = find("plans", "id", s(b, "id"));
                String clientId = s(obj(b, "extendPatames"), "clientId");
                if (plan == null || !empty(clientId) && !eq(plan, "clientId", clientId))
                    return lifeFail("The learning plan does not exist");
                arr("plans").remove(plan);
                return lifeOk(null);
            }
            case "findPxCourseTypeListByJson": {
                JsonObject m = new JsonObject();
                m.add("resultList", arr("categories").deepCopy());
                return lifeOk(m);
            }
            default: return lifeFail("unknown path: " + name);
        }
    }

    private JsonObject listPlans(JsonObject b) {
        JsonObject c = b.has("condition") ? b.getAsJsonObject("condition") : b;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject plan : objects("plans")) {
            if (!empty(s(c, "userId")) && !eq(plan, "userId", s(c, "userId"))) continue;
            if (!empty(s(c, "clientId")) && !eq(plan, "clientId", s(c, "clientId"))) continue;
            if (!empty(s(c, "status")) && !eq(plan, "status", s(c, "status"))) continue;
            rows.add(planView(plan));
        }
        int cur = Math.max(1, intOf(s(b, "currPage"), 1)), size = Math.max(1, intOf(s(b, "pageSize"), 15));
        int total = Math.max(1, (rows.size() + size - 1) / size);
        JsonObject page = new JsonObject();
        page.addProperty("curPage", cur);
        page.addProperty("totalPage", total);
        page.addProperty("pageSize", size);
        page.addProperty("itemNum", rows.size());
        page.addProperty("videoServerUrl", url() + "img/");
        page.addProperty("isPrePage", cur > 1);
        page.addProperty("isNextPage", cur < total);
        JsonObject m = new JsonObject();
        m.add("page", page);
        m.add("resultList", slice(rows, cur, size));
        return lifeOk(m);
    }

    private JsonObject planView(JsonObject plan) {
        JsonObject v = plan.deepCopy();
        JsonObject course = find("courses", "lessonNo", s(plan, "courseId"));
        if (course != null) {
            int all = course.get("courseWareCount").getAsInt(), done = course.get("learningCourseWareCount").getAsInt();
            v.addProperty("courseName", s(course, "lessonName"));
            v.addProperty("courseWareCount", all);
            v.addProperty("learningCourseWareCount", done);
            v.addProperty("coursePercentage", all == 0 ? 0.0 : Math.round(done * 1000.0 / all) / 10.0);
            v.addProperty("pic", s(course, "pic"));
        }
        v.addProperty("videoServerUrl", url() + "img/");
        String type = s(plan, "type"), time = s(plan, "time");
        if ("1".equals(type)) v.addProperty("reminder", time);
        else if ("0".equals(type)) v.addProperty("reminder", s(plan, "taskExpression") + " " + time);
        return v;
    }

    private JsonObject savePlan(JsonObject b) {
        JsonObject ext = obj(b, "extendPatames");
        String id = s(b, "id"), userId = s(b, "userId"), courseId = s(obj(b, "pxCourseManagerVO"), "id");
        String clientId = or(s(ext, "clientId"), s(b, "clientId")), type = or(s(ext, "type"), s(b, "type"));
        String time = or(s(ext, "time"), s(b, "time")), task = or(s(ext, "taskExpression"), s(b, "taskExpression"));
        JsonObject plan = null;
        if (!empty(id)) {
            plan = find("plans", "id", id);
            if (plan == null) return lifeFail("The learning plan does not exist");
            if ("1".equals(s(b, "status"))) {
                plan.addProperty("status", "1");
                plan.addProperty("completeDate", fmt(System.currentTimeMillis(), DAY));
                return lifeOk(null);
            }
        } else {
            if (find("courses", "lessonNo", courseId) == null) return lifeFail("The course does not exist");
            for (JsonObject o : objects("plans"))
                if (eq(o, "courseId", courseId) && eq(o, "userId", userId) && eq(o, "clientId", clientId) && !eq(o, "status", "1"))
                    return lifeFail("The learning plan of this course already exist");
        }
        if ("0".equals(type) && parse(task + " " + time) < System.currentTimeMillis())
            return lifeFail("The reminder time cannot be earlier than the current time");
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("id", "P" + (++seq));
            plan.addProperty("userId", userId);
            plan.addProperty("clientId", clientId);
            plan.addProperty("courseId", courseId);
            plan.addProperty("status", "0");
            arr("plans").add(plan);
        }
        if (!empty(s(b, "inputSystem"))) plan.addProperty("inputSystem", s(b, "inputSystem"));
        if (!empty(s(b, "startDate"))) plan.addProperty("startDate", s(b, "startDate"));
        if (!empty(s(b, "endDate"))) plan.addProperty("endDate", s(b, "endDate"));
        put(plan, "type", type);
        put(plan, "time", type == null ? null : time);
        put(plan, "taskExpression", task);
        return lifeOk(null);
    }

    // ------------------------------------------------------------------ envelopes

    private static JsonObject ok(String message, JsonObject result) {
        JsonObject r = new JsonObject();
        r.addProperty("op", true);
        r.addProperty("code", "10000");
        r.addProperty("message", message);
        if (result != null) r.add("result", result);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("op", false);
        r.addProperty("code", "100020");
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject map(JsonObject o) {
        JsonObject result = new JsonObject();
        result.add("resultMp", o);
        result.add("resultMap", o.deepCopy());
        return ok("成功", result);
    }

    /** One page (page, pageSize; 1-based, 15 by default) of rows in result.resultList, with pageCount. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int page = Math.max(1, intOf(p.get("page"), 1)), size = Math.max(1, intOf(p.get("pageSize"), 15));
        JsonObject result = new JsonObject();
        result.add("resultList", slice(rows, page, size));
        JsonObject r = ok("成功", result);
        r.addProperty("total", rows.size());
        r.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        return r;
    }

    private static JsonArray slice(List<JsonObject> rows, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) a.add(rows.get(i));
        return a;
    }

    private static JsonObject lifeOk(JsonObject models) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.add("models", models != null ? models : new JsonObject());
        return r;
    }

    private static JsonObject lifeFail(String error) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        JsonArray e = new JsonArray();
        e.add(error);
        r.add("error", e);
        JsonArray code = new JsonArray();
        code.add("100020");
        r.add("ecode", code);
        return r;
    }

    // ------------------------------------------------------------------ store

    private JsonObject load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/stub/backend/backend-data.json");
        if (in == null) throw new IOException("resource /stub/backend/backend-data.json not on the class path");
        JsonObject o;
        try {
            o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
        resolveTimes(o);
        for (JsonObject e : objects(o, "exams"))
            if (FINISHED.equals(s(e, "status")) && !e.has("scoreMap"))
                for (JsonObject p : objects(o, "papers")) if (eq(p, "paperNo", s(e, "paperNo"))) mark(e, p);
        return o;
    }

    /** Turns 'key@min|@hm|@day: offset' into 'key: time' relative to the server's start. */
    private void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) resolveTimes(c);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            int at = k.indexOf('@');
            if (at < 0) {
                resolveTimes(o.get(k));
                continue;
            }
            long n = o.remove(k).getAsLong();
            String unit = k.substring(at + 1);
            long t = startTime + n * ("day".equals(unit) ? 86400000L : 60000L);
            o.addProperty(k.substring(0, at), fmt(t, "day".equals(unit) ? DAY : "hm".equals(unit) ? HM : FULL));
        }
    }

    private JsonArray arr(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private List<JsonObject> objects(String key) { return objects(db, key); }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> r = new ArrayList<>();
        if (o != null && o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) r.add(e.getAsJsonObject());
        return r;
    }

    private JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonObject o : objects(key)) if (eq(o, field, value)) return o;
        return null;
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (o == null) return new JsonObject();
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    private static String s(JsonObject o, String key) {
        if (o == null || key == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean eq(JsonObject o, String key, String value) { return value != null && value.equals(s(o, key)); }

    private static void put(JsonObject o, String key, String value) {
        if (value == null) o.remove(key);
        else o.addProperty(key, value);
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    private static String str(String s) { return s == null ? "" : s; }

    private static String or(String a, String b) { return empty(a) ? b : a; }

    private static int intOf(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    private static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    private static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(t); }

    /** Milliseconds of 'yyyy-MM-dd[ HH:mm[:ss]]', or -1 when it is not such a time. */
    private static long parse(String s) {
        if (s == null) return -1;
        s = s.trim();
        try {
            return new SimpleDateFormat(s.length() > 16 ? FULL : s.length() > 10 ? HM : DAY).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ images

    /** An 8x8 PNG of one colour taken from the name, built in code. */
    static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0xFFFFFF | 0x303030;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < 8; y++) {
            z.write(0);
            for (int x = 0; x < 8; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
