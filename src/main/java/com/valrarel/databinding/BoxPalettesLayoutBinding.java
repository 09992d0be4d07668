/*
 * Binds the box_palettes_layout layout, whose one required child is a RecyclerView found under the
 * id fav_capsules_grid. The inflate overloads build the tree and call bind, which returns a
 * binding around the RelativeLayout root or throws a NullPointerException naming that id when it
 * is absent.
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

public final class BoxPalettesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the fav_capsules_grid id with the GridLayout in BoxCapsulesLayoutBinding but is typed
   * as a RecyclerView, so in this layout the view must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView favCapsulesGrid;

  private BoxPalettesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favCapsulesGrid) {
    this.rootView = rootView;
    this.favCapsulesGrid = favCapsulesGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxPalettesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxPalettesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params; attachToParent true requires a non-null parent
    // before addView.
    View root = inflater.inflate(R.layout.box_palettes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxPalettesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fav_capsules_grid;
      RecyclerView favCapsulesGrid = ViewBindings.findChildViewById(rootView, id);
      if (favCapsulesGrid == null) {
        break missingId;
      }

      return new BoxPalettesLayoutBinding((RelativeLayout) rootView, favCapsulesGrid);
    }
    // fav_capsules_grid is the only id that can be reported from this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
