/*
 * Holds one OkHttpClient for the app and runs API requests through it off the main thread.
 * getInstance lazily creates the shared instance. Its constructor builds the client once: TLS 1.2
 * with four ECDHE-ECDSA cipher suites, plain HTTP still allowed, and the platform's default
 * certificates. executeRequest runs tasks on AsyncTask's thread pool, while the box and
 * connection-test methods use execute(), so those run one after another.
 */
package com.valrarel.api;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.valrarel.api.dtos.request.AppPageVisitDto;
import com.valrarel.api.requests.BaseRequest;
import com.valrarel.api.requests.PostAppPageVisitRequest;
import com.valrarel.api.ssl.TLSSocketFactory;
import com.valrarel.api.tasks.BaseRequestTask;
import com.valrarel.api.tasks.BoxRequestTask;
import com.valrarel.api.tasks.ValrarelBoxConnectionTestTask;
import com.valrarel.datamanagment.Me;
import com.valrarel.utilities.LogIt;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.CipherSuite;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class ClientManager {
    private static ClientManager sharedInstance = null;

    public static ClientManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ClientManager();
        }
        return sharedInstance;
    }

    /**
     * Shared by every task this class starts, so they all reuse its connection pool and TLS
     * settings.
     */
    private OkHttpClient httpClient;

    public ClientManager() {
        createHttpClientInstance();
    }

    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // This exception is unchecked and not among those caught in createHttpClientInstance, so
        // it propagates out of the constructor.
        throw new IllegalStateException("No X509TrustManager available");
    }

    private void createHttpClientInstance() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA)
                    .build();
            // Including CLEARTEXT lets http URLs connect, while https connections must match the
            // TLS 1.2 spec above.
            builder.sslSocketFactory(new TLSSocketFactory(), defaultTrustManager())
                    .connectionSpecs(Arrays.asList(spec, ConnectionSpec.CLEARTEXT));

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // If one of the caught exceptions occurred, the builder has no custom socket factory or
        // connection specs, and the client falls back to OkHttp's defaults.
        httpClient = builder.build();
    }

    public void executeAppPageVisit(String pageName) {
        // Each call starts its own thread because execute() blocks. Failures go only to Timber.e and
        // are never reported to the caller.
        new Thread(() -> {
            // The token is read from Me on the worker thread when the request is built, not when
            // this method is called.
            BaseRequest request = new PostAppPageVisitRequest(new AppPageVisitDto(Me.getMe().getToken(), pageName).toJson());
            Timber.e("Perform: " + request.toString());
            Timber.e("Details: " + request.getRequest().toString());
            try {
                Response response = httpClient.newCall(request.getRequest()).execute();
                Timber.e("executeAppPageVisit " + pageName + " response code: " + response.code() + "");
                // Nothing else reads the response, so its body is closed here.
                response.body().close();
            } catch (Exception e) {
                Timber.e("ERROR: " + e);
            }
        }).start();
    }

    /**
     * Performs the request in an AsyncTask on a background thread.
     */
    @SuppressLint("StaticFieldLeak")
    public void executeBoxRequest(BaseRequest request) {
        LogIt.writeToLog("Perform: " + request.toString());
        LogIt.writeToLog("Details: " + request.getRequest().toString());
        // AsyncTask.execute uses the serial executor, so this task waits behind every other
        // serially executed AsyncTask in the app.
        new BoxRequestTask(httpClient, request).execute();
    }

    public void executeRequest(BaseRequest request) {
        LogIt.writeToLog("Perform: " + request.toString());
        LogIt.writeToLog("Details: " + request.getRequest().toString());
        // Unlike the box and test methods, this runs on the thread pool, so several of these
        // requests can be in flight at once.
        new BaseRequestTask(httpClient, request).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    public void testConnectionToValrarelDevice(BaseRequest request) {
        LogIt.writeToLog("Perform: " + request.toString());
        LogIt.writeToLog("Details: " + request.getRequest().toString());
        // Also uses the serial executor, so a connection test queues behind any pending box
        // request started with execute().
        new ValrarelBoxConnectionTestTask(httpClient, request).execute();
    }

}
