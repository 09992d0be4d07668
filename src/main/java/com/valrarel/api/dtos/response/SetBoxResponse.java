/*
 * Parses a box-update reply, reading shuffle and interval from top-level keys rather than from a
 * data object. The setters change only this local copy, and the inherited toJson would serialize
 * them.
 */
package com.valrarel.api.dtos.response;

import com.valrarel.ValrarelApp;
import com.valrarel.api.dtos.subs.BaseResponse;

public class SetBoxResponse extends BaseResponse
{
    private boolean shuffle;
    private boolean interval;
    public static SetBoxResponse fromJson(String info)
    {
        return ValrarelApp.getGson().fromJson(info, SetBoxResponse.class);
    }
    public boolean isInterval() { return interval; }
    public boolean isShuffle() { return shuffle; }
    public void setInterval(boolean value) { interval = value; }
    public void setShuffle(boolean value) { shuffle = value; }
}
