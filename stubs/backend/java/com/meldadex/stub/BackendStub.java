/*
 * Stand-in for the app's backend server and for the YouTube Data API (channels, activities).
 * A small HTTP server on 127.0.0.1 that keeps all its state in memory and computes every answer
 * from the requests it gets; the fixed data (countries, app types, colour theme, coupons, taken
 * host names, YouTube channels) comes from the JSON files in stubs/backend/data.
 * App API at baseUrl(), YouTube API at youtubeUrl() (= baseUrl() + "youtube/v3/").
 */
package com.meldadex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BackendStub {

    private static final Gson GSON = new Gson();
    private static final String SITE_DOMAIN = ".sites.example";
    private static final String THUMBNAIL_URL = "http://img.example/vi/%s/default.jpg";

    /** A registered user, keyed by email. */
    static class User {
        String id, email, name, photoUrl, loginType, countryId, appId;
    }

    /** An app record: made by the website creation or by createApp, whichever comes first. */
    static class App {
        String id, userId, websiteId, websiteName, websiteUrl, name, categoryId, coupon;
        String state = "incomplete", paymentStatus = "", packageName = "", aboutUs = "", contactNumber = "";
        boolean created, live;
        final Map<String, String> data = new LinkedHashMap<>();
        final List<String> posts = new ArrayList<>();
    }

    private final HttpServer server;
    private final JsonArray countries, appTypes, coupons, channels;
    private final JsonObject colors;
    private final Set<String> takenHosts = new HashSet<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, App> apps = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1, nextAppId = 1, nextWebsiteId = 1;

    private BackendStub(int port, File dataDir) throws IOException {
        countries = read(dataDir, "countries.json").getAsJsonArray();
        appTypes = read(dataDir, "app_types.json").getAsJsonArray();
        coupons = read(dataDir, "coupons.json").getAsJsonArray();
        channels = read(dataDir, "youtube.json").getAsJsonArray();
        colors = read(dataDir, "colors.json").getAsJsonObject();
        for (JsonElement host : read(dataDir, "taken_hosts.json").getAsJsonArray()) {
            takenHosts.add(host.getAsString().toLowerCase(Locale.ROOT));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port (0 = any free port), reading the data files. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port, dataDir());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String youtubeUrl() {
        return baseUrl() + "youtube/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP made for this mobile number (what the SMS would have carried), or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("App API:     " + stub.baseUrl());
        System.out.println("YouTube API: " + stub.youtubeUrl());
        System.out.println("Point the app at it with: -Dmeldadex.api.url=" + stub.baseUrl()
                + " -Dmeldadex.youtube.url=" + stub.youtubeUrl());
        // The server's dispatcher thread keeps the JVM running until it is killed.
    }

    // ---------------------------------------------------------------- data files

    private static File dataDir() {
        String property = System.getProperty("meldadex.stub.data");
        if (property != null) return new File(property);
        File relative = new File("stubs/backend/data");
        if (relative.isDirectory()) return relative;
        try { // e.g. target/test-classes -> walk up to the project root
            File dir = new File(BackendStub.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File candidate = new File(dir, "stubs/backend/data");
                if (candidate.isDirectory()) return candidate;
            }
        } catch (Exception ignored) {
            // fall through to the relative path, whose absence the reader reports
        }
        return relative;
    }

    private static JsonElement read(File dir, String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonElement.class);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                reply = route(path, form, exchange);
            }
            if (reply == null) {
                status = 404;
                reply = failure();
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = failure();
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> form = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Returns the reply for a known path, or null for an unknown one (404). */
    private JsonObject route(String path, Map<String, String> form, HttpExchange exchange) {
        // HttpExchange headers are looked up case-insensitively.
        User user = usersById.get(exchange.getRequestHeaders().getFirst("userid"));
        App app = apps.get(exchange.getRequestHeaders().getFirst("appid"));
        switch (path) {
            case "loginUser-v2": return login(form);
            case "getCountries": return success("data", countries);
            case "addCountryToUser": return addCountry(form);
            case "colorSet": return success("data", colors);
            case "appCategories": return success("data", appTypes);
            case "website": return website(user, form.get("website"));
            case "createApp": return createApp(user, form.get("appName"), form.get("category_id"));
            case "applyCoupon": return applyCoupon(app, form.get("coupon"));
            case "capturePayment":
            case "capturePaymentTest": return capture(app, !isEmpty(form.get("razorpay_payment_id")));
            case "captureFreePayment": return capture(app, app != null && price(app) != null && price(app) == 0);
            case "checkAppStatus": return checkAppStatus(app);
            case "setAppData": return setAppData(app, form);
            case "appData": return appData(app, form.get("about_us"), form.get("contact_number"));
            case "addPost": return addPost(app, form.get("text"));
            case "resendOtp": return resendOtp(form.get("mobile"));
            case "verifyOtp": return reply(!isEmpty(form.get("mobile")) && !isEmpty(form.get("otp"))
                    && form.get("otp").equals(otps.get(form.get("mobile"))));
            // Unlike the YouTube Data API, whose channels.list answers forUsername with channel
            // resources, this stub answers channels with the channel's videos as items, and each
            // item's id is a video ID.
            case "youtube/v3/channels": return videos("user_name", form.get("forUsername"), form.get("maxResults"));
            // The real activities.list returns activity resources whose id is an activity ID and
            // whose uploaded video ID sits in contentDetails; here each item's id is the video ID
            // itself and no item has contentDetails.
            case "youtube/v3/activities": return videos("channel_id", form.get("channelId"), form.get("maxResults"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- app server endpoints

    private JsonObject login(Map<String, String> form) {
        String email = form.get("email");
        if (isEmpty(email)) return failure();
        User user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextUserId++);
            user.email = email.toLowerCase(Locale.ROOT);
            usersByEmail.put(user.email, user);
            usersById.put(user.id, user);
        }
        user.name = form.get("name");
        user.photoUrl = form.get("photo_url");
        user.loginType = form.get("loginType");
        App app = apps.get(user.appId);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("website_status", app != null && app.websiteUrl != null);
        data.addProperty("app_status", app != null && app.created);
        data.addProperty("website", app == null ? null : app.websiteUrl);
        data.addProperty("app_id", user.appId);
        data.addProperty("package_name", app == null ? "" : app.packageName);
        data.addProperty("app_state", app == null ? "incomplete" : app.state);
        data.addProperty("payment_status", app == null ? "" : app.paymentStatus);
        data.addProperty("app_live", app != null && app.live);
        return success("data", data);
    }

    private JsonObject addCountry(Map<String, String> form) {
        User user = usersById.get(form.get("user_id"));
        String countryId = form.get("country_id");
        if (user == null || find(countries, "country_id", countryId) == null) return failure();
        user.countryId = countryId;
        return reply(true);
    }

    private JsonObject website(User user, String hostName) {
        if (user == null) return message(false, "Unknown user");
        if (isEmpty(hostName) || !hostName.matches("[A-Za-z0-9]+")) {
            return message(false, "Host name must contain letters and digits only");
        }
        App own = apps.get(user.appId);
        if (own != null && own.websiteUrl != null) {
            return websiteReply(message(false, "You already have a website"), own);
        }
        String name = hostName.toLowerCase(Locale.ROOT);
        if (!isHostFree(name)) {
            JsonObject reply = message(false, "Subdomain unavailable");
            JsonArray suggestions = new JsonArray();
            for (String candidate : new String[]{name + "1", name + "2", "my" + name, name + "123",
                    name + "online", name + "hub", name + "web"}) {
                if (suggestions.size() < 4 && isHostFree(candidate)) suggestions.add(candidate);
            }
            reply.add("suggestions", suggestions);
            return reply;
        }
        App app = own != null ? own : newApp(user);
        app.websiteId = String.valueOf(nextWebsiteId++);
        app.websiteName = name;
        app.websiteUrl = "http://" + name + SITE_DOMAIN;
        return websiteReply(message(true, "website created"), app);
    }

    private boolean isHostFree(String name) {
        if (takenHosts.contains(name)) return false;
        for (App app : apps.values()) {
            if (name.equals(app.websiteName)) return false;
        }
        return true;
    }

    private static JsonObject websiteReply(JsonObject reply, App app) {
        reply.addProperty("app_id", app.id);
        reply.addProperty("website_id", app.websiteId);
        reply.addProperty("website_url", app.websiteUrl);
        reply.add("suggestions", new JsonArray());
        return reply;
    }

    private App newApp(User user) {
        App app = new App();
        app.id = String.valueOf(nextAppId++);
        app.userId = user.id;
        apps.put(app.id, app);
        user.appId = app.id;
        return app;
    }

    private JsonObject createApp(User user, String appName, String categoryId) {
        if (user == null || isEmpty(appName) || find(appTypes, "id", categoryId) == null) return failure();
        App app = apps.containsKey(user.appId) ? apps.get(user.appId) : newApp(user);
        boolean paid = "paid".equals(app.paymentStatus);
        if (!paid) { // a paid app keeps its name, type and state, and the call fails
            app.name = appName.trim();
            app.categoryId = categoryId;
            app.coupon = null;
            app.created = true;
            app.state = "pending";
            app.paymentStatus = "unpaid";
            app.packageName = "";
            app.live = false;
        }
        JsonObject reply = appReply(reply(!paid), app);
        reply.addProperty("app_id", app.id);
        reply.addProperty("app_name", app.name);
        return reply;
    }

    /** The app's price after its applied coupon, never below 0; null when it has no app type yet. */
    private Double price(App app) {
        JsonObject type = find(appTypes, "id", app.categoryId);
        if (type == null) return null;
        double amount = type.get("amount").getAsDouble();
        JsonObject coupon = find(coupons, "code", app.coupon);
        if (coupon != null && coupon.has("percent_off")) amount -= amount * coupon.get("percent_off").getAsDouble() / 100;
        if (coupon != null && coupon.has("amount_off")) amount -= coupon.get("amount_off").getAsDouble();
        return Math.max(0, amount);
    }

    private JsonObject applyCoupon(App app, String code) {
        JsonObject coupon = find(coupons, "code", code);
        if (app == null || coupon == null || find(appTypes, "id", app.categoryId) == null) return failure();
        app.coupon = coupon.get("code").getAsString();
        double price = price(app);
        JsonObject reply = reply(true);
        if (price == Math.rint(price)) reply.addProperty("discounted_price", (long) price);
        else reply.addProperty("discounted_price", Math.round(price * 100) / 100.0);
        return reply;
    }

    private JsonObject capture(App app, boolean accepted) {
        if (app == null || !accepted) return failure();
        String base = app.name == null ? "app" + app.id : app.name;
        app.state = "complete";
        app.paymentStatus = "paid";
        app.packageName = "com.meldadex." + base.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        app.live = false;
        return appReply(reply(true), app);
    }

    private static JsonObject appReply(JsonObject reply, App app) {
        reply.addProperty("app_state", app.state);
        reply.addProperty("payment_status", app.paymentStatus);
        reply.addProperty("package_name", app.packageName);
        reply.addProperty("app_live", app.live);
        return reply;
    }

    private JsonObject checkAppStatus(App app) {
        if (app == null) return failure();
        JsonObject reply = reply(true);
        reply.addProperty("status", app.state);
        reply.addProperty("payment_status", app.paymentStatus);
        reply.addProperty("app_live", app.live);
        return reply;
    }

    private JsonObject setAppData(App app, Map<String, String> form) {
        if (app == null) return failure();
        app.data.putAll(form);
        return reply(true);
    }

    private JsonObject appData(App app, String aboutUs, String contactNumber) {
        if (app == null) return failure();
        // An empty field leaves the stored value (the app sends the description before the number).
        if (!isEmpty(aboutUs)) app.aboutUs = aboutUs;
        if (!isEmpty(contactNumber)) app.contactNumber = contactNumber;
        JsonObject reply = message(true, "Data updated");
        reply.addProperty("about_us", app.aboutUs);
        reply.addProperty("contact_number", app.contactNumber);
        reply.addProperty("icon", "");
        return reply;
    }

    private JsonObject addPost(App app, String text) {
        if (app == null || isEmpty(text) || text.trim().isEmpty()) return message(false, "Post not added");
        app.posts.add(text);
        return message(true, "Post added");
    }

    private JsonObject resendOtp(String mobile) {
        if (isEmpty(mobile)) return failure();
        String code = String.valueOf(1000 + random.nextInt(9000));
        otps.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code); // stands for the SMS
        return reply(true);
    }

    // ---------------------------------------------------------------- YouTube Data API

    private JsonObject videos(String key, String value, String maxResults) {
        // This stub checks no API key or OAuth token, while the YouTube Data API refuses a request
        // without one; its replies also carry only items, without the kind, etag and pageInfo
        // fields the real API returns.
        int max = 5;
        try {
            if (maxResults != null) max = Math.max(0, Math.min(50, Integer.parseInt(maxResults.trim())));
        } catch (NumberFormatException ignored) {
            // keep the default, as the real API does for a missing value
        }
        JsonArray items = new JsonArray();
        JsonObject channel = find(channels, key, value);
        if (channel != null) {
            for (JsonElement element : channel.getAsJsonArray("videos")) {
                if (items.size() >= max) break;
                JsonObject video = element.getAsJsonObject();
                String id = video.get("id").getAsString();
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("url", String.format(THUMBNAIL_URL, id));
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("default", thumbnail);
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", video.get("title").getAsString());
                snippet.addProperty("channelId", channel.get("channel_id").getAsString());
                snippet.addProperty("channelTitle", channel.get("title").getAsString());
                snippet.add("thumbnails", thumbnails);
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    /** The object of the array whose key equals the value (ignoring case), or null. */
    private static JsonObject find(JsonArray array, String key, String value) {
        if (isEmpty(value)) return null;
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equalsIgnoreCase(value.trim())) return object;
        }
        return null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static JsonObject reply(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        return reply;
    }

    private static JsonObject failure() {
        return reply(false);
    }

    private static JsonObject success(String key, JsonElement data) {
        JsonObject reply = reply(true);
        reply.add(key, data);
        return reply;
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject reply = reply(success);
        reply.addProperty("message", message);
        return reply;
    }
}
