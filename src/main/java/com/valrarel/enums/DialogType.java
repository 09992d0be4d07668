/*
 * Enumerates dialog kinds: error, share-redeem success, demo mode and exit.
 */
package com.valrarel.enums;

public enum DialogType {
    ERROR,
    SHARE_REDEEM_SUCCESS,
    DEMO_MODE,
    EXIT;
}
