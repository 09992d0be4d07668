// Stand-in for the Facebook SDK's LoginButton (not the real library): a button labelled for the
// current state. A click first runs the listener the app set, then logs in through LoginManager
// (or logs out when a token is held).
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {

    private final List<String> permissions = new ArrayList<>();
    private OnClickListener externalListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> onLoginClick());
        updateLabel();
    }

    public void setPermissions(String... permissions) {
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        externalListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            updateLabel();
        }
    }

    private void onLoginClick() {
        if (externalListener != null) {
            externalListener.onClick(this);
        }
        if (AccessToken.getCurrentAccessToken() != null) {
            // Logging out happens at once in this stub, whereas the real LoginButton by default
            // first asks the user to confirm in a dialog.
            LoginManager.getInstance().logOut();
        } else {
            Activity activity = findActivity();
            if (activity != null) {
                LoginManager.getInstance().logIn(activity,
                        permissions.isEmpty() ? Arrays.asList("public_profile") : permissions);
            }
        }
        updateLabel();
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void updateLabel() {
        setText(AccessToken.getCurrentAccessToken() == null ? "Continue with Facebook" : "Log out");
    }
}
