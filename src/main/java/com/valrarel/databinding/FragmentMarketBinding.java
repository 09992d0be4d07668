/*
 * Binds the market layout, whose root is a RelativeLayout that holds a WebView. The binding is
 * either inflated from R.layout.fragment_market or bound to an existing root, and bind succeeds
 * only when wvStorePage is present among the root's descendants.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout marketRootView;

  @NonNull
  public final WebView wvStorePage;

  private FragmentMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout marketRootView, @NonNull WebView wvStorePage) {
    this.rootView = rootView;
    this.marketRootView = marketRootView;
    this.wvStorePage = wvStorePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root can be attached by hand. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    RelativeLayout marketRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The root is cast before this block runs. A root that is not a RelativeLayout therefore
      // fails with ClassCastException before any id is checked.
      id = R.id.wvStorePage;
      WebView wvStorePage = ViewBindings.findChildViewById(rootView, id);
      if (wvStorePage == null) {
        break missingId;
      }

      // marketRootView and rootView refer to the same object. It is taken by cast because
      // findChildViewById never matches the root view itself.
      return new FragmentMarketBinding((RelativeLayout) rootView, marketRootView, wvStorePage);
    }
    // wvStorePage is the only id looked up, so it is always the one named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
