package com.valrarel;

import standin.Servers;
import standin.cloud.CloudServer;

/**
 * Runs the server stand-ins of stubs/servers on the loopback ports that the surefire settings
 * point the app at: the cloud on 18480, the socket.io server on 18481 and the device on 18482.
 * start() is idempotent within a class loader; stop() frees the ports so later tests find nothing
 * listening, as before.
 */
public final class StandIns {

    private static Servers servers;

    private StandIns() {}

    public static synchronized CloudServer start() {
        if (servers == null) {
            servers = Servers.start(18480, 18481, 18482);
        }
        return servers.cloud();
    }

    public static synchronized void stop() {
        if (servers != null) {
            servers.stop();
            servers = null;
        }
    }
}
