/*
 * Holds a string id and a group index, both set once by the constructor; there are no setters.
 */
package com.valrarel.otto.events;

public class GroupFavoriteEditEvent {
    private String id;
    private int groupIndex;

    public GroupFavoriteEditEvent(String id, int groupIndex) {
        this.id = id;
        this.groupIndex = groupIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getId() {
        return id;
    }
}
