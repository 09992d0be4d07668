/*
 * Serializable group of fan configurations and favorites, read from JSON through the shared Gson.
 * It can look up a favorite by id and check whether any configuration uses a given capsule type
 * code.
 */
package com.valrarel.models;

import Logger.AppLogger;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.response.FavoritesResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FavoriteGroup implements Serializable {

  List<BaseFanConfig> config = new ArrayList<>();

  List<FavoritesResponse> favorites = new ArrayList<>();

  public static FavoriteGroup fromJson(String json) {
    return ValrarelApp.getGson().fromJson(json, FavoriteGroup.class);
  }

  /**
   * Returns a new, empty FavoritesResponse instead of null when no id matches. A favorite whose id
   * is null throws.
   */
  public FavoritesResponse findFavoriteById(String id) {
    for (FavoritesResponse favorite : getFavorites()) {
      if (favorite.getId().equals(id)) {
        return favorite;
      }
    }
    return new FavoritesResponse();
  }

  public List<FavoritesResponse> getFavorites() {
    return favorites;
  }

  public ArrayList<BaseFanConfig> getConfig() {
    // Returns a copy, so callers cannot change the stored list. A null list stays null, which
    // makes containsCode throw.
    return config == null ? null : new ArrayList<>(config);
  }

  public boolean containsCode(int currentlyInstalled) {
    for (BaseFanConfig bfc : getConfig()) {
      AppLogger.e("favorite: " + bfc.getCapsuleTypeCode() + "   currently installed: " + currentlyInstalled);
      // Comparing the Integer code with an int unboxes it, so a null capsule type code throws
      // NullPointerException.
      if (bfc.getCapsuleTypeCode() == currentlyInstalled) return true;
    }
    return false;
  }
}
