package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BiConsumer;
import java.util.zip.CRC32;

/**
 * Stand-in for the app's cloud API server (the real one cannot be reached from here): an HTTP
 * server on 127.0.0.1 that keeps its accounts and devices in memory and answers every
 * /api_client call the app makes from that state. Every call is a POST with a JSON body; every
 * reply carries the result, is_success, error_code, reason and sent fields and the call's data.
 * A POST to "/" is the page-visit tracker. Reference data (capsule and interval types, the web
 * pages) comes from the files in data/ beside this class.
 */
public class CloudServer {

    /** A refused call: its error_code (1 general, 3 unknown device, 401 unknown token, 411 wrong e-mail code, 504 device offline) and reason. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    private interface Handler {
        Object handle(JsonObject request, Account account);
    }

    private static class Account {
        String email, password, name = "", pendingEmail;
        boolean termsAgreed;
        JsonObject notifications = new JsonObject(), deviceSettings = obj("is_push_enabled", false);
        final List<JsonObject> inbox = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private static final String LATEST_FIRMWARE = "1.1.0";
    /** The calls answered without a signed-in account. */
    private static final Set<String> OPEN = Set.of("/", "/signup", "/login", "/signin", "/get_device_uuid",
            "/send_reset_password_email", "/set_pass_code");

    private final int port;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> boxes = new TreeMap<>();
    private final Map<String, JsonObject> favorites = new LinkedHashMap<>();
    /** Who besides the owner holds a device ("box:<key>") or a favorite ("favorite:<id>"). */
    private final Map<String, Set<String>> sharedWith = new HashMap<>();
    private final Map<String, String> shareLinks = new HashMap<>();
    /** Access-point sessions, each with the key of the device that joined through it, or null. */
    private final Map<String, Integer> apSessions = new HashMap<>();
    /** The last code mailed to each address. */
    private final Map<String, String> mailedCodes = new HashMap<>();
    private final JsonArray capsuleTypes = resource("capsule_types.json").getAsJsonArray();
    private BiConsumer<Set<String>, JsonObject> changeListener = (emails, payload) -> {};
    private HttpServer server;
    private int nextKey = 1001, nextId = 1;
    /** The time of the call being answered: its reply's sent, and that of the pushes it causes. */
    private long now;
    /** Fields a call adds to the top level of its reply besides data. */
    private JsonObject topLevel = new JsonObject();

