/*
 * Request body for reporting an app page visit; the caller supplies token and value, and type is
 * fixed.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class AppPageVisitDto extends BaseDTO {
    public String token;
    public String value;
    public String type;

    public AppPageVisitDto(String token, String value) {
        this.token = token;
        this.value = value;
        // Constant set here, so every instance reports type "app_page" whatever the caller passes.
        this.type = "app_page";
    }
}
