/*
 * Binds the activity_web_content layout, which has a WebView and a toolbar under a top
 * LinearLayout. The inflate overloads build the tree and call bind, which resolves the two
 * children by id into final fields and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

public final class ActivityWebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, obtained by casting rather than by id.
   */
  @NonNull
  public final LinearLayout termsRoot;

  @NonNull
  public final WebView termsWebview;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private ActivityWebContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout termsRoot, @NonNull WebView termsWebview,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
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
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attachToParent true requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type throws ClassCastException before
      // any id is checked.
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

      return new ActivityWebContentBinding((LinearLayout) rootView, termsRoot, termsWebview,
          toolbar);
    }
    // If terms_webview is missing, the message names it even when toolbar is missing too, since
    // terms_webview is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
