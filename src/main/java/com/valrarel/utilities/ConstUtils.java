/*
 * Central constants: page-view names, intent extra keys, request and result codes, local device
 * network values, share message text, web link formats and stored-value keys. The two tab icon
 * methods are the only code here that runs logic, and they build new arrays on each call.
 * HelperUtils turns Response's format and ShareValrarelMessageStrings into error lookups and share
 * text. Several link values carry %s or %d placeholders and need String.format before use.
 */
package com.valrarel.utilities;

import com.valrarel.api.ServerApi;

import com.valrarel.R;

public class ConstUtils {
    /**
     * This will declare a constant with the PageName of a specific page view.
     */
    public static class PageNames{
        /**
         * Values match their constant names except wizard_input_network_password, whose value is
         * "wizard_input_password", so search by value, not by name, when tracing a page.
         */
        public static final String valrarel_ap_connecting = "valrarel_ap_connecting";
        public static final String wizard_all_set = "wizard_all_set";
        public static final String wizard_check_valrarel_version = "wizard_check_valrarel_version";
        public static final String wizard_code_scanner = "wizard_code_scanner";
        public static final String wizard_connect_valrarel = "wizard_connect_valrarel";
        public static final String wizard_connecting_hotspot = "wizard_connecting_hotspot";
        public static final String wizard_connecting_to_valrarel_v2 = "wizard_connecting_to_valrarel_v2";
        public static final String wizard_failed_connect = "wizard_failed_connect";
        public static final String wizard_input_network_password = "wizard_input_password";
        public static final String wizard_input_ssid = "wizard_input_ssid";
        public static final String wizard_mobile_device_name = "wizard_mobile_device_name";
        public static final String wizard_valrarel_naming = "wizard_valrarel_naming";
        public static final String wizard_multiple_devices_error = "wizard_multiple_devices_error";
        public static final String wizard_no_devices_error = "wizard_no_devices_error";
        public static final String wizard_no_hotspot_error = "wizard_no_hotspot_error";
        public static final String wizard_no_wifi = "wizard_no_wifi";
        public static final String wizard_open_wifi_settings = "wizard_open_wifi_settings";
        public static final String wizard_plug_power = "wizard_plug_power";
        public static final String wizard_serial_input = "wizard_serial_input";
        public static final String wizard_step1 = "wizard_step1";
        public static final String wizard_step2 = "wizard_step2";
        public static final String wizard_turn_on_your_valrarel = "wizard_turn_on_your_valrarel";
        public static final String wizard_tutorial_hotspot_setup = "wizard_tutorial_hotspot_setup";
        public static final String wizard_waiting_for_connection = "wizard_waiting_for_connection";
        public static final String wizard_wonderful_valrarel_connected = "wizard_wonderful_valrarel_connected";
        public static final String wizard_wrong_network = "wizard_wrong_network";
        public static final String main_dashboard = "main_dashboard";
        public static final String main_schedule = "main_schedule";
        public static final String main_favorites = "main_favorites";
        public static final String main_store = "main_store";
        public static final String main_profile = "main_profile";
        public static final String profile_device_manager = "profile_device_manager";
        public static final String profile_device_editor = "profile_device_editor";
        public static final String main_contact_us = "main_contact_us";
        public static final String main_faq = "main_faq";
        public static final String main_about = "main_about";
        public static final String main_terms = "main_terms";
        public static final String main_privacy_policy = "main_privacy_policy";
        public static final String profile_profile_edit = "profile_profile_edit";
        public static final String profile_edit_email = "profile_edit_email";
        public static final String profile_password_edit = "profile_password_edit";
        public static final String profile_code_input = "profile_code_input";
        public static final String profile_notifications  = "profile_notifications";
        public static final String profile_reset_password = "profile_reset_password";
        public static final String profile_forgot_password = "profile_forgot_password";
        public static final String profile_email_verification = "profile_email_verification";
        public static final String schedule_new_schedule  = "schedule_new_schedule";
        public static final String schedule_interval = "schedule_interval";
        public static final String schedule_duration_picker = "schedule_duration_picker";
        public static final String schedule_days_picker = "schedule_days_picker";
    }

