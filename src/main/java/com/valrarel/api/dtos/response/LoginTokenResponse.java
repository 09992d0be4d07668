/*
 * Response to a token login, parsed from JSON text by the app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.api.dtos.subs.DataItem;

/**
 * Extends BaseDTO rather than BaseResponse, so it declares its own status fields next to data.
 */
public class LoginTokenResponse extends BaseDTO {

    public DataItem data;

    public double took_seconds;

    public int error_code;

    public String reason;

    public String request_method;

    public String result;

    public static LoginTokenResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, LoginTokenResponse.class);
    }
}
