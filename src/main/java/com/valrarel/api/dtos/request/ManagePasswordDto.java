/*
 * Request body carrying the current password and a new_pass; the two-argument form sets new_pass
 * to an empty string rather than leaving it null.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class ManagePasswordDto extends BaseDTO {
    public String token;
    public String password;
    public String new_pass;
    public ManagePasswordDto(String token, String password, String new_pass)
    {
        // The delegated constructor first sets new_pass to "", and this line then overwrites it,
        // so the assignment must stay after the this(...) call.
        this(token, password);
        this.new_pass=new_pass;
    }

    public ManagePasswordDto(String token, String password)
    {
        this.token=token;
        this.password=password;
        // Empty string rather than null, so readers of the field never get null from this
        // constructor.
        new_pass="";
    }
}
