package standin.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.cloud.CloudServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the diffuser on its own access point (normally at 192.168.1.1): an HTTP server on
 * 127.0.0.1 with the device's pages. GET / answers the presence test (its page names the device);
 * GET /?session_id=..&wifi_regulation=.. is the setup page whose form sends the home network's
 * credentials; GET /wifi_networks_list.json lists the networks it sees; POST /api takes ssid,
 * pass, session_id, secure_wifi and cloud_ip. The device is known to the cloud stand-in as an
 * unclaimed device from the start; once it has credentials it joins the network and reports
 * online to the cloud, with the access-point session they came through.
 */
public class DeviceServer {

    private final int port;
    private final CloudServer cloud;
    private final int deviceKey;
    private HttpServer server;

    public DeviceServer(int port, CloudServer cloud) {
        this.port = port;
        this.cloud = cloud;
        this.deviceKey = cloud.addDevice(null, "Valrarel");
    }

    public void start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("device stand-in cannot listen on port " + port, e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String type = "text/html; charset=utf-8", reply = null;
        if (exchange.getRequestMethod().equals("POST") && path.equals("/api")) {
            try (InputStream in = exchange.getRequestBody()) {
                reply = joinNetwork(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            type = "application/json; charset=utf-8";
        } else if (path.equals("/wifi_networks_list.json")) {
            reply = page("wifi_networks_list.json");
            type = "application/json; charset=utf-8";
        } else if (path.equals("/")) {
            reply = !query.containsKey("session_id") ? page("index.html") : page("setup.html")
                    .replace("{{session_id}}", query.get("session_id"))
                    .replace("{{wifi_regulation}}", query.getOrDefault("wifi_regulation", ""));
        }
        byte[] bytes = (reply == null ? "Not found" : reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Joins the network it was given and tells the cloud, with the session the credentials came in. */
    private String joinNetwork(Map<String, String> credentials) {
        String ssid = credentials.get("ssid");
        if (ssid == null || ssid.isEmpty()) {
            return "{\"result\":\"error\",\"reason\":\"no network given\"}";
        }
        cloud.deviceOnline(deviceKey, credentials.get("session_id"), ssid);
        return "{\"result\":\"success\",\"device_key\":" + deviceKey + "}";
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static String page(String name) throws IOException {
        try (InputStream in = DeviceServer.class.getResourceAsStream("data/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