    public static final String BUY_VALRAREL_LINK = "https://www.indiegogo.com/projects/fragrance-box#/";

    public static final String SMART_GOOGLE_HOME_LINK = "https://assistant.google.com/services/a/uid/SMART_GOOGLE_ACTION_ID";
    public static final String SMART_AMAZON_ALEXA_LINK = "https://alexa.amazon.com/spa/index.html#skills/dp/SMART_ALEXA_SKILL_ID";
    public static final String VOICE_GOOGLE_HOME_LINK = "https://assistant.google.com/services/a/uid/VOICE_GOOGLE_ACTION_ID";
    public static final String VOICE_AMAZON_ALEXA_LINK = "https://alexa.amazon.com/spa/index.html#skills/dp/VOICE_ALEXA_SKILL_ID";
    /**
     * TIMER_END_AT is not a multiple of TIMER_INVOKE_EVERY: 70000 holds 23 whole periods of 3000,
     * with 1000 left over.
     */
    public static final int TIMER_INVOKE_EVERY = 3000;
    public static final int TIMER_END_AT = 70000;
    public static final int RC_GOOGLE_SIGN_IN = 1999;
    /**
     * The three values differ from each other, but FINE_LOCATION equals
     * Requests.EMAIL_UPDATE_REQUEST, since both are 1.
     */
    public static class PermissionAndSettingsRequestsCodes{
        public static final int FINE_LOCATION = 1;
        public static final int LOCATION_SETTINGS = 10;
        public static final int WIFI_SETTINGS = 11;
    }

    /**
     * Holds data extras strings, that we send between activities.
     */
    public static class Extras{
        /**
         * Every value here equals its constant name except BASE_FAN_CONFIG.
         */
        public static final String DATA = "DATA";
        public static final String SESSION_ID = "SESSION_ID";
        public static final String WEB_URL = "WEB_URL";
        public static final String TITLE = "TITLE";
        public static final String WIFI_SSID = "WIFI_SSID";
        public static final String AVAILABLE_NETWORK_DATA = "AVAILABLE_NETWORK_DATA";
        public static final String WIZARD_CONNECTION_FAILED = "WIZARD_CONNECTION_FAILED";
        public static final String CHECK_VERSION = "CHECK_VERSION";
        public static final String VER_2 = "VER_2";
        /**
         * The key value "SLOT" differs from the constant's name, so both the sender and the reader
         * must use this constant rather than a literal.
         */
        public static final String BASE_FAN_CONFIG = "SLOT";
        public static final String VALRAREL_BOX = "VALRAREL_BOX";
        public static final String NO_VALRAREL_FOUND = "NO_VALRAREL_FOUND";
        public static final String SHOULD_OPEN_INBOX = "SHOULD_OPEN_INBOX";
        public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
        public static final String INBOX_MESSAGE = "INBOX_MESSAGE";
        public static final String FROM_NOTIFICATION = "FROM_NOTIFICATION";
        public static final String DATA_LIST = "DATA_LIST";
        public static final String WIZARD_VERSION = "WIZARD_VERSION";
        public static final String FROM_LOGIN_SCREEN = "FROM_LOGIN_SCREEN";
        /**
         * Same string as the outer ConstUtils.EMAIL, so the two constants name the same key.
         */
        public static final String EMAIL = "EMAIL";
    }

    public static class WiFiValrarelLocalConnection {

