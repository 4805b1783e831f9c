package com.lanrilia.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend: every ApiService call is POST /&lt;method&gt; with a JSON map body,
 * answered {"code": "200"|"500", "msg", "data"}. Users, tokens, drawing tasks, questions and app
 * info are kept in memory; settings come from settings.properties and courses and VIP plans from
 * data.json (both beside this file, found on the class path or under stubs/server, or in the
 * folder named by -Dbackend.data). GET /image/, /cover/ and /download/ serve the pictures it
 * renders and the update package. Payments always answer unpaid.
 */
public class BackendServer {
    private static final int PAGE_SIZE = 30;

    /** An account; password is the MD5 hex the app sends. */
    private static class User {
        String phone, password;
        int memberFlag;
        String memberType = "";
        String vipExpirationTime;
        int vipUsageCount;
        long beforeLockCount;
    }

    /** A drawing task: status 1 (queued) becomes 3 (done) once its picture is rendered. */
    private static class Task {
        String code, phone, paramInput, imageUrl, prompt, resolution;
        byte[] inputImage;
        int status;
        long seq;
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool(daemon());
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon());
    private final Properties settings = new Properties();
    private final JsonObject data;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<Integer, String> covers = new ConcurrentHashMap<>();
    private final List<JsonObject> appInfos = new ArrayList<>();
    private final List<Map<String, Object>> questions = new ArrayList<>();
    private long taskSeq;

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (Reader r = open("settings.properties")) {
            settings.load(r);
        }
        try (Reader r = open("data.json")) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        timer.shutdownNow();
        workers.shutdownNow();
    }

    /** The settings read from settings.properties; tests may change them. */
    public Properties settings() {
        return settings;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    private static ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        };
    }

    private Reader open(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(name);
        if (in == null) {
            Path dir = Path.of(System.getProperty("backend.data", "stubs/server/com/lanrilia/backend"));
            in = Files.newInputStream(dir.resolve(name));
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] body = file(path);
                send(ex, body == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                        body == null ? new byte[0] : body);
                return;
            }
            JsonObject req;
            try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement e = new JsonParser().parse(r);
                req = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = call(path, req);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private byte[] file(String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("image/")) {
            return images.get(name);
        }
        if (path.startsWith("cover/")) {
            String title = covers.get(Integer.parseInt(name.replace(".png", "")));
            return title == null ? null : render(title, 640, 360, null);
        }
        if (path.equals(settings.getProperty("update.downloadPath"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(settings.getProperty("update.versionName").getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        }
        return null;
    }

    // ---- calls ----

    private Map<String, Object> call(String method, JsonObject req) {
        User user = users.get(tokens.getOrDefault(str(req, "app_sso_token"), ""));
        switch (method) {
            case "userRegistered": return register(req);
            case "userLogin": return login(req);
            case "userLoginCheck":
                return user == null ? fail("未登录") : ok("已登录", null);
            case "userLogout":
                tokens.remove(str(req, "app_sso_token"));
                return ok("已退出登录", null);
            case "userDestory":
                if (user == null) return fail("登录已失效");
                users.remove(user.phone);
                tokens.values().removeIf(user.phone::equals);
                tasks.removeIf(t -> t.phone.equals(user.phone));
                return ok("账户已注销", null);
            case "getUserInformationInfo":
            case "getMemberInfo":
                return user == null ? fail("登录已失效") : ok("ok", userData(user));
            case "getPayStatusInfo": {
                // the pay module is always on, so the app's VIP checks stay in force
                Map<String, Object> m = settingsData("aliSwitch", "wxSwitch", "appAdvertisingId", "appAdvertisingOpeningScreenId");
                m.put("paySwitch", "1");
                return ok("ok", m);
            }
            case "getConfigData": {
                String value = settings.getProperty("config." + str(req, "configKey"));
                return value == null ? fail("配置不存在") : ok("ok", map("configKey", str(req, "configKey"), "configValue", value));
            }
            case "putApplicationInfo":
                appInfos.add(req);
                return ok("ok", null);
            case "getAppUpdateInfo":
                return ok("ok", map("appVersionCode", Integer.parseInt(settings.getProperty("update.versionCode")),
                        "appVersionName", settings.getProperty("update.versionName"),
                        "appDescription", settings.getProperty("update.description"),
                        "updateSwitch", settings.getProperty("update.switch"),
                        "appDownloadUrl", url() + settings.getProperty("update.downloadPath")));
            case "putDraw":
            case "putPictureDraw": return draw(user, req, method.equals("putPictureDraw"));
            case "getTaskList": return taskList(user, req);
            case "resubmit": {
                if (user == null) return fail("登录已失效");
                Task t = tasks.stream().filter(x -> x.code.equals(str(req, "taskCode")) && x.phone.equals(user.phone))
                        .findFirst().orElse(null);
                if (t == null) return fail("任务不存在");
                t.status = 1;
                t.imageUrl = null;
                schedule(t);
                return ok("ok", t.code);
            }
            case "getOfficeHomeList": return ok("ok", materials(str(req, "scenesAbbreviation")));
            case "getOfficeHomeListScenes": return ok("ok", scenes(str(req, "scenesAbbreviation")));
            case "getAppMemberPlan": return ok("ok", data.get("plans"));
            case "wxPay":
            case "aliPay":
                return user == null ? fail("请先登录") : fail("支付未完成，订单未付款");
            case "putQuestion": {
                if (str(req, "questionContent").trim().isEmpty()) return fail("请输入问题描述");
                questions.add(map("phonenumber", user == null ? "" : user.phone,
                        "questionContent", str(req, "questionContent"), "contactWay", str(req, "contactWay")));
                return ok("提交成功", null);
            }
            case "getContactInfo":
                return ok("ok", map("contactPhone", settings.getProperty("contact.phone"),
                        "contactEmail", settings.getProperty("contact.email"),
                        "contactQq", settings.getProperty("contact.qq")));
            default: return fail("unknown method");
        }
    }

    private Map<String, Object> register(JsonObject req) {
        String phone = str(req, "phonenumber");
        String password = str(req, "password");
        if (phone.isEmpty() || password.isEmpty()) return fail("请输入手机号和密码");
        if (req.has("repassword") && !password.equalsIgnoreCase(str(req, "repassword"))) return fail("两次输入的密码不一致");
        if (users.containsKey(phone)) return fail("该手机号已注册");
        User u = new User();
        u.phone = phone;
        u.password = password;
        u.vipUsageCount = Integer.parseInt(settings.getProperty("user.drawCount"));
        users.put(phone, u);
        return ok("注册成功", null);
    }

    private Map<String, Object> login(JsonObject req) {
        User u = users.get(str(req, "phonenumber"));
        if (u == null || !u.password.equalsIgnoreCase(str(req, "password"))) return fail("手机号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.phone);
        return ok("登录成功", map("app_sso_token", token, "phonenumber", u.phone));
    }

    private static Map<String, Object> userData(User u) {
        return map("phonenumber", u.phone, "userName", "用户" + u.phone.substring(Math.max(0, u.phone.length() - 4)),
                "memberFlag", u.memberFlag, "memberType", u.memberType, "vipExpirationTime", u.vipExpirationTime,
                "vipUsageCount", u.vipUsageCount, "beforeLockCount", u.beforeLockCount);
    }

    private Map<String, Object> draw(User user, JsonObject req, boolean picture) {
        if (user == null) return fail("登录已失效，请重新登录");
        String prompt = str(req, "prompt");
        if (prompt.isEmpty()) return fail("请输入描述词");
        if (picture && str(req, "inputBase64").isEmpty()) return fail("请上传图片");
        if (user.vipUsageCount <= 0) return fail("余额不足，请充值后再试");
        user.vipUsageCount--;
        Task t = new Task();
        t.seq = ++taskSeq;
        t.code = "T" + t.seq;
        t.phone = user.phone;
        t.prompt = prompt;
        t.resolution = str(req, "resolution");
        t.paramInput = gson.toJson(new String[]{prompt, str(req, "style"), t.resolution});
        t.inputImage = picture ? Base64.getMimeDecoder().decode(str(req, "inputBase64")) : null;
        t.status = 1;
        tasks.add(t);
        schedule(t);
        return ok("提交成功", t.code);
    }

    /** Renders the task's picture after the configured delay, then marks it done. */
    private void schedule(Task t) {
        timer.schedule(() -> {
            int[] size = size(t.resolution);
            byte[] png = render(t.prompt, size[0], size[1], t.inputImage);
            images.put(t.code + ".png", png);
            synchronized (this) {
                t.imageUrl = url() + "image/" + t.code + ".png";
                t.status = 3;
            }
        }, Long.parseLong(settings.getProperty("draw.delayMs")), TimeUnit.MILLISECONDS);
    }

    private Map<String, Object> taskList(User user, JsonObject req) {
        if (user == null) return fail("登录已失效");
        int page = req.has("pageIndex") ? req.get("pageIndex").getAsInt() : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        tasks.stream().filter(t -> t.phone.equals(user.phone))
                .sorted((a, b) -> Long.compare(b.seq, a.seq))
                .skip((long) page * PAGE_SIZE).limit(PAGE_SIZE)
                .forEach(t -> list.add(map("taskCode", t.code, "taskStatus", t.status,
                        "imageUrl", t.imageUrl, "taskParamInput", t.paramInput)));
        return ok("ok", list);
    }

    /** The group of scenes that holds the abbreviation, or null. */
    private JsonArray group(String abbr) {
        for (JsonElement g : data.getAsJsonArray("groups")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("scenes")) {
                if (str(s.getAsJsonObject(), "abbr").equals(abbr)) return g.getAsJsonObject().getAsJsonArray("scenes");
            }
        }
        return null;
    }

    /** The materials of one scene; ids count through the data file, so each material keeps its id. */
    private List<Map<String, Object>> materials(String abbr) {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 0;
        for (JsonElement g : data.getAsJsonArray("groups")) {
            for (JsonElement se : g.getAsJsonObject().getAsJsonArray("scenes")) {
                JsonObject s = se.getAsJsonObject();
                for (JsonElement m : s.getAsJsonArray("materials")) {
                    id++;
                    if (!str(s, "abbr").equals(abbr)) continue;
                    covers.put(id, m.getAsString());
                    String cover = url() + "cover/" + id + ".png";
                    list.add(map("materialId", id, "materialName", m.getAsString(), "materialCover", cover,
                            "materialContent", url() + "media/" + id + ".mp4", "materialClickVolume", "0",
                            "materialFavourite", "0", "materialLearns", "0", "coursewareCover", cover,
                            "scenesCourseware", cover, "scenesName", str(s, "name"), "scenesAbbreviation", abbr));
                }
            }
        }
        return list;
    }

    /** The scenes of the group that holds the abbreviation. */
    private List<Map<String, Object>> scenes(String abbr) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonArray group = group(abbr);
        if (group != null) {
            for (JsonElement s : group) {
                list.add(map("scenesAbbreviation", str(s.getAsJsonObject(), "abbr"), "scenesName", str(s.getAsJsonObject(), "name")));
            }
        }
        return list;
    }

    // ---- pictures ----

    /** Width and height for a "w:h" ratio, the longer side 768 px; square when unreadable. */
    private static int[] size(String ratio) {
        try {
            String[] p = ratio.split(":");
            double w = Double.parseDouble(p[0]), h = Double.parseDouble(p[1]);
            return w >= h ? new int[]{768, (int) Math.round(768 * h / w)} : new int[]{(int) Math.round(768 * w / h), 768};
        } catch (RuntimeException e) {
            return new int[]{768, 768};
        }
    }

    /**
     * A PNG drawn from the text: colours and strokes seeded by the text, the input picture (if any)
     * underneath, and the text written across it.
     */
    private static byte[] render(String text, int w, int h, byte[] input) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Random rnd = new Random(text.hashCode());
        Color a = Color.getHSBColor(rnd.nextFloat(), 0.35f, 0.95f), b = Color.getHSBColor(rnd.nextFloat(), 0.5f, 0.6f);
        g.setPaint(new GradientPaint(0, 0, a, w, h, b));
        g.fillRect(0, 0, w, h);
        try {
            BufferedImage in = input == null ? null : ImageIO.read(new ByteArrayInputStream(input));
            if (in != null) g.drawImage(in, 0, 0, w, h, null);
        } catch (IOException ignored) {
            // an unreadable picture leaves the gradient alone
        }
        g.setStroke(new BasicStroke(3f));
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256), 140));
            int x = rnd.nextInt(w), y = rnd.nextInt(h), r = 20 + rnd.nextInt(Math.min(w, h) / 4);
            if (i % 2 == 0) g.drawOval(x - r, y - r, 2 * r, 2 * r); else g.drawLine(x, y, rnd.nextInt(w), rnd.nextInt(h));
        }
        g.setColor(new Color(30, 30, 30));
        Font font = new Font(Font.SANS_SERIF, Font.BOLD, Math.max(18, w / 18));
        for (Font f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()) {
            if (font.canDisplayUpTo(text) < 0) break;
            if (f.canDisplayUpTo(text) < 0) font = f.deriveFont(Font.BOLD, (float) font.getSize());
        }
        g.setFont(font);
        int line = g.getFontMetrics().getHeight(), y = line + 10;
        StringBuilder cur = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (g.getFontMetrics().stringWidth(cur.toString() + c) > w - 40) {
                g.drawString(cur.toString(), 20, y);
                y += line;
                cur.setLength(0);
            }
            cur.append(c);
        }
        g.drawString(cur.toString(), 20, y);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private Map<String, Object> settingsData(String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, settings.getProperty(k));
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return map("code", "200", "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", "500", "msg", msg, "data", null);
    }
}
