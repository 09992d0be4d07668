package com.valrarel.api.dtos.subs;

public class ShareHash {

    /**
     * ShareValrarelModelResponse.getShareLink returns this as is, so a null here passes through.
     */
    public String share_link;
}
