/*
 * Holds the token, token_crc, autologin_url and the signup and email-verified flags.
 */
package com.valrarel.api.dtos.subs;

public class DataItem
{
    public boolean signup;
    public String token;
    public String token_crc;
    public boolean is_email_verified;
    public String autologin_url;
}
