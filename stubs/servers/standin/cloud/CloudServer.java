package standin.cloud;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.function.BiConsumer;

/**
 * Stand-in for the app's cloud API server (the real one cannot be reached from here): an HTTP
 * server on 127.0.0.1 that keeps its accounts and devices in memory and answers every
 * /api_client call the app makes from that state.
 */
public class CloudServer {

    public CloudServer(int port) {
        throw new UnsupportedOperationException("todo");
    }

    public void start() {
        throw new UnsupportedOperationException("todo");
    }

    public void stop() {
        throw new UnsupportedOperationException("todo");
    }

    /** Seeds an account that has agreed to the terms, with one online device; returns its token. */
    public String seedAccount(String email, String password, String deviceName) {
        throw new UnsupportedOperationException("todo");
    }

    /** The account email that a token belongs to, or null. */
    public String accountOf(String token) {
        throw new UnsupportedOperationException("todo");
    }

    /**
     * Told of each change to a device: the emails of the accounts that hold it, and the push
     * payload (type, sent, data, favorite_id) with excluded_device_uuid, the app install that
     * made the change.
     */
    public void setChangeListener(BiConsumer<Set<String>, JsonObject> listener) {
        throw new UnsupportedOperationException("todo");
    }
}
