/*
 * Holds user-facing error texts; SERVER_ERROR's string is read from app resources once, when the
 * enum first loads.
 */
package com.valrarel.api;

import com.valrarel.ValrarelApp;
import com.valrarel.R;

public enum ErrorType {
    SERVER_ERROR(ValrarelApp.getSharedInstance().getString(R.string.text_error_server_error));

    private String value;
    ErrorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
