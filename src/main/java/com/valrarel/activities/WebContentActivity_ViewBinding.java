/*
 * Binds WebContentActivity's three annotated fields to views by id, following ButterKnife's
 * generated pattern, with no click listeners. The constructor fails if a required view is missing
 * or has the wrong type. unbind nulls the fields and throws if called twice.
 */
package com.valrarel.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class WebContentActivity_ViewBinding implements Unbinder
{
    private WebContentActivity target;

    public WebContentActivity_ViewBinding(WebContentActivity target)
    {
        // The decor view is used as the lookup root so the whole activity content is searched.
        this(target, target.getWindow().getDecorView());
    }

    public WebContentActivity_ViewBinding(WebContentActivity target, View source)
    {
        this.target = target;

        target.termsRoot = Utils.findRequiredViewAsType(source, R.id.termsRoot, "field 'termsRoot'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        // Uses the terms_webview id from activity_web_content, not the termsWebView id from the
        // sign-up layout.
        target.termsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'termsWebView'", WebView.class);

    }

    @Override
    public void unbind()
    {
        // Nulling the field first means a repeated unbind reaches the throwing branch.
        WebContentActivity target = this.target;
        if (target != null)
        {
            this.target = null;

            target.termsRoot = null;
            target.toolbar = null;
            target.termsWebView = null;

        }
        else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
