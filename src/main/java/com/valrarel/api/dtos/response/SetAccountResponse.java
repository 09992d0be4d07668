/*
 * Parses an account-update reply whose data is a single boolean, which is false when the key is
 * absent.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class SetAccountResponse extends BaseResponse
{
    public boolean data;
    public static SetAccountResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, SetAccountResponse.class);
    }
}
