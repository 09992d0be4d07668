/*
 * Binds TermsSignUpActivity's annotated fields to views by id and routes clicks on both buttons to
 * onViewClicked, following ButterKnife's generated-binding pattern. The constructor fails if a
 * required view is missing or has the wrong type. unbind clears every reference and listener, and
 * it throws if called a second time.
 */
package com.valrarel.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public class TermsSignUpActivity_ViewBinding implements Unbinder
{
    private TermsSignUpActivity target;

    private View agreeButtonView;
    private View disagreeButtonView;

    public TermsSignUpActivity_ViewBinding(TermsSignUpActivity target)
    {
        // Using the window's decor view as the root lets the lookups reach the whole content
        // hierarchy of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public TermsSignUpActivity_ViewBinding(final TermsSignUpActivity target, View source)
    {
        this.target = target;

        View view;
        target.termsRoot = Utils.findRequiredViewAsType(source, R.id.termsRoot, "field 'termsRoot'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.termsWebView = Utils.findRequiredViewAsType(source, R.id.termsWebView, "field 'termsWebView'", WebView.class);
        target.controlButtonsView = Utils.findRequiredViewAsType(source, R.id.controlButtonsView, "field 'controlButtonsView'", RelativeLayout.class);
        // The found view is kept in a field so unbind can detach its listener later; the local
        // variable is reused for the second button.
        view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
        target.agree = Utils.castView(view, R.id.agree, "field 'agree'", Button.class);
        agreeButtonView = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the first
        // one has been handled, so a double tap on agree sends one request.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onViewClicked'");
        target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", Button.class);
        disagreeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind()
    {
        // The field is nulled before the views are cleared, so a second unbind takes the else
        // branch and throws.
        TermsSignUpActivity target = this.target;
        if (target != null)
        {
            this.target = null;

            target.termsRoot = null;
            target.toolbar = null;
            target.termsWebView = null;
            target.controlButtonsView = null;
            target.agree = null;
            target.disagree = null;

            // Removing the listeners drops the anonymous classes that hold the activity, so the
            // buttons no longer reference it.
            agreeButtonView.setOnClickListener(null);
            agreeButtonView = null;
            disagreeButtonView.setOnClickListener(null);
            disagreeButtonView = null;


        }
        else
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
