// Stand-in for Google's sign-in screen (not the real library). It asks nothing: it signs in the
// account named by the Java system property valrarel.google.account (an email; optional
// valrarel.google.name "Given Family" and valrarel.google.photo, an image address) and returns it
// with RESULT_OK. With no such property it returns RESULT_CANCELED, as a user backing out would.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class GoogleSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("valrarel.google.account", "").trim();
        if (email.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            GoogleSignInAccount account = GoogleSignInAccount.signIn(email,
                    System.getProperty("valrarel.google.name"),
                    System.getProperty("valrarel.google.photo"),
                    GoogleSignInOptions.readFrom(getIntent()));
            setResult(RESULT_OK, account.toIntent());
        }
        finish();
    }
}
