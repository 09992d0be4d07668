/*
 * Enumerates the entry points for loading: splash, login or signup.
 */
package com.valrarel.enums;

public enum LoadType {
    SPLASH,
    LOGIN,
    SIGNUP
}
