/*
 * Maps pages to int values, with UNDEFINED (-1) standing for any value that matches no page.
 */
package com.valrarel.enums;

public enum Page {

    UNDEFINED(-1),
    MARKET(0),
    FAVORITES(1),
    MAIN_CONFIG(2),
    SCHEDULER(3),
    PROFILE(4);

    private final int value;

    private Page(final int value) {
        this.value = value;
    }

    /**
     * Scans every constant in order; for example 3 returns SCHEDULER, while 7 matches nothing and
     * returns UNDEFINED.
     */
    public static Page findByValue(final int value) {
        for (final Page page : values()) {
            if (page.getValue() == value) {
                return page;
            }
        }
        return UNDEFINED;
    }

    public int getValue() {
        return this.value;
    }
}
