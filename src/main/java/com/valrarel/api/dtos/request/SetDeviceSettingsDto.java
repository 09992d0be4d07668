/*
 * Request body that reports the push token, the push-enabled flag, the screen size in pixels and
 * two language codes taken from the default locale. The four-argument constructor reads the push
 * token from SPAppSettings and delegates to the five-argument one. That constructor stores the
 * values, computes app_language and device_language, then logs whether a token is present.
 */
package com.valrarel.api.dtos.request;

import Logger.AppLogger;

import com.valrarel.SPAppSettings;
import com.valrarel.api.dtos.subs.BaseDTO;
import com.valrarel.datamanagment.AvailableLanguages;

import java.util.Locale;

public class SetDeviceSettingsDto extends BaseDTO {
    public String token;
    public String push_token;
    public boolean is_push_enabled;
    public int device_width_pixels;
    public int device_height_pixels;
    public String app_language;
    public String device_language;

    public SetDeviceSettingsDto(String token, String push_token, boolean is_push_enabled, int device_width_pixels, int device_height_pixels) {
        this.token = token;
        this.push_token = push_token;
        this.is_push_enabled = is_push_enabled;
        this.device_width_pixels = device_width_pixels;
        this.device_height_pixels = device_height_pixels;
        // Both languages are taken from Locale.getDefault() at this moment, so a later locale
        // change does not update an existing instance.
        this.app_language = getApp_language();
        this.device_language = getDevice_language();
        // Logs only whether push_token is non-null, never its value.
        AppLogger.e("SetDeviceSettingsDto push token present: " + (this.push_token != null));
    }
    /**
     * Returns the locale's language code when AvailableLanguages.languages contains it, otherwise
     * "en". For example, a default locale of fr_FR gives "fr" if "fr" is listed and "en" if it is
     * not.
     */
    private String getApp_language()
    {
        String language = Locale.getDefault().getLanguage();
        for (String lang:AvailableLanguages.languages)
        {
            // Exact match on the bare language code, so a region variant such as pt_BR is compared
            // as "pt".
            if(lang.equals(language))
                return  language;
        }
        return "en";
    }
    /**
     * Returns the full locale tag with hyphens turned into underscores. For example, en-US becomes
     * en_US and zh-Hant-TW becomes zh_Hant_TW.
     */
    private String getDevice_language()
    {
        return Locale.getDefault().toLanguageTag().replace("-","_");
    }

    public SetDeviceSettingsDto(String token, boolean is_push_enabled, int device_width_pixels, int device_height_pixels) {
        // Reads the stored push token from the SPAppSettings shared instance at construction time
        // and passes it through as returned, null included.
        this(token, SPAppSettings.getSharedInstance().getPushToken(), is_push_enabled, device_width_pixels, device_height_pixels);
    }
}
