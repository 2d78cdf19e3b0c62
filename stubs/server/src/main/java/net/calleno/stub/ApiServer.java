// Stand-in for the app's API server (not the real one): answers every path of network/service/* on 127.0.0.1.
package net.calleno.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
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
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import net.calleno.stub.Data.Chapter;
import net.calleno.stub.Data.Course;
import net.calleno.stub.Data.Track;
import net.calleno.stub.Data.User;

public final class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    /** A failed call: HTTP 200 with success=false. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object handle(Req q) throws Exception;
    }

    /** One request: query, body and the signed-in user (null when none). */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String contentType;
        final User user;
        private JsonElement json;

        Req(String rawQuery, byte[] body, String contentType, User user) {
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
            this.user = user;
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                json = text.isEmpty() || contentType.startsWith("multipart/") ? new JsonObject() : JsonParser.parseString(text);
            }
            return json;
        }

        /** The first of the names present in the query or the JSON body, as text. */
        String str(String... names) {
            for (String n : names) {
                if (query.get(n) != null) return query.get(n);
                JsonElement j = json();
                if (j.isJsonObject() && j.getAsJsonObject().has(n) && !j.getAsJsonObject().get(n).isJsonNull()) {
                    JsonElement v = j.getAsJsonObject().get(n);
                    return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                }
            }
            return null;
        }

        int num(int def, String... names) {
            String s = str(names);
            try {
                return s == null || s.isBlank() ? def : (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数格式不正确: " + names[0]);
            }
        }

        String need(String what, String... names) {
            String s = str(names);
            if (s == null || s.isBlank()) throw new Fail(400, "缺少参数 " + what);
            return s.trim();
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Data data;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    /**
     * Codes, accounts, sessions, progress and feedback exist only in these in-memory maps, so all
     * of them are lost when the process stops.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsTokens = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Integer> newLearners = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private long nextId = 10001;

    private ApiServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                ApiServer.class.getResourceAsStream("/calleno-data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, Data.class);
        }
        data.index();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "calleno-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static ApiServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in API server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every line the server has logged, SMS codes included ("SMS code for <phone>: <code>"). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.log("listening on http://127.0.0.1:" + server.port() + "/");
    }

    private void log(String line) {
        System.out.println(line);
        log.add(line);
    }

    private void on(String method, String path, boolean auth, Route route) {
        routes.put(method + " " + path, route);
        if (auth) needUser.add(method + " " + path);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int api = path.indexOf("/api/");
        if (api > 0) path = path.substring(api);
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
        byte[] body = ex.getRequestBody().readAllBytes();
        // Every name under /static/ gets a freshly drawn placeholder image rather than a stored
        // file, so no name ever gives 404.
        if (path.startsWith("/static/")) {
            image(ex, path.substring(8));
            return;
        }
        // The /web/ pages are placeholders that only echo the rest of the path as their title and
        // text.
        if (path.startsWith("/web/")) {
            String title = path.substring(5);
            send(ex, 200, "text/html", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Calleno " + title
                    + "</title></head><body><h1>Calleno</h1><p>" + title + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = method + " " + path;
        Route route = routes.get(key);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user;
        synchronized (this) {
            user = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        }
        int status = 200;
        Object reply;
        if (route == null) {
            String p = path;
            status = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + p)) ? 405 : 404;
            reply = failure(status, status == 405 ? "方法不允许" : "接口不存在");
        } else if (user == null && needUser.contains(key)) {
            status = 401;
            reply = failure(401, "请先登录");
        } else {
            try {
                Req q = new Req(ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"), user);
                Object result;
                if (path.equals("/api/v1/program/run")) {
                    result = route.handle(q);
                } else {
                    synchronized (this) {
                        result = route.handle(q);
                    }
                }
                reply = envelope(true, 200, "成功", result);
            } catch (Fail f) {
                reply = failure(f.code, f.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                status = 400;
                reply = failure(400, "请求格式不正确: " + e.getMessage());
            } catch (Exception e) {
                status = 500;
                reply = failure(500, "服务器错误: " + e);
            }
        }
        log(method + " " + ex.getRequestURI() + " -> " + status);
        send(ex, status, "application/json", GSON.toJson(reply).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> envelope(boolean success, int code, String message, Object data) {
        return m("success", success, "code", code, "message", message, "data", data);
    }

    private static Map<String, Object> failure(int code, String message) {
        Map<String, Object> e = envelope(false, code, message, null);
        e.put("error", m("code", String.valueOf(code), "message", message));
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain coloured PNG standing in for covers, banners, adverts and avatars. */
    private static void image(HttpExchange ex, String name) throws IOException {
        int w = name.startsWith("banner") ? 750 : name.startsWith("ADP") ? 690 : name.startsWith("cover") ? 400 : 120;
        int h = name.startsWith("banner") ? 280 : name.startsWith("ADP") ? 200 : name.startsWith("cover") ? 300 : 120;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(w / 10, h / 3, w * 8 / 10, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".gif")) { // animated: a second frame with the bar dark, each frame shown for half a second
            ImageWriter gif = ImageIO.getImageWritersByFormatName("gif").next();
            IIOMetadata frame = gif.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), null);
            IIOMetadataNode tree = (IIOMetadataNode) frame.getAsTree(frame.getNativeMetadataFormatName());
            ((IIOMetadataNode) tree.getElementsByTagName("GraphicControlExtension").item(0)).setAttribute("delayTime", "50");
            frame.setFromTree(frame.getNativeMetadataFormatName(), tree);
            try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
                gif.setOutput(stream);
                gif.prepareWriteSequence(null);
                gif.writeToSequence(new IIOImage(img, null, frame), null);
                g = img.createGraphics();
                g.setColor(Color.DARK_GRAY);
                g.fillRect(w / 10, h / 3, w * 8 / 10, h / 3);
                g.dispose();
                gif.writeToSequence(new IIOImage(img, null, frame), null);
                gif.endWriteSequence();
            }
        } else {
            ImageIO.write(img, "png", out);
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".gif") ? "image/gif" : "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream o = ex.getResponseBody()) {
            out.writeTo(o);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> page(List<?> all, Req q) {
        int index = Math.max(1, q.num(1, "pageIndex", "page", "current"));
        int size = Math.min(100, Math.max(1, q.num(20, "pageSize", "size")));
        int from = Math.min(all.size(), (index - 1) * size);
        List<?> records = all.subList(from, Math.min(all.size(), from + size));
        int pages = (all.size() + size - 1) / size;
        return m("empty", records.isEmpty(), "first", index == 1, "last", index >= pages, "number", index, "size", size,
                "totalElements", all.size(), "totalPages", pages, "records", new ArrayList<>(records));
    }

    private Course course(String id) {
        Course c = data.course(id);
        if (c == null) throw new Fail(404, "课程不存在");
        return c;
    }

    private Map<String, Object> item(Course c) {
        return m("id", c.id, "title", c.title, "coverUrl", "{base}/static/cover" + c.id + ".png",
                "learnCount", c.learnCount + newLearners.getOrDefault(c.id, 0), "description", c.description,
                "duration", c.duration, "categoryId", c.categoryId);
    }

    private List<Object> items(Iterable<String> courseIds) {
        List<Object> out = new ArrayList<>();
        for (String id : courseIds) if (data.course(id) != null) out.add(item(data.course(id)));
        return out;
    }

    private List<Object> tree(Course c, List<Chapter> chapters, String prefix) {
        List<Object> out = new ArrayList<>();
        if (chapters == null) return out;
        for (int i = 0; i < chapters.size(); i++) {
            Chapter ch = chapters.get(i);
            String index = prefix + (i + 1);
            out.add(m("id", ch.id, "title", ch.title, "courseId", c.id, "index", index,
                    "hasContent", ch.content != null, "children", tree(c, ch.children, index + ".")));
        }
        return out;
    }

    private Map<String, Object> userInfo(User u, String token) {
        return m("userId", String.valueOf(u.id), "appId", "calleno", "appName", "Calleno", "nickName", u.nickName,
                "avatarUrl", u.avatarUrl, "mobile", u.mobile, "token", token, "lastLoginTime", u.lastLoginTime,
                "learnDuration", String.valueOf(u.learnDuration), "status", "1", "statusText", "正常",
                "studentNo", "S" + u.id);
    }

    private String tokenOf(User u) {
        for (Map.Entry<String, User> e : sessions.entrySet()) if (e.getValue() == u) return e.getKey();
        return null;
    }

    private void routes() {
        // No SMS is sent; the six-digit code only goes to the log, where tests read it through
        // log(). A new request for the same phone replaces both its earlier code and its earlier
        // token.
        on("POST", "/api/v1/sms/send", false, q -> {
            String phone = q.need("手机号", "mobileNumber", "mobile", "phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(1002, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            String token = newToken();
            smsCodes.put(phone, code);
            smsTokens.values().remove(phone);
            smsTokens.put(token, phone);
            log("SMS code for " + phone + ": " + code);
            return m("token", token, "mobileNumber", phone);
        });
        on("POST", "/api/v1/login/loginByVerifyCode", false, q -> {
            String phone = q.str("mobileNumber", "mobile", "phone");
            String smsToken = q.str("token");
            if ((phone == null || phone.isBlank()) && smsToken != null) phone = smsTokens.get(smsToken);
            if (phone == null || phone.isBlank()) throw new Fail(1002, "请输入手机号");
            String code = q.str("verifyCode", "code", "smsCode", "verificationCode");
            String expected = smsCodes.get(phone.trim());
            if (expected == null || !expected.equals(code == null ? null : code.trim())) throw new Fail(1001, "验证码错误");
            String mobile = phone.trim();
            smsCodes.remove(mobile);
            smsTokens.values().remove(mobile);
            // Any 11-digit number that starts with 1 can sign in once its logged code is given;
            // the first login creates the user in memory. nextId is shared with saved programs, so
            // user ids and program ids count up from 10001 together.
            User u = usersByPhone.computeIfAbsent(mobile, p -> new User(nextId++, p));
            u.lastLoginTime = now();
            String token = newToken();
            sessions.put(token, u);
            log("login " + mobile + " as user " + u.id);
            return m("id", u.id, "nickName", u.nickName, "avatarUrl", u.avatarUrl, "token", token, "mobile", u.mobile);
        });
        on("GET", "/api/v1/user/getUserInfo", true, q -> userInfo(q.user, tokenOf(q.user)));
        on("POST", "/api/v1/app/user/info/getCurrentUserInfo", true, q -> GSON.toJson(userInfo(q.user, tokenOf(q.user))));
        on("POST", "/api/v1/app/user/info/modifyCurrentUserInfo", true, q -> {
            JsonElement j = q.json();
            if (j.isJsonPrimitive()) j = JsonParser.parseString(j.getAsString());
            if (!j.isJsonObject()) throw new Fail(400, "用户信息格式不正确");
            JsonObject o = j.getAsJsonObject();
            if (o.has("nickName") && !o.get("nickName").isJsonNull()) q.user.nickName = o.get("nickName").getAsString();
            if (o.has("avatarUrl") && !o.get("avatarUrl").isJsonNull()) q.user.avatarUrl = o.get("avatarUrl").getAsString();
            return null;
        });
        on("DELETE", "/api/v1/user/destroy", true, q -> {
            usersByPhone.remove(q.user.mobile);
            sessions.values().removeIf(u -> u == q.user);
            log("account " + q.user.id + " (" + q.user.mobile + ") removed");
            return null;
        });
        // The keys are random strings and the access key is STUB plus the user id, so no storage
        // service will accept them; only the one-hour expiration has a realistic shape.
        on("POST", "/api/v1/obs/sts/getCurrentUserStsAssumeRole", true, q -> GSON.toJson(m("accessKeyId", "STUB" + q.user.id,
                "secretAccessKey", newToken(), "securityToken", newToken(), "expiration", Instant.now().plusSeconds(3600).toString())));

        on("GET", "/api/v1/home/get", false, q -> {
            List<Object> sections = new ArrayList<>();
            for (Data.Section s : data.sections) sections.add(m("id", s.id, "title", s.title, "type", 1, "items", items(s.courses)));
            return m("banners", data.banners, "sections", sections);
        });
        on("POST", "/api/v1/app/adverts/listAdvertForApp", false, q -> data.adverts);
        on("GET", "/api/v1/course/getDetailById", false, q -> {
            Course c = course(q.need("id", "id"));
            Map<String, Object> d = item(c);
            d.put("favorite", q.user != null && q.user.favorites.contains(c.id));
            d.put("shareUrl", "{base}/web/course?id=" + c.id);
            d.put("copyright", data.copyright);
            d.put("chapters", tree(c, c.chapters, ""));
            List<String> rec = new ArrayList<>();
            for (Course o : data.coursesOf(c.categoryId)) if (o != c) rec.add(o.id);
            for (Course o : data.courses) if (o != c && !rec.contains(o.id)) rec.add(o.id);
            d.put("recommendation", items(rec.subList(0, Math.min(4, rec.size()))));
            Track t = q.user == null ? null : q.user.learnt.get(c.id);
            if (t != null) {
                double p = q.user.chapterProgress.getOrDefault(t.chapterId, 0.0);
                d.put("lastLearnTrack", m("courseId", t.courseId, "chapterId", t.chapterId,
                        "chapterTitle", data.chapterById.get(t.chapterId).title, "progress", (int) Math.round(p * 100)));
            }
            return d;
        });
        on("POST", "/api/v1/course/listPageByAppId", false, q -> page(items(data.courses.stream().map(c -> c.id).toList()), q));
        on("POST", "/api/v1/course/listPageByCategoryId", false, q -> {
            String cat = q.str("categoryId", "id");
            boolean all = cat == null || cat.isBlank() || data.categories.stream()
                    .anyMatch(k -> k.name.equals("教程") && (k.id.equals(cat) || k.name.equals(cat)));
            List<Course> list = all ? data.courses : data.coursesOf(cat);
            return page(items(list.stream().map(c -> c.id).toList()), q);
        });
        on("GET", "/api/v1/course/getCourseChapters", false, q -> {
            Course c = course(q.need("courseId", "courseId", "id"));
            return tree(c, c.chapters, "");
        });
        on("GET", "/api/v1/course/getChapterDetailById", false, q -> {
            String id = q.need("id", "id");
            Chapter ch = data.chapterById.get(id);
            if (ch == null) throw new Fail(404, "章节不存在");
            if (ch.content == null) throw new Fail(1004, "该章节没有内容");
            String courseId = data.courseOfChapter.get(id).id;
            return m("id", ch.id, "title", ch.title, "courseId", courseId, "content", ch.content,
                    "progress", q.user == null ? 0.0 : q.user.chapterProgress.getOrDefault(id, 0.0),
                    "shareUrl", "{base}/web/course?id=" + courseId + "&chapter=" + id);
        });

        on("POST", "/api/v1/learn/updateLearnProgress", true, q -> {
            String chapterId = q.need("chapterId", "chapterId");
            Chapter ch = data.chapterById.get(chapterId);
            String courseId = q.str("courseId");
            if (ch == null || ch.content == null || (courseId != null && !data.courseOfChapter.get(chapterId).id.equals(courseId))) {
                throw new Fail(404, "章节不存在");
            }
            double p;
            try {
                p = Double.parseDouble(q.need("progress", "progress"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "进度格式不正确");
            }
            if (!(p >= 0 && p <= 1)) throw new Fail(400, "进度应在 0 到 1 之间");
            courseId = data.courseOfChapter.get(chapterId).id;
            q.user.chapterProgress.put(chapterId, p);
            Track t = q.user.learnt.remove(courseId);
            if (t == null) {
                t = new Track();
                t.courseId = courseId;
                newLearners.merge(courseId, 1, Integer::sum);
            }
            t.chapterId = chapterId;
            q.user.learnt.put(courseId, t);
            return null;
        });
        on("POST", "/api/v1/learn/updateLearnDuration", true, q -> {
            int seconds = q.num(0, "duration");
            if (seconds < 0) throw new Fail(400, "时长不正确");
            q.user.learnDuration += seconds;
            return null;
        });
        on("POST", "/api/v1/learn/listLearnCourse", true, q -> {
            List<String> ids = new ArrayList<>(q.user.learnt.keySet());
            Collections.reverse(ids);
            return page(items(ids), q);
        });
        on("POST", "/api/v1/favorite/listPage", true, q -> {
            List<String> ids = new ArrayList<>(q.user.favorites);
            Collections.reverse(ids);
            return page(items(ids), q);
        });
        on("POST", "/api/v1/favorite/create", true, q -> {
            q.user.favorites.add(course(q.need("courseId", "courseId", "id")).id);
            return null;
        });
        on("POST", "/api/v1/favorite/cancel", true, q -> {
            q.user.favorites.remove(course(q.need("courseId", "courseId", "id")).id);
            return null;
        });

        on("GET", "/api/v1/search/history", false, q -> q.user == null ? List.of() : new ArrayList<>(q.user.history));
        on("POST", "/api/v1/search", false, q -> {
            String kw = q.need("关键词", "keyword", "key", "keyWord");
            String low = kw.toLowerCase(Locale.ROOT);
            List<String> ids = new ArrayList<>();
            for (Course c : data.courses) {
                if (c.title.toLowerCase(Locale.ROOT).contains(low) || c.description.toLowerCase(Locale.ROOT).contains(low)) ids.add(c.id);
            }
            if (q.user != null) {
                q.user.history.remove(kw);
                q.user.history.addFirst(kw);
                while (q.user.history.size() > 10) q.user.history.removeLast();
            }
            return page(items(ids), q);
        });
        on("GET", "/api/v1/search/clearUserHistory", false, q -> {
            if (q.user != null) q.user.history.clear();
            return null;
        });

        on("GET", "/api/v1/program/mine/getAll", false, q -> m("example", data.examples,
                "mine", q.user == null ? List.of() : new ArrayList<>(q.user.programs.values())));
        on("GET", "/api/v1/program/getHelloWorld", false, q -> {
            String lang = q.str("lang") == null ? "java" : q.str("lang");
            return data.examples.stream().filter(e -> lang.equalsIgnoreCase(String.valueOf(e.get("lang")))).findFirst()
                    .orElseThrow(() -> new Fail(1005, "不支持的语言: " + lang));
        });
        // This is the only route handled outside the server lock, so a slow run does not stall
        // other requests. Only Java, or no lang at all, is accepted, and the code is run by
        // ProgramRunner inside this process.
        on("POST", "/api/v1/program/run", false, q -> {
            String lang = q.str("lang");
            if (lang != null && !lang.isBlank() && !lang.equalsIgnoreCase("java")) throw new Fail(1005, "不支持的语言: " + lang);
            String code = q.need("代码", "code");
            try {
                String out = ProgramRunner.run(code);
                log("program run: " + out.length() + " chars of output");
                return m("result", out);
            } catch (ProgramRunner.CompileError e) {
                log("program compile error: " + e.getMessage());
                throw new Fail(1006, e.getMessage());
            }
        });
        on("POST", "/api/v1/program/mine/saveOrUpdate", true, q -> {
            String title = q.need("标题", "title");
            String id = q.str("id");
            if (id == null || !q.user.programs.containsKey(id)) id = "P" + nextId++;
            String lang = q.str("lang") == null ? "java" : q.str("lang");
            Map<String, Object> p = m("id", id, "title", title, "lang", lang, "code", q.str("code") == null ? "" : q.str("code"));
            q.user.programs.put(id, p);
            return p;
        });
        on("DELETE", "/api/v1/program/mine/delete", true, q -> {
            if (q.user.programs.remove(q.need("id", "id")) == null) throw new Fail(404, "程序不存在");
            return null;
        });

        // Feedback is kept only in memory and in the log; file parts are counted as images but
        // their bytes are dropped.
        on("POST", "/api/v1/feedback/post", false, q -> {
            Map<String, Object> f = multipart(q);
            if (f.get("content") == null || f.get("content").toString().isBlank()) throw new Fail(1008, "请输入反馈内容");
            f.put("userId", q.user == null ? null : q.user.id);
            f.put("time", now());
            feedback.add(f);
            log("feedback #" + feedback.size() + ": " + GSON.toJson(f));
            return null;
        });
        on("GET", "/api/v1/customerService/contact", false, q -> data.contact);
        on("POST", "/api/v1/app/dict/listDictByTypes", false, q -> {
            List<String> types = new ArrayList<>();
            if (q.json().isJsonArray()) q.json().getAsJsonArray().forEach(e -> types.add(e.getAsString()));
            Map<String, List<Object>> grouped = new LinkedHashMap<>();
            for (String t : types) grouped.put(t, new ArrayList<>());
            for (Map<String, Object> d : data.dicts) {
                List<Object> l = grouped.get(String.valueOf(d.get("type")));
                if (l != null) l.add(d);
            }
            if (types.size() != 1) return grouped;
            return grouped.get(types.get(0));
        });
    }

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    /** The text fields of a multipart/form-data body, plus "images": the number of file parts. */
    private static Map<String, Object> multipart(Req q) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.contentType);
        if (!q.contentType.startsWith("multipart/") || !b.find()) throw new Fail(400, "需要 multipart/form-data");
        String body = new String(q.body, StandardCharsets.ISO_8859_1);
        Map<String, Object> out = new LinkedHashMap<>();
        int images = 0;
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher d = DISPOSITION.matcher(part.substring(0, split));
            if (!d.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (d.group(2) != null) {
                images++;
            } else {
                out.put(d.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        out.put("images", images);
        return out;
    }
}
