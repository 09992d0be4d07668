// Stand-in for Google sign-in's GoogleSignInApi (not the real library): the sign-in intent opens
// GoogleSignInActivity with the client's options, and its reply becomes a GoogleSignInResult.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        if (options == null) {
            throw new IllegalStateException("GoogleApiClient was built without Auth.GOOGLE_SIGN_IN_API");
        }
        Intent intent = new Intent(client.getContext(), GoogleSignInActivity.class);
        options.writeTo(intent);
        return intent;
    }

    /**
     * A reply without an account (the screen was cancelled or sent nothing back) is a failed
     * result with status CANCELED.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account == null) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.CANCELED, "sign-in cancelled"));
        }
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }
}
