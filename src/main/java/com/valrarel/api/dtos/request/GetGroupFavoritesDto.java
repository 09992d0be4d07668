/*
 * Request body for favorites grouped by configuration and filtered to the account's own favorites;
 * unlike GetFavoritesDto it has no device_key.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetGroupFavoritesDto extends BaseDTO {
    public String token;
    public boolean group_by_configuration;
    public boolean filter_my_favorites;
    public GetGroupFavoritesDto(String token)
    {
        this.token=token;
        group_by_configuration = true;
        filter_my_favorites =true ;
    }
}
