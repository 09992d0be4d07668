/*
 * A fieldless event with no data; receivers can tell it apart only by its class.
 */
package com.valrarel.otto.events;

public class DismissFavoritesChangesEvent {

    public DismissFavoritesChangesEvent() {
    }
}
