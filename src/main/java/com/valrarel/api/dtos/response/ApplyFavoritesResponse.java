/*
 * Response wrapper whose data holds the single favorite that was applied. fromJson parses it with
 * the app's shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class ApplyFavoritesResponse extends BaseResponse{
    public FavoritesResponse getData() {
        return data;
    }

    public FavoritesResponse data;

    public static ApplyFavoritesResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, ApplyFavoritesResponse.class);
    }
}
