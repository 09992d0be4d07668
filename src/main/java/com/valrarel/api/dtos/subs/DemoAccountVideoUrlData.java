/*
 * Wraps the demo account video URL string, which is null when absent.
 */
package com.valrarel.api.dtos.subs;

public class DemoAccountVideoUrlData {
    public String demo_account_video_url;
}
