package standin.socket;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.cloud.CloudServer;

/**
 * Stand-in for the app's socket.io server (the real one cannot be reached from here), on
 * netty-socketio at 127.0.0.1: a client sends "authenticate" (token, false) and is told in a "log"
 * event whether its token belongs to an account of the cloud stand-in; after "subscribe" it gets a
 * "ws_event" with the push payload of each change the cloud reports for that account.
 */
public class SocketServer {

    private static final String EMAIL = "email";

    private final SocketIOServer server;
    private final ObjectMapper mapper = new ObjectMapper();

    public SocketServer(int port, CloudServer cloud) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // Another start on the same port at once (the next test, say) binds in spite of closing connections.
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addMultiTypeEventListener("authenticate", (client, args, ack) -> {
            String email = cloud.accountOf(args.first());
            if (email == null) {
                client.del(EMAIL);
                client.sendEvent("log", "Authentication failed: unknown token");
            } else {
                client.set(EMAIL, email);
                client.sendEvent("log", "Authenticated as " + email);
            }
        }, String.class, Boolean.class);
        // Every subscription is to all of the account's devices: the room is the account.
        server.addEventListener("subscribe", String.class, (client, all, ack) -> {
            String email = client.get(EMAIL);
            if (email != null) {
                client.joinRoom(email);
            }
        });
        cloud.setChangeListener((emails, payload) -> {
            JsonNode json = toJackson(payload.toString());
            for (String email : emails) {
                server.getRoomOperations(email).sendEvent("ws_event", json);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /** Read by Jackson, which netty-socketio writes with, so that numbers keep their types. */
    private JsonNode toJackson(String json) {
        try {
            return mapper.readTree(json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