    public CloudServer(int port) {
        this.port = port;
        // the page-visit tracker
        handlers.put("/", (r, a) -> true);
        // accounts
        handlers.put("/signup", (r, a) -> signUp(r));
        handlers.put("/login", (r, a) -> logIn(r));
        handlers.put("/signin", (r, a) -> socialSignIn(r));
        handlers.put("/logout", (r, a) -> sessions.remove(str(r, "token")) != null);
        handlers.put("/delete_account", (r, a) -> deleteAccount(a));
        handlers.put("/get_device_uuid", (r, a) -> UUID.randomUUID().toString());
        handlers.put("/send_reset_password_email", (r, a) -> mailCode(known(str(r, "email")).email) != null);
        handlers.put("/set_pass_code", (r, a) -> setPassCode(r));
        handlers.put("/reset_pass", (r, a) -> {
            a.password = str(r, "password");
            return session(a, false);
        });
        handlers.put("/check_pass", (r, a) -> checkPassword(a, str(r, "password")));
        handlers.put("/change_pass", (r, a) -> {
            checkPassword(a, str(r, "password"));
            a.password = str(r, "new_pass");
            return true;
        });
        handlers.put("/get_account_details", (r, a) -> accountDetails(a));
        handlers.put("/set_account_details", (r, a) -> setAccountDetails(r, a));
        handlers.put("/set_email_code", (r, a) -> setEmailCode(r, a));
        handlers.put("/get_account_notification_settings", (r, a) -> a.notifications);
        handlers.put("/set_account_notification_setting", (r, a) -> setNotifications(r, a));
        handlers.put("/get_device_settings", (r, a) -> a.deviceSettings);
        handlers.put("/set_device_settings", (r, a) -> {
            a.deviceSettings = obj("push_token", str(r, "push_token"), "is_push_enabled", bool(r, "is_push_enabled"));
            return a.deviceSettings;
        });
        // terms and web pages
        handlers.put("/get_terms_and_conditions", (r, a) -> page("terms.html"));
        handlers.put("/check_terms_and_conditions", (r, a) -> a.termsAgreed);
        handlers.put("/accept_terms_and_conditions", (r, a) -> a.termsAgreed = true);
        handlers.put("/get_faq", (r, a) -> page("faq.html"));
        handlers.put("/get_about", (r, a) -> page("about.html"));
        handlers.put("/get_privacy_policy", (r, a) -> page("privacy_policy.html"));
        handlers.put("/get_demo_account_video_url", (r, a) -> obj("demo_account_video_url",
                address() + str(resource("demo_account.json").getAsJsonObject(), "demo_account_video_url")));
        // devices
        handlers.put("/get_boxes", (r, a) -> getBoxes(r, a));
        handlers.put("/name_box", (r, a) -> nameBox(r, a));
        handlers.put("/share_box", (r, a) -> shareLink("box:" + key(owned(r, a))));
        handlers.put("/unshare_box", (r, a) -> shares("box:" + key(owned(r, a))).remove(str(r, "revoke_for_email")));
        handlers.put("/get_shared_box_emails", (r, a) -> shares("box:" + key(held(r, a))));
        handlers.put("/share_redeem", (r, a) -> redeem(r, a));
        handlers.put("/disconnect_box", (r, a) -> disconnect(r, a));
        handlers.put("/power_box", (r, a) -> change(r, set(control(r, a), "box_status", bool(r, "power") ? 1 : 0)));
        handlers.put("/set_fan_volume", (r, a) -> change(r, setFanVolume(control(r, a), num(r, "fan_volume"))));
        handlers.put("/set_fan_speeds", (r, a) -> change(r, setFanSpeeds(control(r, a), r.getAsJsonArray("settings"))));
        handlers.put("/switch_box_mode", (r, a) -> change(r, set(control(r, a), "box_mode", str(r, "box_mode"))));
        handlers.put("/set_box_orientation_angle", (r, a) -> change(r, set(control(r, a), "box_orientation_angle", num(r, "box_orientation_angle"))));
        handlers.put("/interval_box", (r, a) -> intervalBox(r, a));
        handlers.put("/get_interval_types", (r, a) -> resource("interval_types.json"));
        handlers.put("/shuffle_box", (r, a) -> {
            JsonObject box = set(control(r, a), "shuffle", bool(r, "shuffle"));
            box.getAsJsonObject("shuffle_settings").addProperty("last_shuffled", now / 1000);
            return changed(r, box, "box_shuffle", str(box, "favorite_id_applied"));
        });
        handlers.put("/get_capsule_types", (r, a) -> obj("capsule_types", capsuleTypes(false)));
        handlers.put("/get_digital_capsule_types", (r, a) -> obj("capsule_types", capsuleTypes(true)));
        handlers.put("/get_same_resistance_capsule_types", (r, a) -> sameResistanceTypes(slot(held(r, a), num(r, "slot_id"))));
        handlers.put("/set_slot_capsule_type", (r, a) -> setSlotCapsuleType(r, a));
        handlers.put("/reset_slot_manual_usage_percent", (r, a) -> {
            JsonObject box = control(r, a);
            set(slot(box, num(r, "slot_id")), "slot_manual_usage_percent", 0).addProperty("fragrance_left_percent", 100);
            return change(r, box);
        });
        handlers.put("/set_box", (r, a) -> setBox(r, a));
        handlers.put("/firmware_upgrade_box", (r, a) -> {
            owned(r, a);
            JsonObject box = set(control(r, a), "box_fw_version", LATEST_FIRMWARE);
            return changed(r, set(box, "fota_upgrade_ready_status", 0), "box_updated", null);
        });
        handlers.put("/factory_reset_box", (r, a) -> change(r, reset(owned(r, a))) != null);
        // favorites
        handlers.put("/get_favorites", (r, a) -> getFavorites(r, a));
        handlers.put("/set_favorite", (r, a) -> setFavorite(r, a));
        handlers.put("/apply_favorite", (r, a) -> applyFavorite(r, a));
        handlers.put("/share_favorite", (r, a) -> shareLink("favorite:" + str(favorite(str(r, "favorite_id"), a), "id")));
        // schedules
        handlers.put("/get_schedules", (r, a) -> held(r, a).get("settings_wake"));
        handlers.put("/set_schedule", (r, a) -> setSchedule(r, a));
        // inbox
        handlers.put("/get_push_notifications", (r, a) -> a.inbox);
        handlers.put("/get_push_notification_totals", (r, a) -> obj("total", a.inbox.size(),
                "unread", a.inbox.stream().filter(m -> !bool(m, "is_read")).count()));
        handlers.put("/read_push_notification", (r, a) -> {
            a.inbox.stream().filter(m -> str(m, "id").equals(str(r, "id"))).findFirst()
                    .orElseThrow(() -> new Refusal(1, "No such message")).addProperty("is_read", true);
            return true;
        });
        handlers.put("/delete_push_notifications", (r, a) -> a.inbox.removeIf(m -> r.getAsJsonArray("ids").contains(m.get("id"))));
        // adding a device
        handlers.put("/get_wifi_regulation", (r, a) -> obj("wifi_regulation_type", 1));
        handlers.put("/get_ap_session_id", (r, a) -> {
            String id = UUID.randomUUID().toString();
            apSessions.put(id, null);
            return id;
        });
        handlers.put("/check_ap_session", (r, a) -> checkApSession(str(r, "ap_session_id")));
        handlers.put("/get_hotspot_device_keys", (r, a) -> boxes.values().stream().filter(b -> !b.has("owner_email")).map(CloudServer::key).toArray());
        handlers.put("/setup_wifi", (r, a) -> setupWifi(r, a));
        handlers.put("/is_box_online", (r, a) -> {
            JsonObject box = boxes.get(num(r, "device_key"));
            return box == null ? obj("is_online", false) : obj("is_online", bool(box, "is_online"), "name", str(box, "name"), "box_ip", "127.0.0.1");
        });
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cloud stand-in cannot listen on port " + port, e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Seeds an account that has agreed to the terms, with one online device; returns its token. */
    public synchronized String seedAccount(String email, String password, String deviceName) {
        Account account = newAccount(email, password);
        account.termsAgreed = true;
        addDevice(email, deviceName);
        return session(account, false).get("token").getAsString();
    }

    /** The account email that a token belongs to, or null. */
    public synchronized String accountOf(String token) {
        Account account = sessions.get(token);
        return account == null ? null : account.email;
    }

    /**
     * Told of each change to a device: the emails of the accounts that hold it, and the push
     * payload (type, sent, data, favorite_id) with excluded_device_uuid, the app install that
     * made the change.
     */
    public synchronized void setChangeListener(BiConsumer<Set<String>, JsonObject> listener) {
        changeListener = listener;
    }

    /**
     * Adds a device, online and in the account of ownerEmail, or unclaimed and offline when that is
     * null (a device waiting to be set up); returns its device key.
     */
    public synchronized int addDevice(String ownerEmail, String name) {
        int key = nextKey++;
        JsonObject box = obj("id", "box-" + key, "device_key", key, "name", name, "owner_email", ownerEmail,
                "created", now() / 1000, "is_online", ownerEmail != null, "available_for_server", true,
                "battery_status", 0, "battery_level_percent", 100, "has_battery", false, "is_battery_charging", false,
                "deleted", false, "maintain_fan_aspect_ratios", false, "can_interval_turn_on", true,
                "box_fw_version", "1.0.0", "fota_upgrade_ready_status", 1, "box_version", 3,
                "capsule_pack_name", "Starter pack", "wifi_connected_signal", 0,
                "is_diffuser_mode_available", true, "is_purifier_mode_available", true,
                "is_box_mode_readonly", false, "is_fan_volume_adjustable", true);
        boxes.put(key, reset(box));
        return key;
    }

    /**
     * A device reports that it joined the Wi-Fi network ssid, having been given it through the
     * access-point session apSessionId (null when it came another way).
     */
    public synchronized void deviceOnline(int deviceKey, String apSessionId, String ssid) {
        set(boxes.get(deviceKey), "is_online", true).addProperty("wifi_connected_ssid", ssid);
        if (apSessionId != null && apSessions.containsKey(apSessionId)) {
            apSessions.put(apSessionId, deviceKey);
        }
    }

    /** A device's state as this server holds it: a change made to it is the device's own report. */
    public synchronized JsonObject device(int deviceKey) {
        return boxes.get(deviceKey);
    }

    /** The last code this server mailed to an address (a password reset or an e-mail change), or null. */
    public synchronized String mailedCode(String email) {
        return mailedCodes.get(email);
    }

    /** Posts a message to an account's inbox, unread, as the service's staff would; returns its id. */
    public synchronized String postMessage(String email, String title, String body, String url) {
        JsonObject message = obj("id", "msg-" + nextId++, "title", title, "body", body, "url", url,
                "created_timestamp", now() / 1000, "is_read", false);
        known(email).inbox.add(message);
        return str(message, "id");
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String reply = null;
        if (path.startsWith("/api_client/")) {
            reply = answer(path.substring("/api_client".length()), body);
        } else if (path.equals("/") && exchange.getRequestMethod().equals("POST")) {
            reply = answer("/", body);
        }
        byte[] bytes = (reply == null ? "{}" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, String body) {
        Handler handler = handlers.get(path);
        if (handler == null) {
            return null;
        }
        now = now();
        topLevel = new JsonObject();
        try {
            JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Account account = sessions.get(str(request, "token"));
            if (account == null && !OPEN.contains(path)) {
                throw new Refusal(401, "Unknown token");
            }
            return reply(path, 0, "", handler.handle(request, account));
        } catch (Refusal refusal) {
            return reply(path, refusal.code, refusal.getMessage(), null);
        } catch (RuntimeException e) {
            return reply(path, 1, "Bad request: " + e, null);
        }
    }

    private String reply(String path, int code, String reason, Object data) {
        JsonObject reply = obj("result", code == 0 ? "success" : "error", "is_success", code == 0, "error_code", code,
                "reason", reason, "sent", now, "took_seconds", 0.0, "request_method", path, "data", data);
        if (code == 0) {
            topLevel.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
        }
        return reply.toString();
    }

    // ---- accounts ----

    private Account newAccount(String email, String password) {
        if (email == null || email.isBlank()) {
            throw new Refusal(1, "An e-mail is needed");
        }
        if (accounts.containsKey(email)) {
            throw new Refusal(1, "An account with this e-mail already exists");
        }
        Account account = new Account();
        account.email = email;
        account.password = password;
        for (String topic : new String[]{"global", "about", "offers", "updates"}) {
            account.notifications.add(topic, obj("push", true, "mail", true));
        }
        account.inbox.add(obj("id", "msg-" + nextId++, "title", "Welcome",
                "body", "Your account is ready. Add a diffuser to get started.", "created_timestamp", now() / 1000, "is_read", false));
        accounts.put(email, account);
        return account;
    }

    private Account known(String email) {
        Account account = accounts.get(email);
        if (account == null) {
            throw new Refusal(1, "No account with this e-mail");
        }
        return account;
    }

    /** Opens a session for the account: the login reply's data. */
    private JsonObject session(Account account, boolean signup) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        CRC32 crc = new CRC32();
        crc.update(token.getBytes(StandardCharsets.UTF_8));
        return obj("token", token, "token_crc", Long.toHexString(crc.getValue()), "signup", signup, "is_email_verified", true);
    }

    private Object signUp(JsonObject request) {
        String password = str(request, "password");
        if (password == null || password.isEmpty()) {
            throw new Refusal(1, "A password is needed");
        }
        return session(newAccount(str(request, "email"), password), true);
    }

    private Object logIn(JsonObject request) {
        Account account = accounts.get(str(request, "email"));
        if (account == null || account.password == null || !account.password.equals(str(request, "password"))) {
            throw new Refusal(1, "Wrong e-mail or password");
        }
        return session(account, false);
    }

    /** Social sign-in: the token is an unsigned JWT whose claims name the account. */
    private Object socialSignIn(JsonObject request) {
        String[] parts = String.valueOf(str(request, "auth_token")).split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(1, "Unreadable " + str(request, "auth_provider") + " token");
        }
        String email = str(claims, "email");
        if (email == null) {
            throw new Refusal(1, "The " + str(request, "auth_provider") + " account gives no e-mail");
        }
        Account account = accounts.get(email);
        boolean signup = account == null;
        if (signup) {
            account = newAccount(email, null);
            account.name = claims.has("name") ? str(claims, "name") : "";
        }
        return session(account, signup);
    }

