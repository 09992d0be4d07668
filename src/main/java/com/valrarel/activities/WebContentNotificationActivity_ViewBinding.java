/*
 * Binds WebContentNotificationActivity's three annotated fields, the root layout, the toolbar and
 * the WebView, to views by id in ButterKnife's generated style. The constructor fails when a
 * required view is missing or has the wrong type. unbind nulls the fields and throws on a second
 * call.
 */
package com.valrarel.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class WebContentNotificationActivity_ViewBinding implements Unbinder
{
    private WebContentNotificationActivity target;

    public WebContentNotificationActivity_ViewBinding(WebContentNotificationActivity target)
    {
        // The decor view serves as the root so the lookups cover the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public WebContentNotificationActivity_ViewBinding(WebContentNotificationActivity target, View source)
    {
        this.target = target;

        target.termsRoot = Utils.findRequiredViewAsType(source, R.id.termsRoot, "field 'termsRoot'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        // This is the same terms_webview id that WebContentActivity uses, since both inflate
        // activity_web_content.
        target.webView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind()
    {
        // The target is cleared before the fields, so calling unbind again reaches the
        // IllegalStateException branch.
        WebContentNotificationActivity target = this.target;
        if (target != null)
        {
            this.target = null;

            target.termsRoot = null;
            target.toolbar = null;
            target.webView = null;

        }
        else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
