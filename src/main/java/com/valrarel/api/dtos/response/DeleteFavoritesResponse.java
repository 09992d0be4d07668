/*
 * Response to deleting a favorite. Its private data holds the DeletedFavorite, which Gson fills by
 * reflection in fromJson and getData exposes read-only.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;
import com.valrarel.api.dtos.subs.DeletedFavorite;

public class DeleteFavoritesResponse extends BaseResponse{

    public DeletedFavorite getData() {
        return data;
    }

    private DeletedFavorite data;

    public static DeleteFavoritesResponse fromJson (String serializedText){
        return ValrarelApp.getGson().fromJson(serializedText, DeleteFavoritesResponse.class);
    }
}