    private Object deleteAccount(Account account) {
        accounts.remove(account.email);
        sessions.values().removeIf(a -> a == account);
        favorites.values().removeIf(f -> account.email.equals(str(f, "owner_email")));
        sharedWith.values().forEach(emails -> emails.remove(account.email));
        boxes.values().stream().filter(b -> account.email.equals(str(b, "owner_email"))).forEach(b -> b.remove("owner_email"));
        return true;
    }

    private String mailCode(String email) {
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        mailedCodes.put(email, code);
        return code;
    }

    private Object setPassCode(JsonObject request) {
        Account account = known(str(request, "email"));
        if (!String.valueOf(str(request, "pass_code")).equals(mailedCodes.remove(account.email))) {
            throw new Refusal(1, "Wrong code");
        }
        return session(account, false);
    }

    private boolean checkPassword(Account account, String password) {
        if (account.password == null || !account.password.equals(password)) {
            throw new Refusal(1, "Wrong password");
        }
        return true;
    }

    /** The account named in demo_account.json is a demo account, with that file's idle timeout and video. */
    private Object accountDetails(Account account) {
        JsonObject demo = resource("demo_account.json").getAsJsonObject();
        boolean isDemo = account.email.equals(str(demo, "email"));
        return obj("email", account.email, "name", account.name, "cloud_ip", "127.0.0.1", "is_admin", false,
                "settings", new JsonObject(), "FOTA", obj("fota_upgrade_online_check_frequency_seconds", 1,
                        "fota_upgrade_timeout_seconds", 60, "fota_upgrade_init_wait_seconds", 1),
                "is_demo_account", isDemo, "demo_account_timeout_seconds", isDemo ? num(demo, "demo_account_timeout_seconds") : 0,
                "has_demo_account_video", isDemo);
    }

