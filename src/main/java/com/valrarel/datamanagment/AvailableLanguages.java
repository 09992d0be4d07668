/*
 * Lists the language codes the app offers, as two-letter lowercase strings.
 */
package com.valrarel.datamanagment;

public class AvailableLanguages {
    public static String[] languages = {
            "en",
            "de",
            "es",
            "fr",
            "it",
            "ja",
            "ru",
            "zh"
    };
}
