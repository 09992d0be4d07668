/*
 * Enumerates notification categories: global, about, updates and offers.
 */
package com.valrarel.enums;

public enum NotificationType {
    GLOBAL,
    ABOUT,
    UPDATES,
    OFFERS
}
