/*
 * Binds the activity_terms layout, which holds a WebView, a toolbar, and agree and disagree
 * buttons inside a control container. The inflate overloads build the tree and pass its top view
 * to bind. bind resolves the five id-based children in a fixed order, casts the top LinearLayout
 * to termsRoot, and throws a NullPointerException naming the first id it cannot find. The finished
 * object only holds these view references.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;
import com.valrarel.views.TypeFaceButton;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeFaceButton agree;

  /**
   * Holds the agree and disagree buttons in the layout; it is looked up independently, so it is
   * required even if callers only use the buttons.
   */
  @NonNull
  public final RelativeLayout controlButtonsView;

  @NonNull
  public final TypeFaceButton disagree;

  /**
   * Same object as rootView, filled by casting rather than by id.
   */
  @NonNull
  public final LinearLayout termsRoot;

  @NonNull
  public final WebView termsWebview;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private ActivityTermsBinding(@NonNull LinearLayout rootView, @NonNull TypeFaceButton agree,
      @NonNull RelativeLayout controlButtonsView, @NonNull TypeFaceButton disagree,
      @NonNull LinearLayout termsRoot, @NonNull WebView termsWebview,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.agree = agree;
    this.controlButtonsView = controlButtonsView;
    this.disagree = disagree;
    this.termsRoot = termsRoot;
    this.termsWebview = termsWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params here; with attachToParent true, addView runs on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // Each break skips the return and reaches the throw with id naming the failed lookup.
    missingId: {
      id = R.id.agree;
      TypeFaceButton agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.control_buttons_view;
      RelativeLayout controlButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonsView == null) {
        break missingId;
      }

      id = R.id.disagree;
      TypeFaceButton disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      LinearLayout termsRoot = (LinearLayout) rootView;

      id = R.id.terms_webview;
      WebView termsWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTermsBinding((LinearLayout) rootView, agree, controlButtonsView, disagree,
          termsRoot, termsWebview, toolbar);
    }
    // Lookup order is agree, control_buttons_view, disagree, terms_webview, toolbar, so with
    // disagree and toolbar both missing, only disagree is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
