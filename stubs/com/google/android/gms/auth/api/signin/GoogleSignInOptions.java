// Stand-in for Google sign-in's GoogleSignInOptions (not the real library): which parts of the
// account the sign-in screen hands back (id, email, profile, an ID token for a server client id).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestId().requestProfile().build();

    final boolean id;
    final boolean email;
    final boolean profile;
    final String serverClientId;

    private GoogleSignInOptions(Builder builder) {
        id = builder.id;
        email = builder.email;
        profile = builder.profile;
        serverClientId = builder.serverClientId;
    }

    void writeTo(Intent intent) {
        intent.putExtra("options.id", id)
                .putExtra("options.email", email)
                .putExtra("options.profile", profile)
                .putExtra("options.serverClientId", serverClientId);
    }

    static GoogleSignInOptions readFrom(Intent intent) {
        Builder builder = new Builder();
        builder.id = intent.getBooleanExtra("options.id", false);
        builder.email = intent.getBooleanExtra("options.email", false);
        builder.profile = intent.getBooleanExtra("options.profile", false);
        builder.serverClientId = intent.getStringExtra("options.serverClientId");
        return builder.build();
    }

    public static final class Builder {
        private boolean id;
        private boolean email;
        private boolean profile;
        private String serverClientId;

        /**
         * Private here, so callers start from an existing options object; the library's
         * no-argument Builder is public.
         */
        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            id = options.id;
            email = options.email;
            profile = options.profile;
            serverClientId = options.serverClientId;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        /**
         * Takes any value, null or empty included, without the checks the library's builder makes
         * on a server client id.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
