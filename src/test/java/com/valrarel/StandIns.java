package com.valrarel;

import java.net.URI;

import standin.Servers;
import standin.cloud.CloudServer;

/**
 * Runs the server stand-ins of stubs/servers on the loopback ports that the surefire settings
 * point the app at (pom.xml's standin.cloud, standin.socket and standin.device: 18480-18482).
 * start() is idempotent within a class loader; stop() frees the ports, so nothing listens between
 * tests and the next test starts them afresh.
 */
public final class StandIns {

    private static Servers servers;

    private StandIns() {}

    public static synchronized CloudServer start() {
        if (servers == null) {
            servers = Servers.start(port("valrarel.api.base"), port("valrarel.socket"), port("valrarel.device"));
        }
        return servers.cloud();
    }

    private static int port(String setting) {
        return URI.create(System.getProperty(setting)).getPort();
    }

    public static synchronized void stop() {
        if (servers != null) {
            servers.stop();
            servers = null;
        }
    }
}
