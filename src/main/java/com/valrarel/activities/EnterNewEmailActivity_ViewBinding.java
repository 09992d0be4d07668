/*
 * Connects EnterNewEmailActivity's toolbar, email field and root layout to views found by id, and
 * nulls them again on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup throws if the id is missing or the class does not match, and a second unbind throws
 * IllegalStateException.
 */
package com.valrarel.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceEditText;

public class EnterNewEmailActivity_ViewBinding implements Unbinder
{
    private EnterNewEmailActivity target;

    public EnterNewEmailActivity_ViewBinding(EnterNewEmailActivity target)
    {
        // This depends on the activity having already set its content view, since the decor view
        // only holds the layout after that.
        this(target, target.getWindow().getDecorView());
    }

    public EnterNewEmailActivity_ViewBinding(EnterNewEmailActivity target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.etChangeEmail = Utils.findRequiredViewAsType(source, R.id.et_change_email, "field 'etChangeEmail'",
                TypeFaceEditText.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override public void unbind()
    {
        EnterNewEmailActivity target = this.target;
        // A null target means unbind already ran, so calling it twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etChangeEmail = null;
        target.root = null;
    }
}
