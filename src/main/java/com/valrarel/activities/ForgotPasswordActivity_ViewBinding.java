/*
 * Connects ForgotPasswordActivity's views by id and attaches the reset button's click handler,
 * then undoes both on unbind. The reset button is looked up once and used for both its field and
 * its listener. The listener calls onViewClicked on the activity, and rapid repeat clicks are
 * dropped by DebouncingOnClickListener. unbind nulls the fields, removes the listener and may run
 * only once.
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
import com.valrarel.views.TypeFaceTextView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder
{
    private ForgotPasswordActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View resetBtnClickView;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target)
    {
        // The window's decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.recoveryEmailEt = Utils.findRequiredViewAsType(source, R.id.recovery_email_et, "field 'recoveryEmailEt'",
                TypeFaceEditText.class);
        target.forgotPassRoot = Utils.findRequiredViewAsType(source, R.id.forgotPassRoot, "field 'forgotPassRoot'",
                LinearLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'",
                TextView.class);
        target.tvForgotPasswordInfo = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_info, "field 'tvForgotPasswordInfo'",
                TypeFaceTextView.class);
        View view;
        // The view is found first and then cast, because the same instance is needed for the
        // field, the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onViewClicked'");
        target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", TypeFaceButton.class);
        resetBtnClickView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one,
        // which keeps quick double taps from sending two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override public void doClick(View clickedView)
            {
                target.onViewClicked();
            }
        });

    }

    @Override public void unbind()
    {
        ForgotPasswordActivity target = this.target;
        // A second unbind throws, because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recoveryEmailEt = null;
        target.forgotPassRoot = null;
        target.tvErrorMsg = null;
        target.tvForgotPasswordInfo = null;
        target.resetBtn = null;

        // Detaching the listener stops later clicks from calling into a released activity.
        resetBtnClickView.setOnClickListener(null);
        resetBtnClickView = null;

    }
}
