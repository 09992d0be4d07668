package com.valrarel.api;

import com.valrarel.ValrarelApp;

import okhttp3.MediaType;

public class ServerApi {

    /**
     * Both bases end in "/", so appending SERVER with no separator still gives a clean path.
     */
    private static final String BASE_DEV = "https://dev-api.diffuser.example/";
    private static final String BASE = "https://api.diffuser.example/";
    /**
     * Has no slash at either end; the "/" comes from the base before it and from each Post path
     * after it.
     */
    private static final String SERVER = "api_client";

    /**
     * okhttp media types for JSON request bodies and for form-encoded ones.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    public static final MediaType URL_ENCODED = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");

    private static String getBASE() {
        // The debug flag is read on each call, so the base address follows it whenever it changes.
        // The system properties valrarel.api.base(.dev) point the app at another server (same
        // form, ending in "/"), e.g. a stand-in on this machine.
        return ValrarelApp.IsInDebugMode ? System.getProperty("valrarel.api.base.dev", BASE_DEV)
                : System.getProperty("valrarel.api.base", BASE);
    }

    private static String getSERVER() {
        return getBASE() + SERVER;
    }

    /**
     * The value is appended as is, so it must begin with "/"; an empty value gives the bare client
     * API address.
     */
    public static String getUrl(String value) {
        return getSERVER()+value;
    }

    /**
     * The local-network device's address, used as is rather than through getUrl. The system
     * property valrarel.device points the app at another device, e.g. a stand-in on this machine.
     */
    public static final String ValrarelBox = System.getProperty("valrarel.device", "http://192.168.1.1");

    /**
     * ValrarelNetworkCredentials is a full device address; the rest, apart from the two tracking
     * addresses at the end, are paths meant for getUrl.
     */
    public static class Post {
        public static final String ValrarelNetworkCredentials = ValrarelBox + "/api";
        /**
         * Each path starts with "/" because SERVER has no trailing slash.
         */
        public static final String GetBoxes = "/get_boxes";
        public static final String GetAbout = "/get_about";
        public static final String AcceptTerms = "/accept_terms_and_conditions";
        public static final String Terms = "/get_terms_and_conditions";
        public static final String CheckTermsAccepted = "/check_terms_and_conditions";
        public static final String ResetPasswordEmail = "/send_reset_password_email";
        public static final String IsOnline = "/is_box_online";
        public static final String ShareBox = "/share_box";
        public static final String PowerBox = "/power_box";
        public static final String GetCapsuleTypes = "/get_capsule_types";
        public static final String SetSlotCapsuleType = "/set_slot_capsule_type";
        public static final String SetAccount = "/set_account_details";
        public static final String ResetSlotManualUagePercent = "/reset_slot_manual_usage_percent";
        public static final String GetAccount = "/get_account_details";
        public static final String DisconnectBox = "/disconnect_box";
        public static final String SetBox = "/set_box";
        public static final String SetBoxOrientationAngle = "/set_box_orientation_angle";

        public static final String UserRegister = "/signup";
        public static final String UserLogin = "/login";
        public static final String UserLogout = "/logout";
        public static final String SocialLogin = "/signin";
        public static final String Delete_Account = "/delete_account";

        public static final String SetName = "/name_box";
        public static final String ResetPass = "/reset_pass";
        public static final String ChangePassword = "/change_pass";
        public static final String GetIntervalTypes = "/get_interval_types";
        public static final String SetIntervalBox = "/interval_box";
        public static final String DeletePushNotification = "/delete_push_notification";
        public static final String DeletePushNotifications = "/delete_push_notifications";
        public static final String GetPushNotifications = "/get_push_notifications";
        public static final String GetPushNotificationTotals = "/get_push_notification_totals";
        public static final String ReadPushNotification = "/read_push_notification";
        public static final String SetSchedule = "/set_schedule";
        public static final String GetSchedules = "/get_schedules";
        public static final String SetupWifi = "/setup_wifi";
        public static final String SetFanSpeeds = "/set_fan_speeds";
        public static final String GetHotSpotDevices = "/get_hotspot_device_keys";
        public static final String GetSameResistanceCapsuleTypes = "/get_same_resistance_capsule_types";
        public static final String SetFavorite = "/set_favorite";
        public static final String GetFavorites = "/get_favorites";
        public static final String ApplyFavorite = "/apply_favorite";
        public static final String ShareFavorite = "/share_favorite";
        public static final String GetDeviceUuid = "/get_device_uuid";
        public static final String GetSharedBoxEmails = "/get_shared_box_emails";
        public static final String GetFAQ = "/get_faq";
        public static final String ShuffleBox = "/shuffle_box";
        public static final String GetPrivacyPolicy = "/get_privacy_policy";
        public static final String GetDigitalCapsuleTypes = "/get_digital_capsule_types";
        public static final String SetEmailCode = "/set_email_code";
        public static final String ShareRedeem = "/share_redeem";
        public static final String GetAccountNotificationSettings = "/get_account_notification_settings";
        public static final String SetAccountNotificationSetting = "/set_account_notification_setting";
        public static final String UnShareBox = "/unshare_box";
        public static final String SwitchBoxMode = "/switch_box_mode";
        public static final String FirmwareUpgradeBox = "/firmware_upgrade_box";
        public static final String GetDemoModeStart = "/demo_mode_start";
        public static final String GetApSessionId = "/get_ap_session_id";
        public static final String check_ap_session = "/check_ap_session";
        public static final String GetDeviceSettings = "/get_device_settings";
        public static final String GetWifiRegulation = "/get_wifi_regulation";
        public static final String SetDeviceSettings = "/set_device_settings";
        public static final String CheckPassword = "/check_pass";
        public static final String SetFanVolume = "/set_fan_volume";
        public static final String GetDemoAccountVideoUrl = "/get_demo_account_video_url";
        public static final String SetPassCode = "/set_pass_code";
        public static final String FactoryResetBox = "/factory_reset_box";



        /**
         * Full tracking addresses that do not go through getUrl; Post does not pick between dev
         * and prod itself.
         */
        public static final String AppPageVisitDev = System.getProperty("valrarel.track.dev", "http://dev-track.diffuser.example");
        public static final String AppPageVisitProd = System.getProperty("valrarel.track", "http://track.diffuser.example");
    }

    public static class Get {
        public static final String NetworksList = ValrarelBox + "/wifi_networks_list.json";
    }

    /**
     * Being an inner class does not stop these String constants from being static, so they are
     * read as ServerApi.Param.Email without any instance.
     */
    public class Param {
        public static final String Password = "password";
        public static final String Email = "email";
        /**
         * FlowId and Flow_Id, like DeviceId and Device_Id, hold different key strings, so the
         * wrong one sends a key of a different name.
         */
        public static final String FlowId = "flowID";
        public static final String DeviceId = "deviceID";
        public static final String First_Name = "first_name";
        public static final String Last_Name = "last_name";
        public static final String Node_Id = "node_id";
        public static final String Client_Id = "client_id";
        public static final String Device_Id = "device_id";
        public static final String Flow_Id = "flow_id";
        public static final String FACEBOOK = "facebook";
        public static final String GOOGLE = "google";
    }
}
