package com.valrarel;

import standin.cloud.CloudServer;
import standin.device.DeviceServer;

/**
 * Runs the server stand-ins of stubs/servers on the loopback ports that the surefire settings
 * point the app at: the cloud on 18480 and the device on 18482. start() is idempotent within a
 * class loader; stop() frees the ports so later tests find nothing listening, as before.
 */
public final class StandIns {

    private static CloudServer cloud;
    private static DeviceServer device;

    private StandIns() {}

    public static synchronized CloudServer start() {
        if (cloud == null) {
            cloud = new CloudServer(18480);
            cloud.start();
            device = new DeviceServer(18482, cloud);
            device.start();
        }
        return cloud;
    }

    public static synchronized void stop() {
        if (cloud != null) {
            device.stop();
            cloud.stop();
            cloud = null;
        }
    }
}