    /** A new name is set at once; a new e-mail waits for the code mailed to it. */
    private Object setAccountDetails(JsonObject request, Account account) {
        String name = str(request, "name"), email = str(request, "email");
        if (email != null && !email.isEmpty()) {
            if (accounts.containsKey(email)) {
                throw new Refusal(1, "This e-mail is already in use");
            }
            account.pendingEmail = email;
            mailCode(email);
        }
        if (name != null && !name.isEmpty()) {
            account.name = name;
        }
        return true;
    }

    private Object setEmailCode(JsonObject request, Account account) {
        String email = account.pendingEmail;
        if (email == null || !String.valueOf(str(request, "email_code")).equals(mailedCodes.get(email))) {
            throw new Refusal(411, "Wrong code");
        }
        String old = account.email;
        accounts.put(email, accounts.remove(old));
        account.email = email;
        account.pendingEmail = null;
        mailedCodes.remove(email);
        for (JsonObject owned : concat(boxes.values(), favorites.values())) {
            if (old.equals(str(owned, "owner_email"))) {
                owned.addProperty("owner_email", email);
            }
        }
        sharedWith.values().stream().filter(emails -> emails.remove(old)).forEach(emails -> emails.add(email));
        return true;
    }

    /** Each topic the request names changes only in the fields (push, mail) it gives. */
    private Object setNotifications(JsonObject request, Account account) {
        for (String topic : account.notifications.keySet()) {
            if (request.has(topic)) {
                request.getAsJsonObject(topic).entrySet().forEach(e -> account.notifications.getAsJsonObject(topic).add(e.getKey(), e.getValue()));
            }
        }
        return account.notifications;
    }

