package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

/**
 * Callers change one detail at a time and pass "" for the other: a new name with email "", or a
 * new email with name "".
 */
public class SetAccountDto extends BaseDTO {
    public String token;
    public String name;
    public String email;

    public SetAccountDto(String token, String name, String email) {
        this.token = token;
        this.name = name;
        this.email = email;
    }
}
