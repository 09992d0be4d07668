/*
 * Common status fields of every server reply. Gson runs BaseDTO's constructor, so a parsed reply
 * also carries this phone's app_version and device unless the JSON supplies them.
 */
package com.valrarel.api.dtos.subs;

import com.valrarel.ValrarelApp;
import com.valrarel.api.enums.ErrorCode;

public class BaseResponse extends BaseDTO
{
    public String result;
    public boolean is_success;
    public int error_code;
    public double took_seconds;
    public long sent;
    public String reason;
    public String request_method;

    public static BaseResponse fromJson(String data)
    {
        return ValrarelApp.getGson().fromJson(data, BaseResponse.class);
    }
    public ErrorCode getError()
    {
       return ErrorCode.get(error_code);
    }
}
