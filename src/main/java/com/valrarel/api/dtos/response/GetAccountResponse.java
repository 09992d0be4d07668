/*
 * Response wrapper whose public data holds one AccountDataItem, parsed by the app's shared Gson
 * instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.AccountDataItem;
import com.valrarel.api.dtos.subs.BaseResponse;

public class GetAccountResponse extends BaseResponse{

    public AccountDataItem data;

    public static GetAccountResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetAccountResponse.class);
    }
}