        /**
         * Each _formated value is its _simple value wrapped in literal double quotes, so keep each
         * pair in step when one of them changes.
         */
        public static final String SSID_formated = "\"Valrarel\"";
        public static final String SSID_simple = "Valrarel";
        /**
         * Includes a trailing double quote, so it lines up with the end of a quoted
         * _formated-style string, not a _simple one.
         */
        public static final String Wifi5G = "5G\"";
        public static final String PASSWORD_formated = "\"<DEVICE_AP_PASSWORD>\"";
        public static final String PASSWORD_simple = "<DEVICE_AP_PASSWORD>";
        public static final String PASSWORD_WIZARD_3_simple = "<DEVICE_AP_PASSWORD_WIZARD_3>";
        public static final String PASSWORD_WIZARD_3_formated = "\"<DEVICE_AP_PASSWORD_WIZARD_3>\"";
    }

    /**
     * Holds the dynamic results codes string format for valrarel,
     * so we can retrieve the actual string from strings.xml
     */
    public static class Response
    {
        /**
         * String.format fills %d with the code, so 42 becomes "error_42", which
         * HelperUtils.getErrorStringResByKeyword looks up as a string resource name.
         */
        public static final String error_code_format_str = "error_%d";
    }


    /**
     * Holds the actual result values that can return from activities in Valrarel app.
     */
    public static class Results
    {
        public static final int SETUP_FINISHED = 200;
        public static final int SETUP_HOTSPOT_CONNECTION_FAILED = 300;
        public static final int SETUP_WIFI_CONNECTION_FAILED = 500;
        public static final int SET_CAPSULE = 11;
    }

    /**
     * These are request code for activity for result.
     */
    public static class Requests{
        public static final int EMAIL_UPDATE_REQUEST = 1;
        public static final int CONNECT_TO_VALRAREL = 2;
        public static final int TURN_ON_HOTSPOT = 3;
        public static final int PROMPT_NETWORK_DETAILS = 4;
    }

    public static class ShareValrarelMessageStrings {
        /**
         * shareValrarelModel joins the text as part 1, then the quoted model, then part 2, then the
         * URL. The "\n" puts the proceed line on its own line.
         */
        public static final String favorite_share_msg_1 = "wants to share their favorite Valrarel fragrance";
        /**
         * The texts pair by prefix, device_ with device_ and favorite_ with favorite_, and one
         * flag in HelperUtils.shareValrarelModel picks the pair.
         */
        public static final String device_share_msg_1 = "wants to share control on their Valrarel";

        public static final String favorite_share_msg_2 = "with you.\nUse the following link to proceed:";
        /**
         * Starts with "device", so in the assembled device message the quoted model is followed by
         * the word device.
         */
        public static final String device_share_msg_2 = "device with you.\nUse the following link to proceed:";
    }

    public static final String VALRAREL_INFO_MAIL = "support@scentbox.example";
    /**
     * Two %s placeholders, filled in order by String.format; too few arguments throw
     * MissingFormatArgumentException.
     */
    public static final String VALRAREL_WEB_LINK = "https://scentbox.example/?md_t=%s&md_c=%s&utm_source=app&utm_medium=shop&utm_campaign=app-shop-button";
    /**
     * Takes the same two %s arguments as VALRAREL_WEB_LINK but has no further query parameters
     * after them.
     */
    public static final String VALRAREL_WEB_LINK_DEV = "https://dev-buy.scentbox.example/?md_t=%s&md_c=%s";
    /**
     * One %s placeholder.
     */
    public static final String VALRAREL_SUPPORT_LINK = "https://support.scentbox.example/login?token=%s";
    /**
     * Put before the HTML that the web content screens load, so the page's text is white.
     */
    public static final String WEB_CONTENT_WHITE_TEXT_STYLE = "<style>body{color:#FFFFFF;}</style>";

