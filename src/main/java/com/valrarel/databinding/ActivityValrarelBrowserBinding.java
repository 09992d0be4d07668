/*
 * Gives typed, non-null references to the activity_valrarel_browser layout: the top LinearLayout,
 * a toolbar and a WebView. inflate builds the view tree and passes its top view to bind. bind
 * returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.CustomToolbar;

/**
 * Typed handles for activity_valrarel_browser; only bind creates instances, so every field is
 * non-null.
 */
public final class ActivityValrarelBrowserBinding {
  /**
   * Returned by getRoot; the same object as the public root field.
   */
  private final LinearLayout rootView;

  public final LinearLayout root;

  public final CustomToolbar toolbar;

  public final WebView webview;

  private ActivityValrarelBrowserBinding(LinearLayout rootView,
      LinearLayout root, CustomToolbar toolbar, WebView webview) {
    this.rootView = rootView;
    this.root = root;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityValrarelBrowserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; a given parent
   * otherwise only supplies layout parameters.
   */
  public static ActivityValrarelBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_valrarel_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityValrarelBrowserBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a top view that is not a LinearLayout throws ClassCastException
      // before either child is searched for.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityValrarelBrowserBinding((LinearLayout) rootView, root, toolbar, webview);
    }
    // Example: with toolbar found and webview absent, id is R.id.webview when the block is left,
    // so the message names webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
