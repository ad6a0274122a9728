/*
 * An HTTP server on loopback whose accept loop runs on a daemon pool and hands each connection to
 * handle. Every request is parsed by Exchange and served under the server's lock, so the maps of
 * users, tasks, orders and objects change one request at a time. A PUT under the bucket prefix
 * stores an object, and a call the JSON API knows gets a code, errMsg and data envelope. Any other
 * GET is served from the objects map, and only in part when a Range header asks.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own backend, which can't be had here: the JSON API that ApiService calls
 * (users and tokens, catalogue, repair and AI tasks, VIP packages, pay orders), the Aliyun OSS
 * object storage the app uploads to (PutObject / GetObject, path style: /bucket/key) and the public
 * hosts that hand those objects back by key. The catalogue is the data file catalogue.json beside it.
 * The AI work is a plain stand-in: a picture comes back in grey scale, a video as uploaded. Pay
 * orders are made and stay unpaid; only {@link #makeVip} (for tests) makes a user VIP.
 * Runs on 127.0.0.1: {@code BackendServer.start(0)} takes a free port. HTTP/1.1 is spoken on a plain socket, one
 * request a connection, so that header names go out as written ("Content-Length"): the JDK's HttpServer sends
 * "Content-length", and a JVM HttpURLConnection's header map, where Aria looks up a download's length, is
 * case-sensitive.
 */
