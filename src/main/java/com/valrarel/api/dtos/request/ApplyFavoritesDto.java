/*
 * Request body that applies the favorite named by favorite_id to the box given by device_key, sent
 * with the session token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ApplyFavoritesDto extends BaseDTO {
    public String token;
    public int device_key;
    public String favorite_id;
    public ApplyFavoritesDto(String token, int device_key, String favorite_id)
    {
        this.token=token;
        this.favorite_id=favorite_id;
        this.device_key=device_key;
    }
}
