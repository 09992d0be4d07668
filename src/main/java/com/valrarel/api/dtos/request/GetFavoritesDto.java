/*
 * Request body for the favorites of one box by device_key, with grouping by configuration and the
 * own-favorites filter both turned off.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetFavoritesDto extends BaseDTO {
    public String token;
    public boolean group_by_configuration;
    public boolean filter_my_favorites;
    public int device_key;

    public GetFavoritesDto(String token, int device_key) {
        this.token = token;
        this.device_key=device_key;
        // Both flags are false, the opposite of GetGroupFavoritesDto, which sets both to true.
        group_by_configuration=false;
        filter_my_favorites=false;
    }
}
