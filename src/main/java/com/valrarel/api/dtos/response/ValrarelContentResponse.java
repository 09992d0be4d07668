/*
 * Response whose data holds HTML content. The data is parsed from JSON text by the app's shared
 * Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.HtmlContentData;

public class ValrarelContentResponse extends BaseResponse {

    public HtmlContentData data;

    public static ValrarelContentResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, ValrarelContentResponse.class);
    }
}
