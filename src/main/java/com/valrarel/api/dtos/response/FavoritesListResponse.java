/*
 * Response carrying a list of favorites, parsed by the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListResponse extends BaseResponse{
    public ArrayList<FavoritesResponse> getData() {

        // Returns a fresh copy on each call, or null when data is absent, so edits never reach the
        // stored list.
        return  data == null ? null : new ArrayList<>( data);
    }

    public List<FavoritesResponse> data;

    public static FavoritesListResponse fromJson (String serializedText){

        return ValrarelApp.getGson().fromJson(serializedText, FavoritesListResponse.class);
    }
}
