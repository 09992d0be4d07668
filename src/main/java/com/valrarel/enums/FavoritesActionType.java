/*
 * Enumerates the favorites action state: none, edit or save.
 */
package com.valrarel.enums;

public enum FavoritesActionType {
    NONE,
    EDIT,
    SAVE
}