    public static final String BOX_MAC = "BOX_MAC";
    /**
     * Needs a String and then an integer, because %d with a non-integer argument throws
     * IllegalFormatConversionException. The formatted result already has a query, so the two
     * suffixes below, which start with "&", append to it as further parameters.
     */
    public static final String VALRAREL_WEB_URL_FORMAT_SESSION_ID = ServerApi.ValrarelBox + "/?session_id=%s&wifi_regulation=%d";
    /**
     * Appended after a formatted VALRAREL_WEB_URL_FORMAT_SESSION_ID; its leading "&" adds a source
     * parameter rather than starting a query.
     */
    public static final String BOX_SETUP_FAILED_SOURCE = "&source=box_setup_failed";
    public static final String BOX_OFFLINE_SOURCE = "&source=box_offline";

    /**
     * Builds a new array on each call with the same five ids as ThemeDark.TAB_ICONS, so a caller
     * that changes its copy affects no one else. Edits to one list do not reach the other.
     */
    public static int[] TAB_ICONS(){
            return new int[]{
                    R.drawable.main_dashboard_dark,
                    R.drawable.main_fav_dark,
                    R.drawable.main_schedule_dark,
                    R.drawable.main_store_dark,
                    R.drawable.main_profile_dark
            };
    }
    /**
     * Same pattern for the selected icons, matching ThemeDark.TAB_ICONS_SELECTED id for id.
     */
    public static int[] TAB_ICONS_SELECTED(){
            return new int[]{
                    R.drawable.main_dashboard_dark_active,
                    R.drawable.main_fav_dark_active,
                    R.drawable.main_schedule_dark_active,
                    R.drawable.main_store_dark_active,
                    R.drawable.main_profile_dark_active
            };
    }

    /**
     * Each value from here to APP_NOTIFICATION equals its constant's name, apart from the FB_
     * group.
     */
    public static final String WIFI_PARAMS = "WIFI_PARAMS";
    public static final String WIFI_PASS = "WIFI_PASS";
    public static final String LIGHT_APP_SKIN = "LIGHT_APP_SKIN";

    public static final String DEVICE_UUID = "DEVICE_UUID";
    public static final String CONNECTED_KEYS = "CONNECTED_KEYS";
    public static final String CURRENT_DEVICE_KEY = "CURRENT_DEVICE_KEY";
    public static final String TERMS_AGREED = "TERMS_AGREED";
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    public static final String LOGIN_TOKEN_CRC = "LOGIN_TOKEN_CRC";
    public static final String SENT_PUSH_TOKEN = "SENT_PUSH_TOKEN";
    public static final String PUSH_TOKEN = "PUSH_TOKEN";

    public static final String ONE_SIGNAL_USER_ID = "ONE_SIGNAL_USER_ID";
    public static final String ME_PAYLOAD_RESTORE = "ME_PAYLOAD_RESTORE";

    public static final String ACTIVITY_EXTRA_DATA = "ACTIVITY_EXTRA_DATA";
    public static final String ACTIVITY_EXTRA_DATA_2 = "ACTIVITY_EXTRA_DATA_2";
    public static final String FACEBOOK_TOKEN="FACEBOOK_TOKEN";
    public static final String GOOGLE_TOKEN="GOOGLE_TOKEN";

    /**
     * Lowercase values, unlike the keys around them; FB_IMAGE_URI and FB_EMAIL do not repeat the
     * FB_ prefix in their values.
     */
    public static final String FB_ID = "fb_id";
    public static final String FB_IMAGE_URI = "image_uri";
    public static final String FB_FIRST_NAME = "first_name";
    public static final String FB_LAST_NAME = "last_name";
    public static final String FB_EMAIL = "email";


    public static final String APP_NOTIFICATION="APP_NOTIFICATION";


    public static final String EMAIL="EMAIL";
    /**
     * Each prefix ends with a colon, so appending an address or number gives a scheme URI string,
     * such as "tel:" followed by the digits.
     */
    public static final String EMAIL_PREFIX = "mailto:";
    public static final String TEL_PREFIX = "tel:";
    public static final String WAZE_PREFIX = "waze:";
    public static final String WHATSAPP_PREFIX = "whatsapp:";
    public static final String SMS_PREFIX = "sms:";
}
