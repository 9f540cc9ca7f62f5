// Replacement for the app's server, which can't be had: answers every endpoint of both Retrofit interfaces from data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server, which can't be had. It answers every endpoint of
 * biz.api.ApiService and common.net.server.ApiService in the {code, msg, result, time} shape from
 * its data file (stubs/server/data.json, or the system property "server.data"). visitorLogin
 * issues a token that every other call must carry in the "token" header (else code 1008).
 * Uploads and feedback are kept under "server.dir" (default: the temp dir). Images the data names
 * ("/img/name.png") are plain placeholders drawn here, and the pages banners and coupons link to
 * ("/page/...") show their item; paths starting with "/" go out as URLs on the address the client used.
 * Start: mvn -q compile exec:java [-Dexec.args=PORT, default 8080]; the app then needs
 * -Dserver.url=http://HOST:PORT/ (RetrofitClient.getBaseUrl). Tests call start(0).
 */
public class AppServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Path dir;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    private AppServer(JsonObject data, Path dir) {
        this.data = data;
        this.dir = dir;
    }

    /** Starts the server on port (0 = a free one) and returns its base URL, e.g. "http://127.0.0.1:8080/". */
    public static String start(int port) throws IOException {
        Path file = Paths.get(System.getProperty("server.data", "stubs/server/data.json"));
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        Path dir = Paths.get(System.getProperty("server.dir", System.getProperty("java.io.tmpdir") + "/widget-server"));
        AppServer app = new AppServer(data, dir);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", app::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("App server at " + url + " (run the app with -Dserver.url=" + url + ")");
    }

    /** A request answered with a code other than 200. */
    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", png(path, ex.getRequestURI().getRawQuery()));
                return;
            }
            if (path.startsWith("files/")) {
                Path f = dir.resolve(path).normalize();
                if (!f.startsWith(dir.resolve("files")) || !Files.isRegularFile(f)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(f));
                }
                return;
            }
            if (path.startsWith("page/")) {
                String html = page(path, params(ex.getRequestURI().getRawQuery()));
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body><h3>页面不存在</h3></body></html>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, List<String>> p = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> p.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            }
            JsonElement result;
            if (path.equals("index/user/user/visitorlogin")) {
                result = login();
            } else if (!tokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("token")))) {
                throw new Failure(1008, "登录已失效，请重新登录");
            } else {
                result = answer(path, p, type, body);
            }
            reply(ex, 200, "success", absolute(result, "http://" + ex.getRequestHeaders().getFirst("Host")));
        } catch (Failure f) {
            reply(ex, f.code, f.getMessage(), null);
        } catch (IllegalArgumentException e) {
            reply(ex, 400, "参数错误", null);
        }
    }

    private JsonElement answer(String path, Map<String, List<String>> p, String type, byte[] body) throws IOException {
        switch (path) {
            case "index/widget/index/getlist":
                return page(widgets(p), p);
            case "index/widget/index/getdetail":
                String sn = one(p, "widget_sn");
                return widgets(new HashMap<>()).stream().filter(w -> w.get("widget_sn").getAsString().equals(sn)).findFirst()
                        .orElseThrow(() -> new Failure(404, "组件不存在"));
            case "index/widget/index/getlistbycategory":
                JsonArray rows = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    JsonObject row = c.getAsJsonObject().deepCopy();
                    row.addProperty("type", 1);
                    row.add("widget_list", GSON.toJsonTree(widgets(Map.of("cateid", List.of(row.get("cateid").getAsString())))));
                    rows.add(row);
                }
                return rows;
            case "index/widget/coupon/getlist":
                return page(list("coupons", x -> true), p);
            case "index/hotsword/index/getlist":
                return page(list("hot_words", w -> w.get("hotsword_cate").getAsString().equals(one(p, "hotsword_cate"))), p);
            case "index/widget/weather/gethotcity":
                JsonArray hot = new JsonArray();
                list("cities", c -> c.get("hot").getAsBoolean()).forEach(c -> hot.add(c.get("city")));
                return hot;
            case "index/banner/getlist":
                return page(list("banners", x -> true), p);
            case "index/widget/gallery/getgallerycategory":
                return page(list("gallery_categories", c -> one(p, "category_name").isEmpty()
                        || c.get("category_name").getAsString().contains(one(p, "category_name"))), p);
            case "index/widget/gallery/getlist":
                return page(list("gallery", g -> one(p, "gallery_category_id").isEmpty()
                        || g.get("category_id").getAsString().equals(one(p, "gallery_category_id"))), p);
            case "index/index/getinitcheckconfig":
                JsonObject version = new JsonObject();
                version.add("update_version_config", data.get("version"));
                return version;
            case "index/user/feedback/savedata":
                return feedback(p);
            case "index/index/uploadimage":
                return upload(type, body);
            case "index/widget/weather/getweather":
                return weather(one(p, "location"));
            case "index/widget/weather/searchcity":
                JsonArray found = new JsonArray();
                String keyword = one(p, "keyword");
                for (JsonObject c : list("cities", x -> true)) {
                    for (JsonElement d : c.getAsJsonArray("districts")) {
                        String value = c.get("city").getAsString() + " " + c.get("province").getAsString() + " " + d.getAsString();
                        if (!keyword.isEmpty() && value.contains(keyword)) {
                            JsonObject area = new JsonObject();
                            area.addProperty("key", c.get("city").getAsString() + "/" + d.getAsString());
                            area.addProperty("value", value);
                            found.add(area);
                        }
                    }
                }
                return found;
            case "index/widget/constellation/getfortune":
                JsonElement luck = data.getAsJsonObject("luck").get(one(p, "sign"));
                if (luck == null) {
                    throw new Failure(404, "未知星座");
                }
                JsonObject fortune = new JsonObject();
                fortune.add("today", luck);
                return fortune;
            case "index/widget/healthcode/getlist":
                return page(list("health_codes", x -> true), p);
            case "index/widget/words/getcategory":
                return data.get("word_categories");
            case "index/widget/words/getlist":
                return page(list("words", w -> one(p, "cate_id").isEmpty() || w.get("words_cate_id").getAsString().equals(one(p, "cate_id"))), p);
            default:
                throw new Failure(404, "接口不存在: " + path);
        }
    }

    /** A visitor: a new token, the only field of the user that the app reads. */
    private JsonElement login() {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        return user;
    }

    /** The widgets the query keys select, each filled out with its category, size text, colours and images. */
    private List<JsonObject> widgets(Map<String, List<String>> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list("widgets", x -> true)) {
            if (!one(p, "cateid").isEmpty() && !w.get("widget_category_id").getAsString().equals(one(p, "cateid"))
                    || one(p, "is_hots").equals("1") && w.get("is_hots").getAsInt() != 1
                    || one(p, "is_new").equals("1") && w.get("is_new").getAsInt() != 1
                    || !one(p, "widget_size").isEmpty() && !w.get("widget_size").getAsString().equals(one(p, "widget_size"))
                    || !w.get("widget_name").getAsString().contains(one(p, "widget_name"))) {
                continue;
            }
            JsonObject full = w.deepCopy();
            int sn = w.get("widget_sn").getAsInt();
            JsonObject cate = list("categories", c -> c.get("cateid").equals(w.get("widget_category_id"))).get(0);
            full.add("category", cate);
            full.add("widget_category_name", cate.get("cate_name"));
            full.addProperty("widget_size_text", w.get("widget_size").getAsInt() == 1 ? "小号" : "中号");
            full.addProperty("widget_preview_image", "/img/widget_" + sn + "_preview.png");
            full.addProperty("widget_background_image", "/img/widget_" + sn + "_background.png");
            full.addProperty("material_image", "/img/widget_" + sn + "_material.png");
            full.addProperty("word_topic_preview_image", "/img/widget_" + sn + "_topic.png");
            if (!full.has("words_color")) {
                full.add("words_color", data.get("words_color"));
            }
            out.add(full);
        }
        return out;
    }

    private JsonElement feedback(Map<String, List<String>> p) throws IOException {
        if (one(p, "desc").trim().isEmpty()) {
            throw new Failure(400, "请填写问题描述");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", UUID.randomUUID().toString());
        entry.addProperty("desc", one(p, "desc"));
        entry.addProperty("contact", one(p, "contact"));
        entry.add("images", GSON.toJsonTree(p.getOrDefault("images[]", List.of())));
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        Files.createDirectories(dir);
        Files.write(dir.resolve("feedback.jsonl"), (GSON.toJson(entry) + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return new JsonPrimitive("反馈已提交，编号 " + entry.get("id").getAsString());
    }

    /** Keeps the multipart part "file" under files/upload/ and answers its URL. */
    private JsonElement upload(String type, byte[] body) throws IOException {
        if (type == null || !type.contains("boundary=")) {
            throw new Failure(400, "请上传图片");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) {
                continue;
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String original = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String name = UUID.randomUUID().toString().substring(0, 8) + "_" + original.replaceAll("[^A-Za-z0-9._-]", "_");
            Path f = dir.resolve("files/upload").resolve(name);
            Files.createDirectories(f.getParent());
            Files.write(f, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject photo = new JsonObject();
            photo.addProperty("res", "success");
            photo.addProperty("src", "/files/upload/" + name);
            photo.addProperty("filename", original);
            return photo;
        }
        throw new Failure(400, "请上传图片");
    }

    /** Weather of the city that has location as its name or one of its districts, from now on (hourly) and from today (daily). */
    private JsonElement weather(String location) {
        List<JsonObject> cities = list("cities", c -> c.get("city").getAsString().equals(location)
                || c.getAsJsonArray("districts").contains(new JsonPrimitive(location)));
        if (location.isEmpty() || cities.isEmpty()) {
            throw new Failure(404, "未找到该城市的天气");
        }
        JsonObject base = cities.get(0).getAsJsonObject("weather");
        JsonArray kinds = data.getAsJsonArray("weather_kinds");
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        int high = base.get("high").getAsInt();
        int low = base.get("low").getAsInt();
        JsonObject today = kinds.get(day % kinds.size()).getAsJsonObject();

        JsonObject now = new JsonObject();
        now.addProperty("location_name", location);
        now.add("weather_code", today.get("code"));
        now.add("code", today.get("code"));
        now.add("text", today.get("text"));
        now.add("temperature", base.get("temperature"));
        now.addProperty("image", "/img/weather_" + today.get("code").getAsString() + ".png");

        JsonArray hourly = new JsonArray();
        Calendar hour = (Calendar) cal.clone();
        for (int i = 0; i < 24; i++) {
            int h = hour.get(Calendar.HOUR_OF_DAY);
            JsonObject kind = kinds.get(hour.get(Calendar.DAY_OF_YEAR) % kinds.size()).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("time", String.format("%02d:00", h));
            item.add("code", kind.get("code"));
            item.addProperty("temperature", String.valueOf(high - (high - low) * Math.min(Math.abs(h - 14), 10) / 10));
            item.addProperty("image", "/img/weather_" + kind.get("code").getAsString() + ".png");
            hourly.add(item);
            hour.add(Calendar.HOUR_OF_DAY, 1);
        }

        JsonArray daily = new JsonArray();
        Calendar date = (Calendar) cal.clone();
        for (int i = 0; i < 7; i++) {
            JsonObject kind = kinds.get((day + i) % kinds.size()).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("date", new SimpleDateFormat("MM/dd").format(date.getTime()));
            item.add("weather_code", kind.get("code"));
            item.addProperty("temperature_high", String.valueOf(high + i % 3 - 1));
            item.addProperty("temperature_low", String.valueOf(low + i % 2));
            item.addProperty("weather_image", "/img/weather_" + kind.get("code").getAsString() + ".png");
            daily.add(item);
            date.add(Calendar.DAY_OF_MONTH, 1);
        }

        JsonObject total = new JsonObject();
        total.add("now", now);
        total.add("hourly", hourly);
        total.add("daily", daily);
        return total;
    }

    /** The web page a banner (page/widget?id=widget_sn) or a coupon (page/coupon?sn=coupon_sn) links to; null if none. */
    private String page(String path, Map<String, List<String>> p) {
        List<JsonObject> found = path.equals("page/widget") ? widgets(Map.of()).stream()
                .filter(w -> w.get("widget_sn").getAsString().equals(one(p, "id"))).toList()
                : list("coupons", c -> path.equals("page/coupon") && c.get("coupon_sn").getAsString().equals(one(p, "sn")));
        if (found.isEmpty()) {
            return null;
        }
        JsonObject item = found.get(0);
        return item.has("widget_sn")
                ? "<html><body><h3>" + item.get("widget_name").getAsString() + "</h3><p>" + item.get("widget_category_name").getAsString()
                + " · " + item.get("widget_size_text").getAsString() + "</p><img src=\"" + item.get("widget_preview_image").getAsString() + "\"></body></html>"
                : "<html><body><h3>" + item.get("fullname").getAsString() + "</h3><p>" + item.get("desc").getAsString()
                + "</p><p>券码 " + item.get("coupon_sn").getAsString() + "</p></body></html>";
    }

    /** One page (keys page, from 1, and limit) of items with the page counts beside it. */
    private static JsonObject page(List<JsonObject> items, Map<String, List<String>> p) {
        int pageNo = one(p, "page").isEmpty() ? 1 : Integer.parseInt(one(p, "page"));
        int limit = one(p, "limit").isEmpty() ? 10 : Integer.parseInt(one(p, "limit"));
        if (pageNo < 1 || limit < 1) {
            throw new Failure(400, "参数错误");
        }
        int from = Math.min(items.size(), (pageNo - 1) * limit);
        JsonObject page = new JsonObject();
        page.add("data", GSON.toJsonTree(items.subList(from, Math.min(items.size(), from + limit))));
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", limit);
        page.addProperty("totalCount", items.size());
        page.addProperty("totalPage", (items.size() + limit - 1) / limit);
        return page;
    }

    private List<JsonObject> list(String key, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String one(Map<String, List<String>> p, String key) {
        List<String> v = p.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> p = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                p.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), x -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return p;
    }

    /** Turns every string that starts with "/" into a URL on host. */
    private static JsonElement absolute(JsonElement e, String host) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(host + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(absolute(x, host)));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> out.add(x.getKey(), absolute(x.getValue(), host)));
            return out;
        }
        return e;
    }

    /** A placeholder image: one solid colour taken from the name, sized by the query keys w and h (default 300). */
    private static byte[] png(String name, String rawQuery) throws IOException {
        Map<String, List<String>> p = params(rawQuery);
        int w = one(p, "w").isEmpty() ? 300 : Integer.parseInt(one(p, "w"));
        int h = one(p, "h").isEmpty() ? 300 : Integer.parseInt(one(p, "h"));
        BufferedImage image = new BufferedImage(Math.min(w, 2000), Math.min(h, 2000), BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("result", result);
        body.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
