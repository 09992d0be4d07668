// Stand-in for Facebook's login screen (not the real library). It asks nothing: it signs in the
// account named by the Java system property valrarel.facebook.account (an email; optional
// valrarel.facebook.name "First Last") and returns an access token for it with RESULT_OK. The
// token is an unsigned JWT (alg "none") whose claims are the account's fields (sub = the user id;
// email only when the "email" permission was asked for). With no such property it returns
// RESULT_CANCELED, as a user backing out would.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("valrarel.facebook.account", "").trim();
        if (email.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN,
                    issueToken(email, System.getProperty("valrarel.facebook.name"),
                            permissions != null && permissions.contains("email"))));
        }
        finish();
    }

    private static String issueToken(String email, String name, boolean withEmail) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject claims = new JSONObject()
                    .put("iss", "local-facebook-login")
                    .put("sub", Long.toUnsignedString(UUID.nameUUIDFromBytes(
                            email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits()))
                    .put("iat", now)
                    .put("exp", now + 3600);
            if (withEmail) {
                claims.put("email", email);
            }
            if (name != null && !name.trim().isEmpty()) {
                String[] parts = name.trim().split("\\s+", 2);
                claims.put("name", name.trim()).put("first_name", parts[0]);
                if (parts.length > 1) {
                    claims.put("last_name", parts[1]);
                }
            }
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
