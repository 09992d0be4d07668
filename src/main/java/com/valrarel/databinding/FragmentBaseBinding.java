/*
 * Binds the fragment_base layout, whose root is itself a RecyclerView, so no child lookup is
 * needed. inflate builds the view and passes it to bind, which only casts.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrarel.R;

/**
 * The layout's root is itself the RecyclerView, so getRoot() and rvValrarelBoxes are the same object.
 */
public final
class FragmentBaseBinding implements ViewBinding {
  
  @NonNull
  private final RecyclerView rootView;
  
  @NonNull
  public final RecyclerView rvValrarelBoxes;
  
  private FragmentBaseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvValrarelBoxes) {
    this.rootView = rootView;
    this.rvValrarelBoxes = rvValrarelBoxes;
  }
  
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the list unattached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
    // attachToParent is applied by addView here, so a true flag needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly here even though it is annotated non-null, so a null argument
    // fails with a message instead of inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if rootView is not a RecyclerView.
    return new FragmentBaseBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
