/*
 * Holds HTML content with its creation timestamp kept as text.
 */
package com.valrarel.api.dtos.subs;

public class HtmlContentData {

    public String html;
    public String timestamp_created;

}
