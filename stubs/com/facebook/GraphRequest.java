// Stand-in for the Facebook SDK's GraphRequest (not the real library). Only the "me" request: it
// reads the account from the access token that FacebookActivity issued (an unsigned JWT whose
// claims are the account's fields) and answers with the fields asked for in "fields".
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers on the calling thread's looper (the main one if it has none), after this call
     * returns.
     */
    public void executeAsync() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            GraphResponse response = executeMe();
            callback.onCompleted(response.object(), response);
        });
    }

    private GraphResponse executeMe() {
        try {
            String[] parts = accessToken.getToken().split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            JSONObject me = new JSONObject();
            String fields = parameters.getString("fields", "id,name");
            for (String field : fields.split(",")) {
                String name = field.trim();
                String value = name.equals("id") ? claims.optString("sub", null) : claims.optString(name, null);
                if (value != null) {
                    me.put(name, value);
                }
            }
            return new GraphResponse(me, null);
        } catch (Exception e) {
            return new GraphResponse(null, "invalid access token: " + e.getMessage());
        }
    }
}
