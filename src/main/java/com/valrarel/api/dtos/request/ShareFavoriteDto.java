/*
 * Request to share one favorite, by id, under a session token.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ShareFavoriteDto extends BaseDTO {

    public String token;

    public String favorite_id;

    public int usage_limit;

    public ShareFavoriteDto(String token, String favorite_id) {
        this.token = token;
        this.favorite_id = favorite_id;
        // Always 1, because callers cannot supply a different limit.
        this.usage_limit = 1;
    }
}
