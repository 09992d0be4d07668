/*
 * Enumerates themes, which Gson reads and writes as "theme0" and "theme1".
 */
package com.valrarel.enums;

import com.google.gson.annotations.SerializedName;

public enum ThemeType {

    @SerializedName("theme0")
    Theme00,
    @SerializedName("theme1")
    Theme01

}
