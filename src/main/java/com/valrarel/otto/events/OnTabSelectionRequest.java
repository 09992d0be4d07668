/*
 * Carries a single int tab value set at construction.
 */
package com.valrarel.otto.events;

public class OnTabSelectionRequest {
    private int tab;

    public OnTabSelectionRequest(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
