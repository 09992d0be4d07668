/*
 * Response carrying a list of favorite groups, parsed by the shared Gson instance.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.models.FavoriteGroup;

import java.util.ArrayList;
import java.util.List;

public class FavoritesGroupResponse extends BaseResponse {
    public ArrayList<FavoriteGroup> getData() {
        // Each call returns a new ArrayList copy, so callers can change it without touching data.
        // The result is null when data is null.
        return data == null ? null : new ArrayList<>(data);
    }

    public List<FavoriteGroup> data;

    public static FavoritesGroupResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, FavoritesGroupResponse.class);
    }
}
