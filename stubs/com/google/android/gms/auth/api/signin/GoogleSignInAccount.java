// Stand-in for Google sign-in's GoogleSignInAccount (not the real library): the account that
// GoogleSignInActivity signed in, with only the parts the options asked for. The ID token is an
// unsigned JWT (alg "none") whose claims name the account, so a local server can read it.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;
    private final String photoUrl;
    private final String idToken;

    private GoogleSignInAccount(String id, String email, String givenName, String familyName,
                                String photoUrl, String idToken) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
    }

    /**
     * Signs in the account with this email. The id is stable for the email; name is "Given Family"
     * or null; the photo is the given address or none (an empty Uri).
     */
    static GoogleSignInAccount signIn(String email, String name, String photo, GoogleSignInOptions options) {
        String subject = Long.toUnsignedString(
                UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits());
        String given = null;
        String family = null;
        if (name != null && !name.trim().isEmpty()) {
            String[] parts = name.trim().split("\\s+", 2);
            given = parts[0];
            family = parts.length > 1 ? parts[1] : null;
        }
        String token = null;
        if (options.serverClientId != null) {
            try {
                long now = System.currentTimeMillis() / 1000;
                // Unlike tokens Google issues, whose issuer is accounts.google.com, the issuer
                // claim here is local-google-sign-in, and the token carries no signature.
                JSONObject claims = new JSONObject()
                        .put("iss", "local-google-sign-in")
                        .put("aud", options.serverClientId)
                        .put("sub", subject)
                        .put("email", email)
                        .put("name", given == null ? null : name.trim())
                        .put("given_name", given)
                        .put("family_name", family)
                        .put("iat", now)
                        .put("exp", now + 3600);
                token = encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return new GoogleSignInAccount(options.id ? subject : null,
                options.email ? email : null,
                options.profile ? given : null,
                options.profile ? family : null,
                options.profile && photo != null ? photo : "",
                token);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    Intent toIntent() {
        return new Intent()
                .putExtra("account.id", id)
                .putExtra("account.email", email)
                .putExtra("account.givenName", givenName)
                .putExtra("account.familyName", familyName)
                .putExtra("account.photoUrl", photoUrl)
                .putExtra("account.idToken", idToken);
    }

    static GoogleSignInAccount fromIntent(Intent data) {
        if (data == null || !data.hasExtra("account.photoUrl")) {
            return null;
        }
        return new GoogleSignInAccount(data.getStringExtra("account.id"),
                data.getStringExtra("account.email"),
                data.getStringExtra("account.givenName"),
                data.getStringExtra("account.familyName"),
                data.getStringExtra("account.photoUrl"),
                data.getStringExtra("account.idToken"));
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * With no photo this gives an empty Uri parsed from "", where the library's getPhotoUrl
     * returns null.
     */
    public Uri getPhotoUrl() {
        return Uri.parse(photoUrl);
    }

    public String getIdToken() {
        return idToken;
    }
}
