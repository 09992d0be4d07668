/*
 * Binds the fragment_favorites layout to a RelativeLayout root and seven children: a grid
 * RecyclerView, a LinearLayout container, a ViewPager, a RadioGroup, a NestedScrollView, an
 * empty-list text view and an ExtendedViewFlipper. The inflate overloads build the view tree, and
 * bind resolves every child before construction. The first child that is not found stops binding
 * with an exception naming it, so every field of a returned instance is set. A caller holding an
 * already inflated view can call bind without inflating again.
 */
package com.valrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valrarel.R;
import com.valrarel.views.ExtendedViewFlipper;
import com.valrarel.views.TypeFaceTextView;

public final
class FragmentFavoritesBinding implements ViewBinding {
  
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final RecyclerView favCapsulesGrid;
  
  @NonNull
  public final LinearLayout favContainer;
  
  @NonNull
  public final ViewPager favoritesPager;
  
  @NonNull
  public final RadioGroup rgPageGroup;
  
  @NonNull
  public final NestedScrollView scrollview;
  
  @NonNull
  public final TypeFaceTextView tvEmptyListView;
  
  @NonNull
  public final ExtendedViewFlipper vfFavoriteViews;
  
  private FragmentFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favCapsulesGrid, @NonNull LinearLayout favContainer,
      @NonNull ViewPager favoritesPager, @NonNull RadioGroup rgPageGroup,
      @NonNull NestedScrollView scrollview, @NonNull TypeFaceTextView tvEmptyListView,
      @NonNull ExtendedViewFlipper vfFavoriteViews) {
    this.rootView = rootView;
    this.favCapsulesGrid = favCapsulesGrid;
    this.favContainer = favContainer;
    this.favoritesPager = favoritesPager;
    this.rgPageGroup = rgPageGroup;
    this.scrollview = scrollview;
    this.tvEmptyListView = tvEmptyListView;
    this.vfFavoriteViews = vfFavoriteViews;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the view is added afterwards
    // by addView, which needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Seven lookups run in declaration order. Each sets id first, so a break reports the first
    // absent view. For example, if both rg_page_group and vfFavoriteViews are missing, only
    // rg_page_group is named.
    missingId: {
      id = R.id.fav_capsules_grid;
      // findChildViewById searches the descendants of rootView, so nested children such as the
      // grid are found wherever they sit in the tree.
      RecyclerView favCapsulesGrid = ViewBindings.findChildViewById(rootView, id);
      if (favCapsulesGrid == null) {
        break missingId;
      }

      id = R.id.favContainer;
      LinearLayout favContainer = ViewBindings.findChildViewById(rootView, id);
      if (favContainer == null) {
        break missingId;
      }

      id = R.id.favorites_pager;
      // A ViewPager is required here. A layout that drops the pager fails at binding time rather
      // than when the pager is first used.
      ViewPager favoritesPager = ViewBindings.findChildViewById(rootView, id);
      if (favoritesPager == null) {
        break missingId;
      }

      id = R.id.rg_page_group;
      RadioGroup rgPageGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgPageGroup == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvEmptyListView;
      TypeFaceTextView tvEmptyListView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListView == null) {
        break missingId;
      }

      id = R.id.vfFavoriteViews;
      ExtendedViewFlipper vfFavoriteViews = ViewBindings.findChildViewById(rootView, id);
      if (vfFavoriteViews == null) {
        break missingId;
      }

      // Built only once all seven children exist. The cast requires a RelativeLayout root,
      // otherwise it throws ClassCastException.
      return new FragmentFavoritesBinding((RelativeLayout) rootView, favCapsulesGrid, favContainer,
          favoritesPager, rgPageGroup, scrollview, tvEmptyListView, vfFavoriteViews);
    }
    // The resource name is fetched only on failure, to make the exception message point at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
