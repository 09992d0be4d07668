/*
 * Parses an email-code reply whose data is a single boolean, which is false when the key is
 * absent.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class SetEmailCodeResponse extends BaseResponse {

    public boolean data;

    public static SetEmailCodeResponse fromJson(String info) {
        return ValrarelApp.getGson().fromJson(info, SetEmailCodeResponse.class);
    }
}