    // ---- devices ----

    private Set<String> holders(JsonObject box) {
        Set<String> holders = new LinkedHashSet<>();
        if (box.has("owner_email")) {
            holders.add(str(box, "owner_email"));
            holders.addAll(shares("box:" + key(box)));
        }
        return holders;
    }

    /** The device the request names, which the account holds (owns or was shared). */
    private JsonObject held(JsonObject request, Account account) {
        JsonObject box = boxes.get(num(request, "device_key"));
        if (box == null || !holders(box).contains(account.email)) {
            throw new Refusal(3, "No such device in this account");
        }
        return box;
    }

    /** A held device that must be online to take a change. */
    private JsonObject control(JsonObject request, Account account) {
        JsonObject box = held(request, account);
        if (!bool(box, "is_online")) {
            throw new Refusal(504, "The device is offline");
        }
        return box;
    }

    private JsonObject owned(JsonObject request, Account account) {
        JsonObject box = held(request, account);
        if (!account.email.equals(str(box, "owner_email"))) {
            throw new Refusal(1, "Only the device's owner can do this");
        }
        return box;
    }

    private Object getBoxes(JsonObject request, Account account) {
        if (num(request, "device_key") != null) {
            return List.of(held(request, account));
        }
        return boxes.values().stream().filter(b -> holders(b).contains(account.email)).toArray();
    }

    /** Naming an unclaimed device (at the end of its setup) adds it to the account. */
    private Object nameBox(JsonObject request, Account account) {
        JsonObject box = boxes.get(num(request, "device_key"));
        if (box != null && !box.has("owner_email")) {
            box.addProperty("owner_email", account.email);
        }
        changed(request, set(held(request, account), "name", str(request, "name")), "box_config", null);
        return true;
    }

    /** The owner gives the device up (it waits to be set up again); anyone else leaves it. */
    private Object disconnect(JsonObject request, Account account) {
        JsonObject box = held(request, account);
        Set<String> holders = holders(box);
        if (account.email.equals(str(box, "owner_email"))) {
            box.remove("owner_email");
            sharedWith.remove("box:" + key(box));
        } else {
            shares("box:" + key(box)).remove(account.email);
        }
        changeListener.accept(holders, push(request, box, "box_updated", null));
        return true;
    }

