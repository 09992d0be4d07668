/*
 * Enumerates the scheduler action state: none, edit, add, update, save or select.
 */
package com.valrarel.enums;

public enum SchedActionType {
    NONE,
    EDIT,
    ADD,
    UPDATE,
    SAVE,
    SELECT
}
