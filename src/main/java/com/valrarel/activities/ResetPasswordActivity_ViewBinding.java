/*
 * Binds the reset-password screen's views into the activity and routes taps on the reset button to
 * its onViewClicked. Lookups go through Utils, which fails when a required id is missing or of the
 * wrong type. The button view is kept in its own field because the activity has no field for it,
 * and unbind needs it to detach the listener. unbind may run only once.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View resetPassBtnView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listener below captures it.
     */
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target,
                                             View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
        target.resetPassRoot = Utils.findRequiredViewAsType(source, R.id.resetPassRoot, "field 'resetPassRoot'", LinearLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvErrorMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.resetPassBtn, "method 'onViewClicked'");
        resetPassBtnView = view;
        // The debouncing listener drops repeat taps arriving in quick succession, so one burst of
        // taps sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.password = null;
        target.password2 = null;
        target.resetPassRoot = null;
        target.tvErrorMsg = null;

        // Detaching the listener releases the activity reference captured by the anonymous
        // listener.
        resetPassBtnView.setOnClickListener(null);
        resetPassBtnView = null;
    }
}