    private Object intervalBox(JsonObject request, Account account) {
        JsonObject box = set(control(request, account), "interval", bool(request, "interval"));
        if (num(request, "interval_type") != null) {
            box.addProperty("interval_type", num(request, "interval_type"));
        }
        return changed(request, box, "box_interval", null);
    }

    /** A manual change of the fans ends shuffling. */
    private Object setBox(JsonObject request, Account account) {
        JsonObject box = setFanSpeeds(control(request, account), request.getAsJsonArray("settings"));
        setFanVolume(set(box, "shuffle", false), (int) Math.round(request.get("fan_volume").getAsDouble()));
        topLevel = obj("shuffle", false, "interval", bool(box, "interval"));
        return change(request, box);
    }

    private Object setSlotCapsuleType(JsonObject request, Account account) {
        JsonObject box = control(request, account);
        JsonObject slot = slot(box, num(request, "slot_id"));
        int code = num(request, "capsule_manual_type_code");
        slot.addProperty("user_set_capsule_manual_type", code != -1);
        if (code != -1) {
            setCapsule(slot, code);
        }
        return change(request, box);
    }

    private Object setupWifi(JsonObject request, Account account) {
        JsonObject box = boxes.get(num(request, "device_key"));
        if (box == null || box.has("owner_email") && !holders(box).contains(account.email)) {
            throw new Refusal(504, "The device does not answer");
        }
        deviceOnline(key(box), null, str(request, "ssid"));
        return true;
    }

    private Object checkApSession(String sessionId) {
        if (!apSessions.containsKey(sessionId)) {
            throw new Refusal(1, "Unknown access-point session");
        }
        Integer key = apSessions.get(sessionId);
        return key == null ? new JsonObject() : obj("device_key", key, "name", str(boxes.get(key), "name"));
    }

    /** Back to the settings of a new device, keeping its name, owner and firmware. */
    private JsonObject reset(JsonObject box) {
        JsonArray settings = new JsonArray();
        for (int slot = 0; slot < 4; slot++) {
            JsonObject setting = obj("slot_id", slot, "fan_active", true, "fan_speed", 50.0, "is_fan_slider_movable", true,
                    "fan_working_hours", 0, "fragrance_left_percent", 100, "slot_manual_usage_percent", 0,
                    "user_set_capsule_manual_type", false);
            settings.add(setCapsule(setting, capsuleTypes.get(slot).getAsJsonObject().get("code").getAsInt()));
        }
        box.add("settings", settings);
        box.add("settings_wake", new JsonArray());
        box.add("shuffle_settings", obj("last_shuffled", 0));
        box.remove("favorite_id");
        box.remove("favorite_id_applied");
        set(box, "box_status", 1).addProperty("box_mode", "diffuser");
        set(box, "interval", false).addProperty("interval_type", 1);
        set(box, "shuffle", false).addProperty("box_orientation_angle", 0);
        return setFanVolume(box, 60);
    }

    /** Sets fan_volume; a slot's absolute speed is its fan_speed, the percent the app shows and sends. */
    private JsonObject setFanVolume(JsonObject box, int volume) {
        box.addProperty("fan_volume", volume);
        for (JsonElement setting : box.getAsJsonArray("settings")) {
            JsonObject slot = setting.getAsJsonObject();
            double speed = slot.get("fan_speed").getAsDouble();
            slot.addProperty("fan_speed_relative", speed);
            slot.addProperty("fan_speed_absolute", speed);
            slot.addProperty("fan_speed_absolute_percent", Math.round(speed));
        }
        return box;
    }

    /** Sets each named slot's fan_speed and fan_active. */
    private JsonObject setFanSpeeds(JsonObject box, JsonArray settings) {
        for (JsonElement setting : settings) {
            JsonObject given = setting.getAsJsonObject();
            JsonObject slot = slot(box, num(given, "slot_id"));
            slot.addProperty("fan_speed", given.get("fan_speed").getAsDouble());
            slot.addProperty("fan_active", bool(given, "fan_active"));
        }
        return setFanVolume(box, num(box, "fan_volume"));
    }

    private static JsonObject slot(JsonObject box, int slotId) {
        for (JsonElement setting : box.getAsJsonArray("settings")) {
            if (num(setting.getAsJsonObject(), "slot_id") == slotId) {
                return setting.getAsJsonObject();
            }
        }
        throw new Refusal(1, "No slot " + slotId);
    }

    private JsonObject setCapsule(JsonObject slot, int code) {
        JsonObject type = capsuleTypes.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(t -> num(t, "code") == code).findFirst().orElseThrow(() -> new Refusal(1, "No capsule type " + code));
        slot.addProperty("capsule_type_code", code);
        slot.add("capsule_info", type.deepCopy());
        return slot;
    }

