/*
 * Keeps a socket.io connection to a server picked by ValrarelApp.IsInDebugMode, carried by an
 * OkHttp client used for both polling calls and the websocket. connect stores a token, clears old
 * handlers and registers new ones; each socket connect emits "authenticate" with that token, and a
 * server "log" message starting with "Authenticated" sets the authenticated flag and replays a
 * stored subscription. Each "ws_event" message is parsed by PushPayloadManager and handed to the
 * single static listener unless it names this device as excluded. The handlers share mToken,
 * authenticated and boxId with connect, disconnect and subscribeBoxEvents.
 */
package com.valrarel.notifications.socketio;

import io.socket.client.IO;
import io.socket.client.Socket;

import timber.log.Timber;

import com.valrarel.ValrarelApp;
import com.valrarel.api.ssl.TLSSocketFactory;
import com.valrarel.datamanagment.Me;
import com.valrarel.listeners.OnPushPayloadArrivedListener;
import com.valrarel.notifications.gcm.ValrarelNotificationHandler;
import com.valrarel.notifications.gcm.payload.BasePayload;
import com.valrarel.notifications.gcm.payload.PushPayloadManager;
import com.valrarel.utilities.LogIt;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;

import org.json.JSONObject;

public class SocketIOManager
{
    /**
     * Created on the first instance() call; the constructor is public, so other instances can
     * still be made directly.
     */
    private static SocketIOManager      instance;
    private Socket              mSocket;
    /**
     * Set by connect and read by the connect handler on every connect event, so a reconnection
     * authenticates again with the same token; cleared by disconnect.
     */
    private String mToken;

    // The system properties valrarel.socket(.dev) point the app at another socket.io server.
    private final String DEV               = System.getProperty("valrarel.socket.dev", "https://ws.scent-service.example:9091");
    private final String PROD               = System.getProperty("valrarel.socket", "https://ws.scent-service.example:9090");

    private final String EV_DISCONNECTED   = "disconnect";
    private final String EV_CONNECTED      = "connect";
    private final String EV_RECONNECT      = "reconnect_attempt";
    private final String EV_AUTHENTICATE   = "authenticate";
    private final String EV_SUBSCRIBE      = "subscribe";
    private final String WS_EVENT          = "ws_event";
    private final String AUTHENTICATED     = "Authenticated";
    private final String LOG               = "log";

    /**
     * Static, so one listener is shared by every instance; setting a new one replaces the old.
     */
    private static OnPushPayloadArrivedListener mOnPushPayloadArrivedListener;

    /**
     * True only between an "Authenticated" log message and the next disconnect event or
     * disconnect() call; subscribeBoxEvents checks it.
     */
    private boolean authenticated = false;

    /**
     * Holds the id from a subscription request made too early; it is never cleared, so every later
     * "Authenticated" message replays the subscription.
     */
    private String boxId = null;

    public SocketIOManager()
    {
        // The same client is passed to both IO setters and to both option fields.
        OkHttpClient okHttpClient = getUnsafeOkHttpClient();
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
        IO.setDefaultOkHttpCallFactory(okHttpClient);
        IO.Options opts = new IO.Options();
        opts.callFactory = okHttpClient;
        opts.webSocketFactory = okHttpClient;

        try {
            // On a malformed URI only the stack trace is printed and mSocket stays null, so later
            // connect and disconnect calls fail inside their own try blocks and only log, while
            // connected() returns false.
            mSocket = IO.socket(ValrarelApp.IsInDebugMode ? DEV : PROD, opts);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a client limited to TLS 1.2 with four ECDHE_ECDSA cipher suites, plus cleartext,
     * using TLSSocketFactory and the first platform trust manager; if setup throws a checked
     * exception it is printed and a client without these settings is returned.
     */
    private OkHttpClient createHttpClientInstance() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA)
                    .build();
            builder
                    .sslSocketFactory(new TLSSocketFactory(), (X509TrustManager) trustManagers[0])
                    .connectionSpecs(Arrays.asList(connectionSpec,
                            ConnectionSpec.CLEARTEXT));
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return builder.build();
    }
    /**
     * Clears the listener only when the caller passes the one currently registered, so a caller
     * that was already replaced cannot remove its successor.
     */
    public static void disablePushPayloadArrivedListener(OnPushPayloadArrivedListener pushPayloadArrivedListener){
        if (mOnPushPayloadArrivedListener == pushPayloadArrivedListener) {
            mOnPushPayloadArrivedListener = null;
        }
    }
    public static SocketIOManager instance()
    {
        if ( instance == null )
        {
            Timber.e("instance = new SocketIOManager()");
            instance = new SocketIOManager();
        }

        return instance;
    }

