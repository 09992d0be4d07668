/*
 * Carries two positions, an index and a group index, plus an optional SetFavoritesDto. Only
 * constructors set the fields and there are no setters.
 */
package com.valrarel.otto.events;

import com.valrarel.api.dtos.request.SetFavoritesDto;

public class GroupFavoriteDeleteEvent {
    private int Index;
    private int groupIndex;
    private SetFavoritesDto setFavorites;

    /**
     * The three-argument form sets every field.
     */
    public GroupFavoriteDeleteEvent(int index, int groupIndex, SetFavoritesDto setFavorites) {
        Index = index;
        this.groupIndex = groupIndex;
        this.setFavorites = setFavorites;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getIndex() {
        return Index;
    }

    public SetFavoritesDto getSetFavorites() {
        return setFavorites;
    }

    /**
     * Leaves setFavorites null, so getSetFavorites returns null for events built this way.
     */
    public GroupFavoriteDeleteEvent(int index, int groupIndex) {

        Index = index;
        this.groupIndex = groupIndex;
    }
}
