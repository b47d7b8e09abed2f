/*
 * StubServer: a small working replacement of the app's HTTP API (/api.php and /json.php, calls A1-A20 of
 * catalog/jobs.md section 4), used by the tests and the start command. It is never compiled into the app.
 * Every answer is computed from one data file (stubs/server/data.json); "{base}" in that data is replaced by
 * this server's own base URL, so images, videos, adverts, the play-URL resolver (jiekou) and the upgrade
 * file are all served here too. Sign-in is a plain stand-in: register remembers a device flag, the phone
 * side's confirm links it to a user, getUser finds the user by the Bearer token. Binds 127.0.0.1 only.
 */
package com.torverio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StubServer {

    private static final int PAGE_SIZE = 20;
    private static final int SEGMENT_SECONDS = 10;
    /** The String fields of the app's VodSimple bean (besides the Int vod_id); every one is always sent. */
    private static final String[] SIMPLE_FIELDS = ("vod_douban_score vod_hs_ad vod_name vod_pic vod_scenario vod_title "
            + "vod_continu vod_ispay vod_total vod_actor vod_area vod_director vod_language vod_trysee vod_type vod_year")
            .split(" ");
    /** The String (or Any) fields of the app's VodDetail bean; the ones the data leaves out are sent as "". */
    private static final String[] DETAIL_FIELDS = ("updated_at vod_actor vod_addtime vod_area vod_art vod_camera vod_cid "
            + "vod_color vod_content vod_continu vod_copyright vod_ctop vod_director vod_douban_id vod_douban_score "
            + "vod_down vod_editor vod_ename vod_ending vod_extend vod_filmtime vod_gold vod_golder vod_hits vod_hits_day "
            + "vod_hits_lasttime vod_hits_month vod_hits_week vod_hs_ad vod_inputer vod_isend vod_ispay vod_itop "
            + "vod_jumpurl vod_keywords vod_language vod_length vod_letter vod_lines vod_music vod_name vod_pic "
            + "vod_pic_bg vod_pic_slide vod_play vod_price vod_producer vod_recommend vod_reurl vod_scenario vod_series "
            + "vod_server vod_skin vod_stars vod_state vod_status vod_title vod_total vod_trysee vod_tv vod_type "
            + "vod_category vod_up vod_url vod_version vod_watch vod_weekday vod_writer vod_year").split(" ");
    /** One solid-colour placeholder per image kind: name, width, height, colour. */
    private static final Object[][] IMAGE_KINDS = {
            {"poster", 180, 260, new Color(52, 101, 164)},
            {"wide", 640, 300, new Color(46, 139, 87)},
            {"advert", 640, 360, new Color(230, 126, 34)},
            {"avatar", 96, 96, new Color(142, 68, 173)},
    };

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Map<String, byte[]> images = new HashMap<>();
    /** device flag -> token of the user who confirmed it on the phone ("" until then). */
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private final String base;

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        for (Object[] kind : IMAGE_KINDS) {
            images.put((String) kind[0], png((Integer) kind[1], (Integer) kind[2], (Color) kind[3]));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port) with the data file at dataPath. */
    public static StubServer start(int port, String dataPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            return new StubServer(port, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public String baseUrl() {
        return base;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone: --port N (default 0, a free port) and --data PATH (default stubs/server/data.json). */
    public static void main(String[] args) throws Exception {
        int port = 0;
        String dataPath = "stubs/server/data.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--data".equals(args[i])) {
                dataPath = args[i + 1];
            }
        }
        StubServer stub = start(port, dataPath);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> form = "POST".equals(ex.getRequestMethod()) ? parseBody(ex) : new HashMap<>();
            System.out.println(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                    + (form.isEmpty() ? "" : " " + new TreeMap<>(form)));
            Map<String, String> params = parseQuery(query);
            if (path.equals("/api.php") || path.equals("/json.php")) {
                params.putAll(form);
                sendJson(ex, api(path, params, ex.getRequestHeaders().getFirst("Authorization")));
            } else if (path.startsWith("/img/") && path.endsWith(".png")
                    && images.containsKey(path.substring(5, path.length() - 4))) {
                send(ex, 200, "image/png", images.get(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/video/seg/")) {
                send(ex, 200, "video/mp2t", tsSegment());
            } else if (path.startsWith("/video/") && path.endsWith(".m3u8")) {
                send(ex, 200, "application/vnd.apple.mpegurl",
                        playlist(path.substring(7, path.length() - 5)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/jx")) {
                sendJson(ex, resolve(params.get("url")));
            } else if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", upgradeFile());
            } else {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, Map<String, String> p, String authorization) {
        if (path.equals("/json.php")) {
            return ok(data.get("sysconf"));                                   // A1 (api=tv)
        }
        String m = p.getOrDefault("m", "").toLowerCase();
        String a = p.getOrDefault("a", "");
        switch (m + "/" + a) {
            case "active/":
                return ok(new JsonPrimitive("ok"));           // A2
            case "weather/":
                return ok(data.get("weather"));                               // A3
            case "ad/":
                return ok(filter(data.getAsJsonArray("adverts"),            // A4
                        ad -> str(ad, "type").equals(p.get("type"))));
            case "sign_in/register":
                return register(p.get("param"));                              // A5
            case "sign_in/getToken":
                return token(p.get("param"));                                 // A6
            case "sign_in/getUser":
                return ok(userList(bearer(authorization)));                   // A7
            case "sign_in/confirm":
                return confirm(p.get("param"), p.get("token"));               // A8
            case "sign_in/scan":
                return scan(p.get("param"));                                  // A8
            case "category/top":
                return ok(data.get("categories"));                            // A9
            case "recommend/top":
                return ok(recommendTop());                                    // A10
            case "recommend/popular":
                return ok(popular());                                         // A11
            case "recommend/hotSearch":
                return ok(simple(top(vods(v -> true), "vod_hits", 10)));      // A12
            case "recommend/viaCid":
                return ok(recommendByCategory(p.get("c_id")));                // A13
            case "recommend/yourLike":
                return ok(yourLike(p.get("c_id")));                           // A14
            case "vod/viaCid":
                return ok(groupsByType(p.get("c_id")));                       // A15
            case "vod/viaCname":
                return ok(simple(page(vods(v -> has(v, "vod_type", p.get("c_name"))),
                        p.get("page"), 0)));                                   // A16
            case "rank/":
                return ok(rank());                                            // A17
            case "vod/detail":
                return detail(p.get("id"));                                   // A18
            case "vod/search":
                return ok(simple(search(p.get("keyword"))));                  // A19
            case "vod/filter":
                return ok(simple(filterVods(p)));                             // A20
            default:
                return envelope(404, "unknown call m=" + p.get("m") + " a=" + a, JsonNull.INSTANCE);
        }
    }

    // ---------------------------------------------------------------- vod lists

    private List<JsonObject> vods(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("vods")) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private List<JsonObject> categories() {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray("categories").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject vod(String id) {
        List<JsonObject> found = vods(v -> str(v, "vod_id").equals(id == null ? "" : id.trim()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The vods flagged vod_recommend "1", or the first six when none is flagged. */
    private JsonArray recommendTop() {
        List<JsonObject> flagged = vods(v -> "1".equals(str(v, "vod_recommend")));
        List<JsonObject> all = vods(v -> true);
        return simple(flagged.isEmpty() ? all.subList(0, Math.min(6, all.size())) : flagged);
    }

    /** One group per category (c_id = list_id, c_name = list_name), its vods by hits. */
    private JsonArray popular() {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories()) {
            String cid = str(c, "list_id");
            out.add(group(cid, str(c, "list_name"), top(vods(v -> cid.equals(str(v, "vod_cid"))), "vod_hits", 12)));
        }
        return out;
    }

    /** The category's vods, the flagged ones first, then by hits. */
    private JsonArray recommendByCategory(String cid) {
        List<JsonObject> list = top(vods(v -> str(v, "vod_cid").equals(cid)), "vod_hits", Integer.MAX_VALUE);
        list.sort(Comparator.comparing(v -> !"1".equals(str(v, "vod_recommend"))));
        return simple(list.subList(0, Math.min(10, list.size())));
    }

    /** c_id carries a vod id: the other vods of that vod's category, by hits. */
    private JsonArray yourLike(String vodId) {
        JsonObject vod = vod(vodId);
        if (vod == null) {
            return new JsonArray();
        }
        String cid = str(vod, "vod_cid");
        return simple(top(vods(v -> cid.equals(str(v, "vod_cid")) && v != vod), "vod_hits", 10));
    }

    /** The category's vods grouped by vod_type, in the order of the category's type list. */
    private JsonArray groupsByType(String cid) {
        Map<String, List<JsonObject>> byType = new LinkedHashMap<>();
        for (JsonObject c : categories()) {
            if (str(c, "list_id").equals(cid)) {
                JsonObject extend = JsonParser.parseString(str(c, "list_extend")).getAsJsonObject();
                for (String type : str(extend, "type").split(",")) {
                    byType.put(type.trim(), new ArrayList<>());
                }
            }
        }
        for (JsonObject v : vods(v -> str(v, "vod_cid").equals(cid))) {
            byType.computeIfAbsent(str(v, "vod_type"), k -> new ArrayList<>()).add(v);
        }
        JsonArray out = new JsonArray();
        byType.forEach((type, list) -> {
            if (!list.isEmpty()) {
                out.add(group(cid, type, list));
            }
        });
        return out;
    }

    /** One group per category, its vods by score; c_name holds 全部 so the "more" tile filters the whole category. */
    private JsonArray rank() {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories()) {
            String cid = str(c, "list_id");
            out.add(group(cid, "全部" + str(c, "list_name"),
                    top(vods(v -> cid.equals(str(v, "vod_cid"))), "vod_douban_score", 10)));
        }
        return out;
    }

    /** Vods whose pinyin initials (or name) hold the letters typed; those starting with them come first. */
    private List<JsonObject> search(String keyword) {
        String kw = keyword == null ? "" : keyword.trim().toLowerCase();
        if (kw.isEmpty()) {
            return new ArrayList<>();
        }
        List<JsonObject> list = vods(v -> str(v, "initials").contains(kw) || str(v, "vod_name").contains(kw));
        list.sort(Comparator.comparing(v -> !str(v, "initials").startsWith(kw)));
        return list;
    }

    /**
     * A20: blank or missing parts don't filter; vod_ids (ids the app already has) are left out, and the
     * page offset counts them as already sent, so "page 2 with the ids of page 1" and "page 2" agree.
     */
    private List<JsonObject> filterVods(Map<String, String> p) {
        List<JsonObject> list = vods(v -> matches(v, "vod_cid", p.get("c_id")) && matches(v, "vod_type", p.get("vod_type"))
                && matches(v, "vod_area", p.get("vod_area")) && matches(v, "vod_year", p.get("vod_year")));
        Set<String> sent = new HashSet<>(Arrays.asList(p.getOrDefault("vod_ids", "").replace(" ", "").split(",")));
        int before = list.size();
        list.removeIf(v -> sent.contains(str(v, "vod_id")));
        return page(list, p.get("page"), before - list.size());
    }

    private static boolean matches(JsonObject v, String field, String wanted) {
        return wanted == null || wanted.trim().isEmpty() || has(v, field, wanted.trim());
    }

    private static boolean has(JsonObject v, String field, String value) {
        return value != null && Arrays.asList(str(v, field).split(",")).contains(value);
    }

    private static List<JsonObject> page(List<JsonObject> list, String page, int alreadySent) {
        int n = Math.max(1, toInt(page, 1));
        int from = Math.max(0, (n - 1) * PAGE_SIZE - alreadySent);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    /** The first max vods, sorted by a numeric field, highest first. */
    private static List<JsonObject> top(List<JsonObject> list, String field, int max) {
        list.sort(Comparator.comparingDouble((JsonObject v) -> toDouble(str(v, field))).reversed());
        return new ArrayList<>(list.subList(0, Math.min(max, list.size())));
    }

    private JsonObject group(String cid, String name, List<JsonObject> vods) {
        JsonObject g = new JsonObject();
        g.addProperty("c_id", toInt(cid, 0));
        g.addProperty("c_name", name);
        g.add("vods", simple(vods));
        return g;
    }

    /** Vods in the VodSimple shape: vod_id and every String field, nothing else. */
    private static JsonArray simple(List<JsonObject> vods) {
        JsonArray out = new JsonArray();
        for (JsonObject v : vods) {
            JsonObject s = new JsonObject();
            s.addProperty("vod_id", toInt(str(v, "vod_id"), 0));
            for (String f : SIMPLE_FIELDS) {
                s.addProperty(f, str(v, f));
            }
            out.add(s);
        }
        return out;
    }

    /** A18: the whole vod with every VodDetail field present; an unknown id gives code 404. */
    private JsonObject detail(String id) {
        JsonObject vod = vod(id);
        if (vod == null) {
            return envelope(404, "vod " + id + " not found", JsonNull.INSTANCE);
        }
        JsonObject d = vod.deepCopy();
        for (String f : DETAIL_FIELDS) {
            if (!d.has(f)) {
                d.addProperty(f, "");
            }
        }
        return ok(d);
    }

    // ---------------------------------------------------------------- sign-in stand-in

    private JsonObject register(String flag) {
        if (flag == null || flag.isEmpty()) {
            return envelope(400, "param (device flag) missing", JsonNull.INSTANCE);
        }
        devices.put(flag, "");
        JsonObject user = new JsonObject();
        user.addProperty("id", 0);
        user.addProperty("user_device", flag);
        return ok(user);
    }

    private JsonObject token(String flag) {
        String token = flag == null ? "" : devices.getOrDefault(flag, "");
        JsonObject t = new JsonObject();
        t.addProperty("status", token.isEmpty() ? "0" : "1");
        t.add("user", userList(token));
        return ok(t);
    }

    private JsonObject confirm(String flag, String token) {
        JsonArray users = userList(token);
        if (flag == null || flag.isEmpty() || users.size() == 0) {
            return envelope(404, "unknown device flag or user token", JsonNull.INSTANCE);
        }
        devices.put(flag, token);
        return ok(users.get(0));
    }

    private JsonObject scan(String flag) {
        JsonArray users = userList(flag == null ? "" : devices.getOrDefault(flag, ""));
        return users.size() == 0 ? envelope(404, "not confirmed yet", JsonNull.INSTANCE) : ok(users.get(0));
    }

    private JsonArray userList(String token) {
        return filter(data.getAsJsonArray("users"), u -> token != null && !token.isEmpty() && token.equals(str(u, "user_token")));
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
    }

    // ---------------------------------------------------------------- media

    /** An HLS playlist of 10 s segments; "ad-*" names last 15 s, chapters 90-120 s (from the name). */
    private static String playlist(String name) {
        int total = name.startsWith("ad-") ? 15 : 90 + Math.floorMod(name.hashCode(), 31);
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0, left = total; left > 0; i++, left -= SEGMENT_SECONDS) {
            sb.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, left)).append(".0,\nseg/").append(name)
                    .append('-').append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Two MPEG-TS null packets: enough bytes to stand for a segment. */
    private static byte[] tsSegment() {
        byte[] b = new byte[376];
        Arrays.fill(b, (byte) 0xFF);
        for (int i = 0; i < b.length; i += 188) {
            b[i] = 0x47;
            b[i + 1] = 0x1F;
            b[i + 2] = (byte) 0xFF;
            b[i + 3] = 0x10;
        }
        return b;
    }

    /** The jiekou resolver: ?url=<base>page/NAME.html answers {code:200, url:<base>video/NAME.m3u8}. */
    private JsonObject resolve(String url) {
        Matcher m = Pattern.compile(".*/page/([^/?]+)\\.html$").matcher(url == null ? "" : url);
        JsonObject out = new JsonObject();
        out.addProperty("code", m.matches() ? 200 : 404);
        out.addProperty("url", m.matches() ? "{base}video/" + m.group(1) + ".m3u8" : "");
        return out;
    }

    /** The "new version" file named by up_url: 4 KB of fixed bytes. */
    private static byte[] upgradeFile() {
        byte[] b = new byte[4096];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (i * 31 + 7);
        }
        b[0] = 'P';
        b[1] = 'K';
        return b;
    }

    private static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement payload) {
        return envelope(200, "success", payload);
    }

    private static JsonObject envelope(int code, String msg, JsonElement payload) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return env;
    }

    private static JsonArray filter(JsonArray array, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        array.forEach(e -> {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        });
        return out;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return out;
    }

    /** The parts of a multipart/form-data body (or the fields of a url-encoded one). */
    private static Map<String, String> parseBody(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/") || !boundary.find()) {
            return parseQuery(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        Map<String, String> out = new HashMap<>();
        Pattern name = Pattern.compile("(?i)content-disposition:[^\\r\\n]*\\bname=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher n = name.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (n.find()) {
                String value = part.substring(headerEnd + 4);
                value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                out.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, JsonObject body) throws IOException {
        String json = gson.toJson(body).replace("{base}", base);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