    private JsonArray capsuleTypes(boolean digital) {
        JsonArray types = new JsonArray();
        capsuleTypes.asList().stream().filter(t -> bool(t.getAsJsonObject(), "is_digital") == digital).forEach(types::add);
        return types;
    }

    /** The capsule types that fit a slot: those with the resistance of the capsule in it. */
    private Object sameResistanceTypes(JsonObject slot) {
        int resistance = num(slot.getAsJsonObject("capsule_info"), "resistance");
        JsonArray types = new JsonArray();
        capsuleTypes.asList().stream().filter(t -> num(t.getAsJsonObject(), "resistance") == resistance).forEach(types::add);
        return obj("capsule_types", types);
    }

    // ---- favorites ----

    /** The capsule of each slot, as the app compares configurations. */
    private static JsonArray config(JsonObject withSettings) {
        JsonArray config = new JsonArray();
        for (JsonElement setting : withSettings.getAsJsonArray("settings")) {
            JsonObject slot = setting.getAsJsonObject();
            config.add(obj("capsule_type_code", num(slot, "capsule_type_code"), "slot_id", num(slot, "slot_id")));
        }
        return config;
    }

    private JsonObject favorite(String id, Account account) {
        JsonObject favorite = favorites.get(id);
        if (favorite == null || !account.email.equals(str(favorite, "owner_email")) && !shares("favorite:" + id).contains(account.email)) {
            throw new Refusal(1, "No such favorite");
        }
        return favorite;
    }

