/*
 * Response listing the email addresses a device is shared with, parsed by the shared Gson
 * instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

import java.util.List;

public class GetBoxSharedEmailsResponse extends BaseResponse {

    /**
     * Returns the parsed list itself, so changes made by callers affect this response.
     */
    public List<String> getData() {
        return data;
    }

    private List<String> data;

    public static GetBoxSharedEmailsResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, GetBoxSharedEmailsResponse.class);
    }
}
