/*
 * Parses a password-reset reply with the app Gson. It extends BaseDTO rather than BaseResponse, so
 * it declares its own status fields and has no is_success or sent.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseDTO;

public class ResetPasswordEmailResponse extends BaseDTO {

    public String result;

    public boolean data;

    public int error_code;

    public double took_seconds;

    public String reason;

    public String request_method;


    public static ResetPasswordEmailResponse fromJson(String data) {
        return ValrarelApp.getGson().fromJson(data, ResetPasswordEmailResponse.class);
    }

}
