/*
 * Stand-in for loc_app's backend, which can't be had here: serves every NetConfig URL (the
 * "/Leave/" and "/FaceCheck/" addresses) on one plain-HTTP port of this machine. Its data lives
 * in memory, seeded from a JSON file (users, work times, the published app version, pictures).
 * Answers are {"rtncode":"200"|"500","msg":..,"data":..}; user/findUser answers a bare array.
 * The verification codes of user/finpwd are printed on the console (the SMS stand-in).
 *
 * Alone: mvn -B -q compile exec:java -Dexec.mainClass=server.LocServer, or with the class path
 * java server.LocServer [port] [data file]   (defaults: 8800, stubs/server-data.json)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import fi.iki.elonen.NanoHTTPD;

public class LocServer extends NanoHTTPD {

    static class User {
        int id;
        String name;
        String tel;
        String password;
        int role;
        int status;
        int signin;
        String imgsrc;
    }

    private static final int PAGE_SIZE = 10;
    private final File dataFile;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private List<User> users;
    private JsonObject workTime;
    private JsonObject apk;
    private Map<String, byte[]> pictures;
    private Map<String, String> codes;
    /** What the app handed in, by kind: visits, clock-ins, applications, feedback, places. */
    private Map<String, List<Map<String, String>>> records;

    public LocServer(int port, File dataFile) throws IOException {
        super("127.0.0.1", port);
        this.dataFile = dataFile;
        reset();
    }

    /** Forgets everything but the seed data. */
    public synchronized void reset() throws IOException {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        users = new ArrayList<>(Arrays.asList(gson.fromJson(data.get("users"), User[].class)));
        workTime = data.getAsJsonObject("worktime");
        apk = data.getAsJsonObject("apk");
        pictures = new HashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : data.getAsJsonObject("pictures").entrySet()) {
            pictures.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
        }
        codes = new HashMap<>();
        records = new HashMap<>();
    }

    public synchronized List<Map<String, String>> records(String kind) {
        List<Map<String, String>> list = records.get(kind);
        if (list == null) records.put(kind, list = new ArrayList<>());
        return list;
    }

    /** Publishes another version of the app (state 1: the update is forced). */
    public synchronized void publish(String version, String state) {
        apk.addProperty("version", version);
        apk.addProperty("state", state);
    }

    public synchronized String code(String tel) {
        return codes.get(tel);
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            if (session.getMethod() == Method.POST) session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return fail("请求有误：" + e.getMessage());
        }
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) p.put(e.getKey(), e.getValue().get(0));
        String base = "http://" + session.getHeaders().get("host") + "/Leave/";
        String uri = session.getUri();
        if (uri.startsWith("/Leave/")) uri = uri.substring("/Leave/".length());
        try {
            switch (uri) {
                case "user/findApk": {
                    JsonObject d = new JsonObject();
                    d.addProperty("version", apk.get("version").getAsString());
                    d.addProperty("state", apk.get("state").getAsString());
                    d.addProperty("content", apk.get("content").getAsString());
                    d.addProperty("apksite", base + "apk/" + apk.get("file").getAsString());
                    return ok("", d);
                }
                case "user/finpwd": {
                    String tel = p.get("tel");
                    if (empty(tel)) return fail("手机号不能为空");
                    String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                    codes.put(tel, code);
                    System.out.println("[SMS] verification code for " + tel + ": " + code);
                    return ok("验证码已发送", null);
                }
                case "user/verify": {
                    String code = codes.get(p.get("tel"));
                    if (code == null || !code.equals(p.get("uuid"))) return fail("验证码错误");
                    return ok("验证成功", null);
                }
                case "user/add": {
                    if (empty(p.get("tel")) || empty(p.get("password"))) return fail("输入不能为空");
                    if (userByTel(p.get("tel")) != null) return fail("该手机号已注册");
                    User u = new User();
                    u.id = users.isEmpty() ? 1 : users.get(users.size() - 1).id + 1;
                    u.tel = p.get("tel");
                    u.name = p.get("name");
                    u.password = p.get("password");
                    u.role = 1;
                    u.status = 1;
                    u.imgsrc = "";
                    users.add(u);
                    return ok("注册成功", null);
                }
                case "user/updatePwd": {
                    User u = userByTel(p.get("tel"));
                    if (u == null) return fail("用户不存在");
                    if (empty(p.get("password"))) return fail("密码不能为空");
                    u.password = p.get("password");
                    return ok("修改成功", null);
                }
                case "user/login": {
                    User u = userByTel(p.get("username"));
                    if (u == null || !u.password.equals(p.get("password"))) return fail("用户名或密码错误");
                    JsonObject d = new JsonObject();
                    d.addProperty("id", u.id);
                    d.addProperty("signin", u.signin);
                    d.addProperty("username", u.tel);
                    d.addProperty("imgsrc", empty(u.imgsrc) ? "" : base + "upload/" + u.imgsrc);
                    d.addProperty("role", u.role);
                    return ok("登录成功", d);
                }
                case "user/findUser": {
                    List<String> roles = Arrays.asList(String.valueOf(p.get("role")).split(","));
                    JsonArray a = new JsonArray();
                    for (User u : users) {
                        if (String.valueOf(u.status).equals(p.get("status")) && roles.contains(String.valueOf(u.role))) {
                            JsonObject o = new JsonObject();
                            o.addProperty("name", u.name);
                            o.addProperty("username", u.tel);
                            a.add(o);
                        }
                    }
                    return json(a.toString());
                }
                case "echarts/findWorkTime":
                    return ok("", workTime);
                case "card/sbqd":
                case "card/xbqt": {
                    User u = userByTel(p.get("username"));
                    if (u == null) return fail("用户不存在");
                    if (empty(p.get("signtime"))) return fail("签到时间不能为空");
                    boolean on = uri.equals("card/sbqd");
                    u.signin = on ? 1 : 0;
                    p.put("kind", on ? "上班" : "下班");
                    records("card").add(p);
                    return ok(on ? "上班签到成功" : "下班签退成功", gson.toJsonTree(p));
                }
                case "callon/upload": {
                    if (userById(p.get("userid")) == null) return fail("用户不存在");
                    if (empty(p.get("customer")) || empty(p.get("content"))) return fail("输入不能为空");
                    p.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                    records("callon").add(p);
                    return ok("发布成功", null);
                }
                case "callon/findlist": {
                    if (userById(p.get("userid")) == null) return fail("用户不存在");
                    List<Map<String, String>> mine = new ArrayList<>();
                    for (Map<String, String> v : records("callon")) if (v.get("userid").equals(p.get("userid"))) mine.add(0, v);
                    int page = Math.max(1, Integer.parseInt(p.containsKey("page") ? p.get("page") : "1"));
                    int from = Math.min(mine.size(), (page - 1) * PAGE_SIZE);
                    return ok("", gson.toJsonTree(mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE))));
                }
                case "manage/insQingjia":
                case "manage/insTiaoxiu":
                case "manage/insJiaban":
                case "manage/insWaichu":
                case "manage/insBuqian": {
                    if (userByTel(p.get("username")) == null) return fail("用户不存在");
                    String time = uri.endsWith("Buqian") ? p.get("buqiantime") : p.get("begintime");
                    if (empty(time)) return fail("时间不能为空");
                    records(uri.substring("manage/ins".length()).toLowerCase(Locale.ROOT)).add(p);
                    return ok("提交成功", null);
                }
                case "couple/add": {
                    if (userById(p.get("userid")) == null) return fail("用户不存在");
                    if (empty(p.get("content"))) return fail("内容不能为空");
                    records("feedback").add(p);
                    return ok("提交成功", null);
                }
                case "couple/uploadhead": {
                    User u = userById(p.get("userid"));
                    if (u == null) return fail("用户不存在");
                    byte[] picture = upload(files);
                    if (picture == null) return fail("没有收到图片");
                    String name = "head_" + u.id + "_" + System.currentTimeMillis() + ".jpg";
                    pictures.put(name, picture);
                    u.imgsrc = name;
                    return ok("上传成功", gson.toJsonTree(base + "upload/" + name));
                }
                case "gather/add":
                case "gather/finish":
                    if (userByTel(p.get("username")) == null) return fail("用户不存在");
                    records(uri).add(p);
                    return ok("提交成功", null);
                case "/FaceCheck/Newface/FaceCheck": {
                    String url2 = p.get("url2");
                    String stored = url2 == null ? null : url2.substring(url2.lastIndexOf('/') + 1);
                    if (upload(files) == null || empty(stored) || !pictures.containsKey(stored)) return fail("人脸检测失败");
                    return ok("验证成功", null);
                }
                default:
                    if (uri.startsWith("upload/") && pictures.containsKey(uri.substring(7))) {
                        return file("image/jpeg", pictures.get(uri.substring(7)));
                    }
                    if (uri.equals("apk/" + apk.get("file").getAsString())) {
                        File f = new File(dataFile.getParentFile(), apk.get("file").getAsString());
                        return file("application/vnd.android.package-archive", Files.readAllBytes(f.toPath()));
                    }
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found: " + session.getUri());
            }
        } catch (RuntimeException | IOException e) {
            return fail("服务器错误：" + e);
        }
    }

    private byte[] upload(Map<String, String> files) throws IOException {
        String tmp = files.get("file");
        if (empty(tmp) || !new File(tmp).exists()) return null;
        byte[] bytes = Files.readAllBytes(new File(tmp).toPath());
        return bytes.length == 0 ? null : bytes;
    }

    private User userByTel(String tel) {
        for (User u : users) if (u.tel.equals(tel)) return u;
        return null;
    }

    private User userById(String id) {
        for (User u : users) if (String.valueOf(u.id).equals(id)) return u;
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Response ok(String msg, com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("rtncode", "200");
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return json(o.toString());
    }

    private Response fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rtncode", "500");
        o.addProperty("msg", msg);
        return json(o.toString());
    }

    private Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", body);
    }

    private Response file(String mime, byte[] bytes) {
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(bytes), bytes.length);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8800;
        File data = new File(args.length > 1 ? args[1] : "stubs/server-data.json");
        LocServer server = new LocServer(port, data);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("loc_app server stand-in on http://127.0.0.1:" + port + "/Leave/ and /FaceCheck/ (data: " + data + ")");
        System.out.println("run the app with -Dloc_app.address=http://127.0.0.1:" + port + "/Leave/ -Dloc_app.address_face=http://127.0.0.1:" + port + "/FaceCheck/");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }
}
