/*
 * Built in one of two ways that fill disjoint fields: by index alone, or by a favorite id and
 * name. Every getter works on both kinds.
 */
package com.valrarel.otto.events;

public class GroupFavoriteShareEvent {
    int Index;
    private String favorite_id;
    private String favorite_name;

    /**
     * Leaves favorite_id and favorite_name null.
     */
    public GroupFavoriteShareEvent(int index) {
        Index = index;
    }

    public String getFavoriteId() {
        return favorite_id;
    }

    public String getFavorite_name() {
        return favorite_name;
    }

    public int getIndex() {
        return Index;
    }

    /**
     * Leaves Index at its default of 0, which getIndex cannot tell apart from a real position 0.
     */
    public GroupFavoriteShareEvent(String favorite_id, String favorite_name) {

        this.favorite_id = favorite_id;
        this.favorite_name = favorite_name;
    }


}
