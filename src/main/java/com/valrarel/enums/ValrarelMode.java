/*
 * Converts between the two device modes and their lowercase string forms.
 */
package com.valrarel.enums;

import java.util.Locale;

public enum ValrarelMode {
    DIFFUSER,
    PURIFIER;

    /**
     * Only "diffuser", in any case, gives DIFFUSER; every other string, empty included, gives
     * PURIFIER, and null throws.
     */
    public static ValrarelMode getMode(String valueStr) {
        return valueStr.equalsIgnoreCase("diffuser") ? DIFFUSER : PURIFIER;
    }

    public String asStrValue() {
        // Locale.ENGLISH keeps the result stable, so PURIFIER becomes "purifier" even under a
        // Turkish default locale.
        return this.name().toLowerCase(Locale.ENGLISH);
    }

    public boolean isDiffuser() {
        return this == ValrarelMode.DIFFUSER;
    }

    public boolean isPurifier() {
        return this == ValrarelMode.PURIFIER;
    }
}