    /**
     * The account's favorites (with filter_my_favorites, only its own): grouped by capsule
     * configuration, or as a list for the configuration of the device named.
     */
    private Object getFavorites(JsonObject request, Account account) {
        Integer key = num(request, "device_key");
        JsonArray deviceConfig = key != null && boxes.containsKey(key) ? config(boxes.get(key)) : null;
        Map<JsonArray, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject favorite : favorites.values()) {
            boolean own = account.email.equals(str(favorite, "owner_email"));
            if (own || !bool(request, "filter_my_favorites") && shares("favorite:" + str(favorite, "id")).contains(account.email)) {
                groups.computeIfAbsent(config(favorite), c -> new JsonArray()).add(favorite);
            }
        }
        if (bool(request, "group_by_configuration")) {
            return groups.entrySet().stream().map(g -> obj("config", g.getKey(), "favorites", g.getValue())).toArray();
        }
        return deviceConfig != null ? groups.getOrDefault(deviceConfig, new JsonArray())
                : groups.values().stream().flatMap(g -> g.asList().stream()).toArray();
    }

    /** Saves a new favorite (no id), changes one, or deletes it (deleted). */
    private Object setFavorite(JsonObject request, Account account) {
        String id = str(request, "id");
        if (id != null && !id.isEmpty() && !account.email.equals(str(favorite(id, account), "owner_email"))) {
            throw new Refusal(1, "Only the favorite's owner can change it");
        }
        if (bool(request, "deleted")) {
            favorite(id, account);
            favorites.remove(id);
            sharedWith.remove("favorite:" + id);
            return obj("id", id, "deleted", true);
        }
        if (id == null || id.isEmpty()) {
            id = "fav-" + nextId++;
            favorites.put(id, obj("id", id, "owner_email", account.email, "created", now / 1000, "deleted", false,
                    "is_editable", true, "interval", false, "shuffle", false));
        }
        JsonObject favorite = favorites.get(id);
        favorite.addProperty("title", str(request, "title"));
        favorite.addProperty("device_key", num(request, "device_key"));
        favorite.add("settings", request.getAsJsonArray("settings").deepCopy());
        setFanVolume(favorite, (int) Math.round(request.get("fan_volume").getAsDouble()));
        favorite.addProperty("updated", now / 1000);
        return favorite;
    }

    private Object applyFavorite(JsonObject request, Account account) {
        JsonObject favorite = favorite(str(request, "favorite_id"), account);
        JsonObject box = setFanSpeeds(control(request, account), favorite.getAsJsonArray("settings"));
        setFanVolume(box, (int) Math.round(favorite.get("fan_volume").getAsDouble()));
        set(box, "favorite_id", str(favorite, "id")).addProperty("favorite_id_applied", str(favorite, "id"));
        return changed(request, box, "box_config", str(favorite, "id"));
    }

    private Object shareLink(String target) {
        String link = address() + "share/" + UUID.randomUUID();
        shareLinks.put(link, target);
        return obj("share_link", link);
    }

    private Set<String> shares(String target) {
        return sharedWith.computeIfAbsent(target, t -> new LinkedHashSet<>());
    }

    /** Opening a share link gives the account the device or favorite behind it. */
    private Object redeem(JsonObject request, Account account) {
        String target = shareLinks.get(str(request, "share_link"));
        if (target == null) {
            throw new Refusal(1, "Unknown share link");
        }
        shares(target).add(account.email);
        if (target.startsWith("box:")) {
            JsonObject box = boxes.get(Integer.parseInt(target.substring(4)));
            changed(request, box, "box_updated", null);
        }
        return true;
    }

    // ---- schedules ----

    /** Adds (no id), changes or deletes one of a device's schedules. */
    private Object setSchedule(JsonObject request, Account account) {
        JsonObject box = held(request, account);
        JsonArray schedules = box.getAsJsonArray("settings_wake");
        String id = str(request, "id");
        JsonObject schedule = null;
        for (JsonElement element : schedules) {
            if (str(element.getAsJsonObject(), "id").equals(id)) {
                schedule = element.getAsJsonObject();
            }
        }
        if (bool(request, "deleted")) {
            if (schedule == null) {
                throw new Refusal(1, "No such schedule");
            }
            schedules.remove(schedule);
            changed(request, box, "box_schedule", null);
            return true;
        }
        if (schedule == null) {
            schedule = obj("id", "sched-" + nextId++, "owner_email", account.email, "created", now / 1000, "is_editable", true);
            schedules.add(schedule);
        }
        for (String field : new String[]{"weekdays", "minute_wakeup", "minute_sleep", "active", "favorite_id", "interval",
                "shuffle", "fan_volume", "schedule_type", "box_mode", "timezone_offset_minutes"}) {
            if (request.has(field)) {
                schedule.add(field, request.get(field));
            }
        }
        int wakeup = num(schedule, "minute_wakeup") == null ? 0 : num(schedule, "minute_wakeup");
        int sleep = num(schedule, "minute_sleep") == null ? wakeup : num(schedule, "minute_sleep");
        schedule.addProperty("device_key", key(box));
        schedule.addProperty("minute_wakeup", wakeup);
        schedule.addProperty("minute_sleep", sleep);
        schedule.addProperty("duration_minutes", Math.floorMod(sleep - wakeup, 24 * 60));
        schedule.addProperty("interval", bool(schedule, "interval"));
        schedule.addProperty("shuffle", bool(schedule, "shuffle"));
        schedule.addProperty("box_mode", schedule.has("box_mode") ? str(schedule, "box_mode") : str(box, "box_mode"));
        schedule.addProperty("updated", now / 1000);
        changed(request, box, "box_schedule", null);
        return schedule;
    }

    // ---- changes ----

    private Object change(JsonObject request, JsonObject box) {
        return changed(request, box, "box_config", null);
    }

    /** Tells the listener of a change to a device; returns the device. */
    private JsonObject changed(JsonObject request, JsonObject box, String type, String favoriteId) {
        box.addProperty("updated", now / 1000);
        changeListener.accept(holders(box), push(request, box, type, favoriteId));
        return box;
    }

    /** A push payload, marked with the app install that made the change so it is not told of it. */
    private JsonObject push(JsonObject request, JsonObject box, String type, String favoriteId) {
        JsonObject device = request.has("device") ? request.getAsJsonObject("device") : new JsonObject();
        return obj("type", type, "sent", now, "data", box.deepCopy(), "favorite_id", favoriteId,
                "excluded_device_uuid", str(device, "uuid"));
    }

    // ---- small helpers ----

    private String address() {
        return "http://127.0.0.1:" + port + "/";
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static int key(JsonObject box) {
        return num(box, "device_key");
    }

    private JsonObject page(String name) {
        return obj("html", text(name), "timestamp_created", "2024-01-01 00:00:00");
    }

    private static String text(String name) {
        try (InputStream in = CloudServer.class.getResourceAsStream("data/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement resource(String name) {
        return JsonParser.parseString(text(name));
    }

    /** A JSON object of the given keys and values; null values are left out. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
            }
        }
        return object;
    }

    private static JsonObject set(JsonObject object, String key, Object value) {
        object.add(key, GSON.toJsonTree(value));
        return object;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Integer num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : (int) Math.round(value.getAsDouble());
    }

    private static boolean bool(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static List<JsonObject> concat(Iterable<JsonObject> first, Iterable<JsonObject> second) {
        List<JsonObject> all = new ArrayList<>();
        first.forEach(all::add);
        second.forEach(all::add);
        return all;
    }
}
