/*
 * Runs the sign-in screen, where email and password, Google and Facebook sign-in each end in a
 * login request sent through ClientManager. The answer returns as a ResponseBusEvent to
 * onResponseReceived. A zero error_code stores token and token_crc on Me.getMeForLoad() and starts
 * baseAppLoadService, whose later results reach the OnResponse overrides. lockScreen dims the form
 * and disables its controls while a request is pending, and the failure paths call unlockScreen.
 * Focusing a field switches to a form mode marked by a visible toolbar, which back and the
 * toolbar's left item undo.
 */
package com.valrarel.activities;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import timber.log.Timber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.valrarel.ValrarelApp;
import com.valrarel.R;
import com.valrarel.SPAppSettings;
import com.valrarel.api.ClientManager;
import com.valrarel.api.DataAppLoadFromServerService;
import com.valrarel.api.ErrorType;
import com.valrarel.api.dtos.request.LoginDto;
import com.valrarel.api.dtos.request.SocialLoginDto;
import com.valrarel.api.dtos.response.LoginTokenResponse;
import com.valrarel.api.requests.LoginRequest;
import com.valrarel.api.requests.SocialLoginRequest;
import com.valrarel.databinding.ActivityLoginScreenBinding;
import com.valrarel.datamanagment.Me;
import com.valrarel.enums.LoadType;
import com.valrarel.listeners.IToolbarOnItemClickListener;
import com.valrarel.otto.events.ResponseBusEvent;
import com.valrarel.themes.ValrarelTheme;
import com.valrarel.utilities.ConstUtils;
import com.valrarel.utilities.LogIt;
import com.valrarel.views.TypeFaceEditText;
import com.squareup.otto.Subscribe;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class LoginActivity extends BaseLoadingActivity implements View.OnFocusChangeListener, IToolbarOnItemClickListener, FacebookCallback<LoginResult>, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Receives the Facebook activity results that onActivityResult forwards; onCreate creates it
     * and registers it with LoginManager, so those results reach onSuccess, onCancel or onError.
     */
    protected CallbackManager callbackManager;
    /**
     * Built in onCreate, so signInViaGoogle works only after onCreate has run.
     */
    protected GoogleApiClient mGoogleApiClient;
    private ActivityLoginScreenBinding binding;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity; it only ever runs timeRunnable.
     */
    private Handler mHandler = new Handler();
    // Holding the hidden view for a second toggles between development and production mode
    View.OnTouchListener mHiddenViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mHandler.postDelayed(timeRunnable, 1000L);
                    break;
                case MotionEvent.ACTION_UP:
                    mHandler.removeCallbacks(timeRunnable);
                    // Passing null drops every callback and message queued on mHandler, not just
                    // timeRunnable.
                    mHandler.removeCallbacksAndMessages(null);
                    break;
            }
            return true;
        }
    };
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Flips a global flag on each long hold: starting in Production, one hold shows "Using
            // Development" and a second shows "Using Production".
            ValrarelApp.IsInDebugMode = !ValrarelApp.IsInDebugMode;
            showToast("Using " + (ValrarelApp.IsInDebugMode ? "Development" : "Production"));
        }
    };

    /**
     * Facebook and Google buttons are GONE and give up their space, while the "or" label is
     * INVISIBLE and keeps its slot in the layout.
     */
    private void hideSocialButtons() {
        binding.facebookLogin.setVisibility(View.GONE);
        binding.googleLogin.setVisibility(View.GONE);
        binding.tvOr.setVisibility(View.INVISIBLE);

    }

    private void showSocialButtons() {
        binding.facebookLogin.setVisibility(View.VISIBLE);
        binding.googleLogin.setVisibility(View.VISIBLE);
        binding.tvOr.setVisibility(View.VISIBLE);

    }

    private void setToolbarAndTheme() {
        setToolbar(getString(R.string.login_title), binding.toolbar);
        // Applies the base theme to the root first, then overrides text and field colors from the
        // shared ValrarelTheme instance.
        setAppTheme(binding.loginRoot);
        binding.tvOr.setTextColor(ValrarelTheme.instance.getSubTextColor());
        binding.etEmail.setTextColor(ValrarelTheme.instance.getMainTextColor());
        binding.etPass.setTextColor(ValrarelTheme.instance.getMainTextColor());
        binding.forgotPasswordTv.setTextColor(ValrarelTheme.instance.getMainTextColor());
        binding.etEmail.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
        binding.etPass.setBackgroundColor(ValrarelTheme.instance.getSubTextColor());
        binding.tvLoginInfo.setTextColor(ValrarelTheme.instance.getMainTextColor());
    }

    @Override
    protected LoadType getLoadType() {
        return LoadType.LOGIN;
    }

    public void initOnClickListeners() {
        binding.facebookLogin.setOnClickListener(view -> {
            // The form is dimmed only when the button label, lowercased, starts with "c"; with any
            // other label the controls stay enabled.
            if (binding.facebookLogin.getText().toString().toLowerCase().startsWith("c")) {
                lockScreen();
            }
        });

        binding.googleLogin.setOnClickListener(view -> signInViaGoogle());

        binding.loginBtn.setOnClickListener(view -> {
            // Skips the request while the form is locked, so a pending login is never sent twice.
            if (!binding.loginBtn.isEnabled()) {
                return;
            }
            if (!validateInput()) {
                showToast("Empty field detected!");
                return;
            }
            // Locking happens before the request goes out, so the controls are already disabled
            // while it is pending.
            lockScreen();
            binding.tvErrorMsg.setVisibility(View.INVISIBLE);
            hideKeyboard(binding.etEmail);
            // Validation looked at trimmed text, but the untrimmed field values go into the
            // request, so surrounding spaces are sent as typed.
            ClientManager.getInstance().executeRequest(new LoginRequest(new LoginDto(binding.etEmail.getText().toString(), binding.etPass.getText().toString()).toJson()));
        });
        binding.forgotPasswordTv.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
            intent.putExtra("FROM_LOGIN_SCREEN", true);
            startActivity(intent);
        });
        binding.joinBtn.setOnClickListener(view ->
                startActivity(SignUpActivity.class));
    }

    private void signInViaGoogle() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result returns through onActivityResult under RC_GOOGLE_SIGN_IN and is handled by
        // handleGoogleSignInResult.
        startActivityForResult(signInIntent, ConstUtils.RC_GOOGLE_SIGN_IN);
    }

    @Override
    protected void OnResponseGetAccountInvalid(String reason) {
        // The server rejected the account: show its reason under the form and re-enable the
        // controls so the user can retry.
        unlockScreen();
        binding.tvErrorMsg.setVisibility(View.VISIBLE);
        binding.tvErrorMsg.setText(reason);
    }

    @Override
    protected void OnResponseCheckTermsInvalid() {
        // Runs the base handling first, then re-enables the form.
        super.OnResponseCheckTermsInvalid();
        unlockScreen();
    }

    @Override
    protected void OnResponseGetBoxesInvalid() {
        super.OnResponseGetBoxesInvalid();
        unlockScreen();
    }

    @Override
    protected void OnResponseGetFavorites() {
        // The form is re-enabled once the favorites response has been handled by the base class.
        super.OnResponseGetFavorites();
        unlockScreen();
    }

    /**
     * Returns false when either field is empty or whitespace only; e.g. an email of "  " fails
     * even with a password filled in.
     */
    private boolean validateInput() {
        if (binding.etEmail.getText().toString().trim().isEmpty()) {
            return false;
        }
        if (binding.etPass.getText().toString().trim().isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code other than RC_GOOGLE_SIGN_IN is treated as a Facebook result and handed
        // to callbackManager.
        if (requestCode == ConstUtils.RC_GOOGLE_SIGN_IN) {
            LogIt.writeToLog("onActivityResult RC_GOOGLE_SIGN_IN");
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else {
            LogIt.writeToLog("onActivityResult RC_FACE_SIGN_IN");
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Google sign-in result handler
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        // On success the account goes to Me.getMeForLoad() and its ID token is saved, then read
        // back from settings for a "google" social login; on failure the user only sees a toast
        // and the status is logged.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Me.getMeForLoad().setGoogleData(acct);
            SPAppSettings.getSharedInstance().saveGoogleToken(acct.getIdToken());

            SocialLoginRequest request = new SocialLoginRequest(new SocialLoginDto("google",
                    SPAppSettings.getSharedInstance().getGoogleToken()).toJson());
            ClientManager.getInstance().executeRequest(request);
        } else {
            showToast("GOOGLE onError");
            Timber.e("Google login error " + result.getStatus().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // A visible toolbar means form mode, entered by onFocusChange; back then restores the
        // landing layout instead of leaving the screen.
        if (binding.toolbar.isShown()) {
            showSocialButtons();
            binding.registerLayout.setVisibility(View.VISIBLE);
            binding.toolbar.setVisibility(View.INVISIBLE);
            binding.etEmail.clearFocus();
            binding.etPass.clearFocus();
            hideKeyboard(binding.etEmail);
            unlockScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void hideKeyboard(View view) {
        // A null view is ignored instead of failing on getWindowToken.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus on either field enters form mode and clears its hint; losing focus restores the
        // hint from getOriginalHint.
        if (hasFocus) {
            hideSocialButtons();
            binding.registerLayout.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
            // The cast holds because onCreate registers this listener only on etEmail and etPass.
            TypeFaceEditText et = (TypeFaceEditText) v;
            et.setHint("");
        } else {
            TypeFaceEditText et = (TypeFaceEditText) v;
            et.setHint(et.getOriginalHint());
        }
    }

    @Override
    public void onTBarLeftItemClick() {
        // Same reset as back in form mode: social buttons and register layout return, the toolbar
        // hides, fields lose focus, the keyboard closes and the form is re-enabled.
        showSocialButtons();
        binding.registerLayout.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.INVISIBLE);
        binding.etEmail.clearFocus();
        binding.etPass.clearFocus();
        hideKeyboard(binding.etEmail);
        unlockScreen();
    }

    private void lockScreen() {
        // 80 / 100f is float division, giving 0.8 alpha as the visual cue for a locked form;
        // unlockScreen sets it back to 1.
        binding.loginRoot.setAlpha(80 / 100f);
        binding.facebookLogin.setEnabled(false);
        binding.googleLogin.setEnabled(false);
        binding.etEmail.setEnabled(false);
        binding.etPass.setEnabled(false);
        binding.forgotPasswordTv.setEnabled(false);
        binding.loginBtn.setEnabled(false);
        binding.joinBtn.setEnabled(false);
    }

    private void unlockScreen() {
        binding.loginRoot.setAlpha(1f);
        binding.facebookLogin.setEnabled(true);
        binding.googleLogin.setEnabled(true);
        binding.etEmail.setEnabled(true);
        binding.etPass.setEnabled(true);
        binding.forgotPasswordTv.setEnabled(true);
        binding.loginBtn.setEnabled(true);
        binding.joinBtn.setEnabled(true);
    }

    @Override
    public void onTBarCenterItemClick() {

    }

    @Override
    public void onTBarRightItemClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarAndTheme();
        // The toolbar starts invisible; its visibility is the form-mode flag that onBackPressed
        // reads.
        binding.toolbar.setVisibility(View.INVISIBLE);
        binding.etEmail.setOnFocusChangeListener(this);
        binding.etPass.setOnFocusChangeListener(this);
        initOnClickListeners();

        // requestIdToken with the server client id makes the signed-in account carry an ID token,
        // which handleGoogleSignInResult sends to the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile()
                .requestId()
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // sends unresolved failures to this activity's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Asks Facebook for the email permission; the callback manager created next must be the
        // one onActivityResult forwards to.
        binding.facebookLogin.setPermissions("email");
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        binding.vHiddenSwitchMode.setOnTouchListener(mHiddenViewOnTouchListener);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    protected Intent serviceToBind() {
        // Names the service that the base loading activity binds.
        return new Intent(this, DataAppLoadFromServerService.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-enables the form when the screen stops, so coming back finds usable controls even if
        // a request was still pending.
        unlockScreen();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onCancel() {
        // A cancelled Facebook login only re-enables the form and logs.
        unlockScreen();
        LogIt.writeToLog("facebook");
    }

    @Override
    public void onError(FacebookException error) {
        unlockScreen();
        showToast(error.toString());
        LogIt.writeToLog(error.toString());
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Two steps: save the access token, then fetch the profile with a Graph "me" request; only
        // in its callback are the profile stored and the "facebook" social login sent.
        String token = loginResult.getAccessToken().getToken();
        LogIt.writeToLog("Facebook Login");
        SPAppSettings.getSharedInstance().saveFacebookToken(token);
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                LogIt.writeToLog("FB onSuccess: " + response.toString());
                Bundle bundle = getFacebookData(object);
                Me.getMeForLoad().setFacebookData(bundle);
                ClientManager.getInstance().executeRequest(new SocialLoginRequest(new SocialLoginDto("facebook",
                        SPAppSettings.getSharedInstance().getFacebookToken()).toJson()));
            }
        });
        Bundle parameters = new Bundle();
        // Limits the reply to the fields that getFacebookData reads.
        parameters.putString("fields", "id, first_name, last_name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Subscribe
    public void onResponseReceived(ResponseBusEvent eventMessage) {
        // Any transport error ends the attempt for every event type before the switch: show its
        // text and re-enable the form.
        if (eventMessage.getError() != null) {
            showToast(eventMessage.getError().getValue());
            unlockScreen();
            return;
        }
        switch (eventMessage.getType()) {
            // Email and social logins return the same token response, so both share this parsing.
            case RequestUserLogin:
            case RequestSocialLogin:
                Timber.e("onResponseReceived RequestUserLogin");
                try {
                    LoginTokenResponse response = LoginTokenResponse.fromJson(eventMessage.getResponse());
                    // An error_code of 0 means success: token and token_crc are stored before
                    // startRequests, and the form stays locked until a later response unlocks it.
                    if (response.error_code == 0) {
                        String token = response.data.token;
                        Me.getMeForLoad().setToken(token);
                        String tokenCrc = response.data.token_crc;
                        Me.getMeForLoad().setTokenCrc(tokenCrc);
                        baseAppLoadService.startRequests();
                    } else {
                        // Otherwise the server's reason is shown under the form and the form is
                        // re-enabled.
                        binding.tvErrorMsg.setVisibility(View.VISIBLE);
                        binding.tvErrorMsg.setText(response.reason);
                        unlockScreen();
                    }
                } catch (Exception ex) {
                    // Any parse failure is reported as a generic server error.
                    showToast(ErrorType.SERVER_ERROR.getValue());
                    unlockScreen();
                }
                break;
        }

    }


    /**
     * Builds a Bundle with image_uri (a 400x400 picture address made from the id), fb_id, and
     * first_name, last_name and email when present; a missing id ends in the ignored exception and
     * an empty Bundle, and a malformed picture URL returns null.
     */
    private Bundle getFacebookData(JSONObject object) {
        Bundle bundle = new Bundle();
        try {
            String id = object.getString("id");
            URL profile_pic;
            try {
                profile_pic = new URL("https://graph.facebook.com/" + id + "/picture?width=400&height=400");
                bundle.putString("image_uri", profile_pic.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            }
            bundle.putString("fb_id", id);
            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));
            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
        } catch (Exception ignored) {
        }
        return bundle;
    }
}
