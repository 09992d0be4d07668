package standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.cloud.CloudServer;
import standin.device.DeviceServer;
import standin.socket.SocketServer;

/**
 * Starts the three server stand-ins (cloud API, socket.io server, diffuser device) on 127.0.0.1
 * and gives the system properties that point the app at them. Run alone,
 * {@code Servers [cloudPort socketPort devicePort] [--seed]} prints those settings (and, with
 * --seed, a seeded account's email, password and token) and serves until stopped.
 */
public class Servers {

    public static final String EMAIL = "demo@valrarel.test";
    public static final String PASSWORD = "demo1234";
    public static final String DEVICE_NAME = "Living room";

    private final CloudServer cloud;
    private final SocketServer socket;
    private final DeviceServer device;
    private final Map<String, String> settings = new LinkedHashMap<>();

    private Servers(int cloudPort, int socketPort, int devicePort) {
        cloud = new CloudServer(cloudPort);
        socket = new SocketServer(socketPort, cloud);
        device = new DeviceServer(devicePort, cloud);
        String cloudAddress = "http://127.0.0.1:" + cloudPort;
        String socketAddress = "http://127.0.0.1:" + socketPort;
        settings.put("valrarel.api.base", cloudAddress + "/");
        settings.put("valrarel.api.base.dev", cloudAddress + "/");
        settings.put("valrarel.track", cloudAddress);
        settings.put("valrarel.track.dev", cloudAddress);
        settings.put("valrarel.socket", socketAddress);
        settings.put("valrarel.socket.dev", socketAddress);
        settings.put("valrarel.device", "http://127.0.0.1:" + devicePort);
        settings.put("valrarel.internet.host", "127.0.0.1");
    }

    public static Servers start(int cloudPort, int socketPort, int devicePort) {
        Servers servers = new Servers(cloudPort, socketPort, devicePort);
        servers.cloud.start();
        servers.socket.start();
        servers.device.start();
        return servers;
    }

    /** Setting (system property) name to value. */
    public Map<String, String> settings() {
        return Collections.unmodifiableMap(settings);
    }

    public CloudServer cloud() {
        return cloud;
    }

    /** Seeds the account EMAIL / PASSWORD with one device, DEVICE_NAME; returns its token. */
    public String seed() {
        return cloud.seedAccount(EMAIL, PASSWORD, DEVICE_NAME);
    }

    public void stop() {
        device.stop();
        socket.stop();
        cloud.stop();
    }

    /** The ports given among the arguments, in order (cloud, socket, device), else 18480 18481 18482. */
    static int[] ports(String[] args) {
        int[] ports = {18480, 18481, 18482};
        int given = 0;
        for (String arg : args) {
            if (arg.matches("\\d+") && given < ports.length) {
                ports[given++] = Integer.parseInt(arg);
            }
        }
        return ports;
    }

    public static void main(String[] args) {
        int[] ports = ports(args);
        Servers servers = start(ports[0], ports[1], ports[2]);
        Runtime.getRuntime().addShutdownHook(new Thread(servers::stop));
        if (List.of(args).contains("--seed")) {
            String token = servers.seed();
            System.out.println("Account: " + EMAIL + " / " + PASSWORD + ", token " + token);
        }
        System.out.println("Settings that point the app at the stand-ins:");
        servers.settings().forEach((name, value) -> System.out.println("-D" + name + "=" + value));
    }
}
