/*
 * Connects EmailAddressVerificationActivity's view fields to views found by id and later clears
 * them. The one-argument constructor searches the window's decor view, which only holds the views
 * once the activity has set its content view. Each lookup throws if the id is missing or the view
 * has the wrong class. unbind nulls every field and may be called only once.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceTextView;
import com.valrarel.views.controls.CodeControl;

public class EmailAddressVerificationActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, and that null is what marks the bindings as cleared.
     */
    private EmailAddressVerificationActivity target;

    public EmailAddressVerificationActivity_ViewBinding(EmailAddressVerificationActivity target)
    {
        // The decor view is the window's root, so every id in the layout passed to setContentView
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public EmailAddressVerificationActivity_ViewBinding(EmailAddressVerificationActivity target,
                                                        View source)
    {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is not found or
        // the view is not of the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tvChangeEmail = Utils.findRequiredViewAsType(source, R.id.tv_change_email, "field 'tvChangeEmail'",
                TypeFaceTextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.ccEmailVerification = Utils.findRequiredViewAsType(source, R.id.cc_email_verification,
                "field 'ccEmailVerification'", CodeControl.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TypeFaceTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypeFaceTextView.class);
    }

    @Override public void unbind()
    {
        EmailAddressVerificationActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference first, and only after that are the activity's fields
        // cleared.
        this.target = null;

        target.toolbar = null;
        target.tvChangeEmail = null;
        target.root = null;
        target.ccEmailVerification = null;
        target.tvInfo = null;
        target.tvTitle = null;
    }
}
