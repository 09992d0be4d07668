/*
 * Binds the views of R.layout.offline_fragment: the RelativeLayout root, a nested RelativeLayout
 * container and two TypeFaceTextViews. inflate produces the tree and delegates to bind. bind
 * checks the three child ids in order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.valrarel.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class OfflineFragmentBinding {
  /**
   * This is what getRoot() returns. It is a different object from rlContainer, which bind finds as
   * a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TypeFaceTextView title;

  @NonNull
  public final TypeFaceTextView tvOfflineMessage;

  private OfflineFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TypeFaceTextView title,
      @NonNull TypeFaceTextView tvOfflineMessage) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.title = title;
    this.tvOfflineMessage = tvOfflineMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // rlContainer is checked first, so when several ids are missing the message names
      // rlContainer.
      id = R.id.rlContainer;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TypeFaceTextView title = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOfflineMessage;
      TypeFaceTextView tvOfflineMessage = (TypeFaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMessage == null) {
        break missingId;
      }

      return new OfflineFragmentBinding((RelativeLayout) rootView, rlContainer, title,
          tvOfflineMessage);
    }
    // id still holds the value assigned just before the failed lookup. For example, it is
    // R.id.title if rlContainer was found and title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
