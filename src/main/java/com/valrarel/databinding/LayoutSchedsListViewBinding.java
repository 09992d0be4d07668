/*
 * Binds layout_scheds_list_view: a RecyclerView and a TypeFaceTextView under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind looks up the RecyclerView first and
 * then the text view, and throws a NullPointerException naming whichever one it fails to find
 * first.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.TypeFaceTextView;

public final class LayoutSchedsListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvValrarelScheds;

  @NonNull
  public final TypeFaceTextView tvEmptyListView;

  private LayoutSchedsListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvValrarelScheds, @NonNull TypeFaceTextView tvEmptyListView) {
    this.rootView = rootView;
    this.rvValrarelScheds = rvValrarelScheds;
    this.tvEmptyListView = tvEmptyListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout's own root comes back; parent is only used for
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_scheds_list_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedsListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id is rv_valrarel_scheds while the field is rvValrarelScheds, so searching for the
      // field name will not find the id.
      id = R.id.rv_valrarel_scheds;
      RecyclerView rvValrarelScheds = ViewBindings.findChildViewById(rootView, id);
      if (rvValrarelScheds == null) {
        break missingId;
      }

      // Checked only after the RecyclerView was found, so if both views are absent, only
      // rv_valrarel_scheds is reported.
      id = R.id.tvEmptyListView;
      TypeFaceTextView tvEmptyListView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutSchedsListViewBinding((RelativeLayout) rootView, rvValrarelScheds,
          tvEmptyListView);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
