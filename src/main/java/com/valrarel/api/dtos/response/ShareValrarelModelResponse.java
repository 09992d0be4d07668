/*
 * Parses a share reply whose data wraps the share link.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.ShareHash;

public class ShareValrarelModelResponse extends BaseResponse {

    public ShareHash data;

    public static ShareValrarelModelResponse fromJson(String info) {
        return ValrarelApp.getGson().fromJson(info, ShareValrarelModelResponse.class);
    }

    /**
     * Returns an empty string when data is missing, but a data object with a null share_link still
     * yields null.
     */
    public String getShareLink() {
        if (data != null)
            return data.share_link;
        else
            return "";
    }
}
