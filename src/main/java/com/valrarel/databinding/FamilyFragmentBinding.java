/*
 * Binds the family_fragment layout to a ConstraintLayout root, an AccessibleSeekBarView, a
 * RecyclerView and a title text view. inflate feeds the new view tree to bind, which resolves the
 * three children once and stores them in final fields. A missing child stops binding with an
 * exception that names it, so callers never receive a binding with null fields.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrarel.R;
import com.valrarel.views.AccessibleSeekBarView;
import com.valrarel.views.TypeFaceTextView;

public final
class FamilyFragmentBinding implements ViewBinding {
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final AccessibleSeekBarView accessibleSeekBarView;
  
  @NonNull
  public final RecyclerView rvFamily;
  
  @NonNull
  public final TypeFaceTextView title;
  
  private FamilyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessibleSeekBarView accessibleSeekBarView, @NonNull RecyclerView rvFamily,
      @NonNull TypeFaceTextView title) {
    this.rootView = rootView;
    this.accessibleSeekBarView = accessibleSeekBarView;
    this.rvFamily = rvFamily;
    this.title = title;
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FamilyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FamilyFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding to it is done below, so
    // attachToParent true must come with a parent.
    View view = inflater.inflate(R.layout.family_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static FamilyFragmentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups go seek bar, then list, then title. The first that returns null breaks out, leaving
    // its id in place for the error message.
    missingId: {
      id = R.id.accessible_seek_bar_view;
      AccessibleSeekBarView accessibleSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (accessibleSeekBarView == null) {
        break missingId;
      }

      id = R.id.rv_family;
      // The RecyclerView is only located here; nothing in this class gives it an adapter or layout
      // manager.
      RecyclerView rvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.title;
      TypeFaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children were found. The cast throws if rootView is not a ConstraintLayout.
      return new FamilyFragmentBinding((ConstraintLayout) rootView, accessibleSeekBarView, rvFamily,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