    /**
     * Must run after mSocket.off(), as connect does, or each connect call would add a second copy
     * of every handler.
     */
    private void registerEvent() {
        mSocket.on("connect_error", args -> Timber.e("EVENT_CONNECT_ERROR"));
        mSocket.on("connect_timeout", objects -> Timber.e("EVENT_CONNECT_TIMEOUT"));
        mSocket.on(EV_SUBSCRIBE, objects -> Timber.e("EV_SUBSCRIBE"));
        mSocket.on("reconnect", args -> LogIt.writeToLog("__Socket.IO (reconnectAttempt)__"));
        mSocket.on(LOG, args -> {
            try {
                // A missing or non-String first argument throws and is silently dropped by the
                // empty catch.
                String log = (String) args[0];
                if (log.startsWith(AUTHENTICATED)){
                    Timber.e("AUTHENTICATED");
                    authenticated = true;
                    // Replays a subscription requested before authentication finished.
                    if (boxId != null){
                        subscribeBoxEvents(boxId);
                    }
                }
            } catch (Exception e) {

            }
        });
        mSocket.on(EV_CONNECTED, args -> {
            Timber.e("EVENT_CONNECT");
            // Sends the stored token and false as the two arguments of "authenticate".
            mSocket.emit(EV_AUTHENTICATE,mToken,false);
        });
        mSocket.on(EV_DISCONNECTED, args -> {
            // Reset here so subscribeBoxEvents stores the id again until the next "Authenticated"
            // message.
            authenticated = false;
            Timber.e("Socket io disconnected");
        });
        mSocket.on(WS_EVENT, args -> {
            try {
                JSONObject data = (JSONObject) args[0];
                // Parse the json data
                String excluded_device_uuid = data.optString("excluded_device_uuid", null);
                Timber.e("push arrived\n%s",data);
                // The payload is null when parsing fails and is still passed to the listener.
                BasePayload payload = PushPayloadManager.getInstance().parse(data.toString());
                // Delivered only when a listener is set and the message does not exclude this
                // device's UUID from Me.
                if (mOnPushPayloadArrivedListener != null && (excluded_device_uuid == null || !excluded_device_uuid.equals(Me.getMe().getDeviceUuid()))){
                    LogIt.writeToLog("SocketIOManager (SEND)",3);
                    mOnPushPayloadArrivedListener.onPushArrived(payload);
                }
            } catch (Exception e) {
                LogIt.writeToLog("SocketIOManager (ERROR) >> "+e);
                // Ignore these jse and continue to run
            }
        });
    }

    public static void setOnPushPayloadArrivedListener(OnPushPayloadArrivedListener onPushPayloadArrivedListener) {
        SocketIOManager.mOnPushPayloadArrivedListener = onPushPayloadArrivedListener;
    }

    public void connect(String token)
    {
        Timber.e("Socket IO connect");
        try
        {
            // An existing connection is kept as is, so a different token passed here is ignored
            // until after a disconnect.
            if ( mSocket.connected() )
            {
                return;
            }

            Timber.e("Socket IO connecting");
            this.mToken = token;
            // Drops handlers from an earlier connect that has not finished yet.
            mSocket.off();
            registerEvent();
            mSocket.connect();
        }
        catch (Exception e)
        {
            LogIt.writeToLog("Socket.IO (Exception) >> "+e);
        }
    }

    public boolean connected()
    {
        try
        {
            // The null check covers a constructor whose URI failed to parse.
            if ( mSocket != null && mSocket.connected() )
            {
                return true;
            }
        }
        catch (Exception e)
        {
            LogIt.writeToLog("Socket.IO (Exception) >> "+e);
        }

        return false;
    }
    public void disconnect()
    {
        Timber.e("Socket IO disconnect");
        try
        {
            if ( !mSocket.connected() )
            {
                // Still closed below, which stops a pending connection or reconnection.
                Timber.e("Socket IO not connected");
            }

            Timber.e("Socket IO disconnecting");
            // Cleared so a later connect event cannot authenticate with the old token.
            mToken = null;
            // Cleared here because the disconnect handler is removed before it can run.
            authenticated = false;
            mSocket.off();
            mSocket.disconnect();
        }
        catch (Exception e)
        {
            LogIt.writeToLog("Socket.IO (Exception) >> "+e);
        }

    }

    /**
     * Builds an SSLContext from the platform's default trust managers and hands its socket factory
     * to OkHttp. Any failure is rethrown as a RuntimeException, and the constructor calls this
     * outside its try, so the error escapes new SocketIOManager().
     */
    public OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            // Create an ssl socket factory with the default trust managers
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustManagers[0]);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void subscribeBoxEvents(String boxId){
        try
        {
            // Before authentication, or while mSocket.connected() is false, only the id is kept for the
            // log handler to replay.
            if (mSocket.connected() && authenticated){
                Timber.e("subscribeBoxEvents");
                mSocket.emit(EV_SUBSCRIBE,"all");
            } else {
                this.boxId = boxId;
            }
        }
        catch (Exception e)
        {
            LogIt.writeToLog("Socket.IO (Exception) >> "+e);
        }
    }

}