public final class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    private final ServerSocket http;
    private final ExecutorService connections = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject catalogue;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, JsonObject> usersByLoginToken = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final List<Task> taskOrder = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> orders = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** A repair task or an AI picture / video task of one user. */
    private static final class Task {
        String id;
        int userId;
        String kind;
        int type;
        String sourceKey;
        JsonObject params;
        int status;
        String errorCode = "";
        String errorMsg = "";
        String resultKey = "";
        String createTime;
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String name : new String[]{"before.png", "after.png"}) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
                objects.put("static/" + name, in.readAllBytes());
            }
        }
        http = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        connections.execute(() -> {
            while (!http.isClosed()) {
                try {
                    Socket socket = http.accept();
                    connections.execute(() -> {
                        try (socket) {
                            handle(new Exchange(socket));
                        } catch (IOException | RuntimeException ignored) {
                            // the client went away
                        }
                    });
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        http.close();
        connections.shutdownNow();
    }

    /** Test-only: makes the user VIP, as a paid order would in the real backend. */
    public synchronized void makeVip(int userId) {
        for (JsonObject user : usersByToken.values()) {
            if (user.get("userId").getAsInt() == userId) {
                user.addProperty("vipGrade", 1);
                user.addProperty("vipExpireDate", System.currentTimeMillis() / 1000 + 365L * 24 * 3600);
            }
        }
    }

    /** The stored object's bytes, or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    private synchronized void handle(Exchange ex) throws IOException {
        try {
            String path = ex.uri.getPath().substring(1);
            String method = ex.method;
            Map<String, String> q = query(ex.uri);
            byte[] body = ex.body;
            if (method.equals("PUT") && path.startsWith("ipmdata/")) {
                objects.put(path.substring("ipmdata/".length()), body);
                // Object storage gives the hex MD5 of the content as a PutObject ETag. This server
                // gives the hex of Arrays.hashCode instead, so an ETag compared with the content's
                // MD5 does not match.
                ex.responseHeaders.append("ETag: \"").append(Integer.toHexString(java.util.Arrays.hashCode(body))).append("\"\r\n");
                ex.responseHeaders.append("x-oss-request-id: ").append(UUID.randomUUID()).append("\r\n");
                send(ex, 200, new byte[0], null);
                return;
            }
            JsonElement reply = api(method + " " + path, q, body, ex.headers.get("token"));
            if (reply != null) {
                send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            byte[] data = objects.get(path.startsWith("ipmdata/") ? path.substring("ipmdata/".length()) : path);
            if (method.equals("GET") && data != null) {
                String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                String range = ex.headers.get("range");
                if (range != null && range.startsWith("bytes=")) {
                    // a part, as object storage answers "Range: bytes=from-[to]"
                    String[] bounds = range.substring("bytes=".length()).split("-", -1);
                    int from = Integer.parseInt(bounds[0]);
                    int to = bounds[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(bounds[1]), data.length - 1);
                    ex.responseHeaders.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(data.length).append("\r\n");
                    send(ex, 206, java.util.Arrays.copyOfRange(data, from, to + 1), type);
                } else {
                    send(ex, 200, data, type);
                }
            } else {
                send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        } catch (RuntimeException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private JsonElement api(String call, Map<String, String> q, byte[] body, String token) throws IOException {
        JsonObject user = token == null ? null : usersByToken.get(token);
        switch (call) {
            case "POST user/login/phone": return ok(login(q.get("loginToken")));
            case "GET home/category": return ok(catalogue.get("categories"));
            case "GET category/recommend": return ok(hotExamples());
            case "GET category/example/list": {
                String cid = q.getOrDefault("cId", "");
                return ok(page(cid.isEmpty() ? hotExamples() : examples(cid), intOf(q.get("page"), 1)));
            }
            case "GET category/examples": return ok(page(examples(q.get("cid")), intOf(q.get("pageIdx"), 1)));
            case "GET repair/examples": {
                JsonArray list = new JsonArray();
                for (JsonElement e : catalogue.getAsJsonArray("repairExamples")) {
                    if (e.getAsJsonObject().get("type").getAsInt() == intOf(q.get("type"), -1)) list.add(withBase(e, "repairDefaults"));
                }
                return ok(list);
            }
            case "GET vip/packages": {
                JsonObject data = new JsonObject();
                data.add("goods", catalogue.get("vipPackages"));
                return ok(data);
            }
            default:
                break;
        }
        if (!call.matches("(GET|POST) (user|repair|ai|vip|pay)/.*")) return null;
        if (user == null) return fail(401, token == null ? "请先登录" : "登录已失效，请重新登录");
        int userId = user.get("userId").getAsInt();
        switch (call) {
            case "GET user/info": return ok(user);
            case "GET vip/purchase": return ok(GSON.toJsonTree(orders.getOrDefault(userId, new ArrayList<>())));
            case "POST pay/alipay":
            case "POST pay/wechat": return order(userId, q.get("goodsId"), call.endsWith("alipay"));
            case "POST repair/task":
            case "POST repair/task/volcano": {
                JsonObject params = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                Task task = newTask(userId, "repair", params.get("taskType").getAsInt(), params.get("imageUrl"), params);
                JsonObject data = new JsonObject();
                data.addProperty("success", true);
                data.addProperty("taskId", task.id);
                return ok(data);
            }
            case "GET repair/task": return taskReply(q.get("taskId"), userId);
            case "GET repair/tasks": return ok(page(userTasks(userId, "repair"), intOf(q.get("pageIdx"), 1)));
            case "POST ai/pic/task":
            case "POST ai/video/task": {
                String kind = call.contains("/pic/") ? "pic" : "video";
                return ok(json(newTask(userId, kind, intOf(q.get("type"), -1), new com.google.gson.JsonPrimitive(q.getOrDefault("uImg", "")), null)));
            }
            case "GET ai/pic/task":
            case "GET ai/video/task": return taskReply(q.get("taskNo"), userId);
            case "GET ai/pic/tasks": return ok(page(userTasks(userId, "pic"), intOf(q.get("page"), 1)));
            case "GET ai/video/tasks": return ok(page(userTasks(userId, "video"), intOf(q.get("page"), 1)));
            default: return fail(404, "unknown call " + call);
        }
    }

    private JsonObject login(String loginToken) {
        if (loginToken == null || loginToken.isEmpty()) return null;
        JsonObject user = usersByLoginToken.get(loginToken);
        if (user == null) {
            user = new JsonObject();
            int id = ids.incrementAndGet();
            user.addProperty("userId", id);
            user.addProperty("nickName", "用户" + id);
            user.addProperty("headUrl", url() + "static/before.png");
            user.addProperty("createTime", now());
            user.addProperty("vipGrade", 0);
            user.addProperty("rank", 0);
            user.addProperty("vipExpireDate", 0);
            usersByLoginToken.put(loginToken, user);
        }
        String token = UUID.randomUUID().toString();
        user.addProperty("token", token);
        usersByToken.put(token, user);
        return user;
    }

    private JsonElement order(int userId, String goodsId, boolean alipay) {
        String tradeNo = "T" + ids.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("id", ids.get());
        order.addProperty("good", goodsId);
        order.addProperty("tradeNo", tradeNo);
        order.addProperty("payType", alipay ? "alipay" : "wechat");
        order.addProperty("createTime", now());
        order.addProperty("payCode", 0);
        orders.computeIfAbsent(userId, k -> new ArrayList<>()).add(order);
        JsonObject data = new JsonObject();
        data.addProperty("tradeNo", tradeNo);
        if (alipay) {
            data.addProperty("payUrl", url() + "pay/unpaid/" + tradeNo);
        } else {
            String prepayId = "P" + tradeNo;
            data.addProperty("prepayId", prepayId);
            data.addProperty("partnerId", "local");
            JsonObject signature = new JsonObject();
            signature.addProperty("prepayid", prepayId);
            signature.addProperty("partnerid", "local");
            signature.addProperty("timestamp", (int) (System.currentTimeMillis() / 1000));
            data.add("signature", signature);
        }
        return ok(data);
    }

    private Task newTask(int userId, String kind, int type, JsonElement imageUrl, JsonObject params) {
        Task task = new Task();
        task.id = kind + ids.incrementAndGet();
        task.userId = userId;
        task.kind = kind;
        task.type = type;
        task.sourceKey = imageUrl == null || imageUrl.isJsonNull() ? "" : keyOf(imageUrl.getAsString());
        task.params = params;
        task.createTime = now();
        tasks.put(task.id, task);
        taskOrder.add(0, task);
        return task;
    }

    /** Each query moves a task on: waiting, processing, then done (or failed without its source). */
    private JsonElement taskReply(String id, int userId) throws IOException {
        Task task = tasks.get(id);
        if (task == null || task.userId != userId) return fail(404, "任务不存在");
        if (task.status == 0) {
            task.status = 1;
        } else if (task.status == 1) {
            byte[] source = objects.get(task.sourceKey);
            if (source == null) {
                task.status = -1;
                task.errorCode = "216100";
                task.errorMsg = "找不到上传的文件：" + task.sourceKey;
            } else {
                task.status = 2;
                boolean video = task.kind.equals("video") || task.type == 16;
                task.resultKey = "results/" + task.id + (video ? ".mp4" : ".png");
                objects.put(task.resultKey, video ? source : greyScale(source));
            }
        }
        return ok(json(task));
    }

    private JsonObject json(Task task) {
        JsonObject o = new JsonObject();
        String source = task.sourceKey.isEmpty() ? "" : url() + task.sourceKey;
        String result = task.resultKey.isEmpty() ? "" : url() + task.resultKey;
        o.addProperty("status", task.status);
        o.addProperty("createTime", task.createTime);
        if (task.kind.equals("repair")) {
            o.addProperty("taskId", task.id);
            o.addProperty("taskType", task.type);
            o.addProperty("originImageUrl", source);
            o.addProperty("imageUrl", result);
            o.addProperty("errorCode", task.errorCode);
            o.addProperty("errorMsg", task.errorMsg);
            o.add("params", task.params);
        } else {
            boolean pic = task.kind.equals("pic");
            o.addProperty("taskNo", task.id);
            o.addProperty("progress", task.status == 2 ? 100 : task.status == 1 ? 50 : 0);
            o.addProperty("queueingSecond", task.status == 0 ? 1 : 0);
            o.addProperty("cover", pic ? source : url() + "static/before.png");
            o.addProperty("userImg", pic ? source : "");
            o.addProperty("userVideo", pic ? "" : source);
            o.addProperty("resultImg", pic ? result : "");
            o.addProperty("resultVideo", pic ? "" : result);
        }
        return o;
    }

    private List<JsonElement> userTasks(int userId, String kind) {
        List<JsonElement> list = new ArrayList<>();
        for (Task task : taskOrder) {
            if (task.userId == userId && task.kind.equals(kind)) list.add(json(task));
        }
        return list;
    }

    private List<JsonElement> examples(String cid) {
        List<JsonElement> list = new ArrayList<>();
        JsonArray of = catalogue.getAsJsonObject("examples").getAsJsonArray(cid == null ? "" : cid);
        if (of != null) of.forEach(e -> list.add(withBase(e, "exampleDefaults")));
        return list;
    }

    /** The hot examples: those of the categories from 18 up, which open the conversion screen. */
    private List<JsonElement> hotExamples() {
        List<JsonElement> list = new ArrayList<>();
        for (String cid : catalogue.getAsJsonObject("examples").keySet()) {
            if (Integer.parseInt(cid) >= 18) list.addAll(examples(cid));
        }
        return list;
    }

    private JsonObject page(List<JsonElement> all, int pageIdx) {
        int pageCount = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray data = new JsonArray();
        for (int i = (pageIdx - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), pageIdx * PAGE_SIZE); i++) data.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("dataCount", data.size());
        o.addProperty("dataSum", all.size());
        o.addProperty("pageCount", pageCount);
        o.addProperty("pageIdx", pageIdx);
        o.addProperty("pageSize", PAGE_SIZE);
        o.add("data", data);
        return o;
    }

    /** A catalogue entry over its defaults, with image paths on this server. */
    private JsonElement withBase(JsonElement e, String defaults) {
        JsonObject o = catalogue.getAsJsonObject(defaults).deepCopy();
        e.getAsJsonObject().entrySet().forEach(field -> o.add(field.getKey(), field.getValue()));
        return JsonParser.parseString(GSON.toJson(o).replace("{base}", url()));
    }

    private static byte[] greyScale(byte[] source) throws IOException {
        BufferedImage in = ImageIO.read(new ByteArrayInputStream(source));
        if (in == null) return source;
        BufferedImage grey = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
        grey.getGraphics().drawImage(in, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(grey, "png", out);
        return out.toByteArray();
    }

    /** The object key of a URL on any of the storage hosts: its path, less the bucket. */
    private static String keyOf(String url) {
        String path = URI.create(url).getPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        return path.startsWith("ipmdata/") ? path.substring("ipmdata/".length()) : path;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", data == null ? 400 : 200);
        o.addProperty("errMsg", data == null ? "参数错误" : "");
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(List<JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return ok(array);
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errMsg", message);
        return o;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void send(Exchange ex, int code, byte[] data, String type) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : code == 206 ? " Partial Content" : code == 404 ? " Not Found" : " Error") + "\r\n"
                + (type != null ? "Content-Type: " + type + "\r\n" : "") + ex.responseHeaders
                + "Content-Length: " + data.length + "\r\nConnection: close\r\n\r\n";
        OutputStream out = ex.socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(data);
        out.flush();
    }

    /** One request read off its connection: the request line, the headers (names in lower case) and the body. */
    private static final class Exchange {
        final Socket socket;
        final String method;
        final URI uri;
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        final StringBuilder responseHeaders = new StringBuilder();

        Exchange(Socket socket) throws IOException {
            this.socket = socket;
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = line(in).split(" ");
            method = request[0];
            uri = URI.create(request[1]);
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b != '\n'; b = in.read()) {
                if (b < 0) throw new IOException("connection closed");
                if (b != '\r') line.write(b);
            }
            return line.toString(StandardCharsets.UTF_8);
        }
    }
}
