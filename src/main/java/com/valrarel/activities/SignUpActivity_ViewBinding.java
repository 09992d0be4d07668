/*
 * Connects the sign-up screen's views to the activity's fields and forwards sign-up button taps to
 * onViewClicked. The two-argument constructor finds every view under the source root with Utils
 * and fails on a missing id or a wrong type. The one-argument form searches the window's decor
 * view. unbind nulls the activity fields and detaches the button listener; a second call throws
 * IllegalStateException.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;
import com.valrarel.views.TypeFaceEditText;

public class SignUpActivity_ViewBinding implements Unbinder {
    private SignUpActivity target;

    /**
     * Own reference to the button, so unbind can still reach it after target.signUpBtn has been
     * nulled.
     */
    private View signUpBtnView;

    public SignUpActivity_ViewBinding(SignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.signUpRoot = Utils.findRequiredViewAsType(source, R.id.signUpRoot, "field 'signUpRoot'", LinearLayout.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both for
        // the error message.
        view = Utils.findRequiredView(source, R.id.signUpBtn, "field 'signUpBtn' and method 'onViewClicked'");
        // castView checks that the found view is a TypeFaceButton before assigning it.
        target.signUpBtn = Utils.castView(view, R.id.signUpBtn, "field 'signUpBtn'", TypeFaceButton.class);
        signUpBtnView = view;
        // Taps come through a debouncing listener, so rapid repeats are dropped before reaching
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.registerEmailEt = Utils.findRequiredViewAsType(source, R.id.registerEmailEt, "field 'registerEmailEt'", TypeFaceEditText.class);
        target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.registerPasswordEt, "field 'registerPasswordEt'", TypeFaceEditText.class);
        target.registerPassword2Et = Utils.findRequiredViewAsType(source, R.id.registerPassword2Et, "field 'registerPassword2Et'", TypeFaceEditText.class);
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.signUpRoot = null;
        target.tvError = null;
        target.signUpBtn = null;
        target.registerEmailEt = null;
        target.registerPasswordEt = null;
        target.registerPassword2Et = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        signUpBtnView.setOnClickListener(null);
        signUpBtnView = null;
    }
}
