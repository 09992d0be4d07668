package com.valrarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.valrarel.api.dtos.request.SetupWifiDto;

/**
 * The app's persistent settings, in one SharedPreferences file. Strings read back as "" and the
 * device key as -1 while nothing is stored. App objects are kept as JSON from
 * ValrarelApp.getGson(), so a plain Gson reads them back; getAppObject returns null for one never
 * stored or cleared by cleanAppObjects.
 */
public class SPAppSettings {

    /**
     * Objects downloaded from the server and kept for the next start (DataAppLoadFromDeviceService).
     */
    public enum AppObjects {
        accountData,
        capsuleTypes,
        intervalTypes,
        groupFavourites,
        demoAccountVideoUrl
    }

    private static final String PREFS_NAME = "valrarel_settings";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_CRC = "token_crc";
    private static final String KEY_DEVICE_UUID = "device_uuid";
    private static final String KEY_CURRENT_DEVICE_KEY = "current_device_key";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_SENT_TO_SERVER = "sent_to_server";
    private static final String KEY_AGREED = "agreed";
    private static final String KEY_FACEBOOK_TOKEN = "facebook_token";
    private static final String KEY_GOOGLE_TOKEN = "google_token";
    private static final String KEY_WIFI_SETUP = "wifi_setup_dto";
    private static final String KEY_BOX_MAC = "box_mac";
    private static final String KEY_LOGGED_IN_APP_VERSION = "logged_in_app_version";
    private static final String KEY_APP_OBJECT_PREFIX = "app_object_";

    private static final SPAppSettings sharedInstance = new SPAppSettings();

    public static SPAppSettings getSharedInstance() {
        return sharedInstance;
    }

    /**
     * Asked from the application each time; the platform keeps one instance per file.
     */
    private SharedPreferences prefs() {
        return ValrarelApp.getSharedInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void saveAppObject(Object object, AppObjects appObject) {
        putString(KEY_APP_OBJECT_PREFIX + appObject.name(), ValrarelApp.getGson().toJson(object));
    }

    public String getAppObject(AppObjects appObject) {
        return prefs().getString(KEY_APP_OBJECT_PREFIX + appObject.name(), null);
    }

    public void cleanAppObjects() {
        SharedPreferences.Editor editor = prefs().edit();
        for (AppObjects appObject : AppObjects.values()) {
            editor.remove(KEY_APP_OBJECT_PREFIX + appObject.name());
        }
        editor.apply();
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public String getTokenCrc() {
        return prefs().getString(KEY_TOKEN_CRC, "");
    }

    public void saveTokenCrc(String tokenCrc) {
        putString(KEY_TOKEN_CRC, tokenCrc);
    }

    public String getDeviceUuid() {
        return prefs().getString(KEY_DEVICE_UUID, "");
    }

    public void saveDeviceUuid(String uuid) {
        putString(KEY_DEVICE_UUID, uuid);
    }

    public int getCurrentDeviceKey() {
        return prefs().getInt(KEY_CURRENT_DEVICE_KEY, -1);
    }

    public void saveCurrentDeviceKey(int deviceKey) {
        prefs().edit().putInt(KEY_CURRENT_DEVICE_KEY, deviceKey).apply();
    }

    public String getPushToken() {
        return prefs().getString(KEY_PUSH_TOKEN, "");
    }

    public void savePushToken(String pushToken) {
        putString(KEY_PUSH_TOKEN, pushToken);
    }

    public boolean getSentToServer() {
        return prefs().getBoolean(KEY_SENT_TO_SERVER, false);
    }

    public void saveSentToServer(boolean sent) {
        prefs().edit().putBoolean(KEY_SENT_TO_SERVER, sent).apply();
    }

    public void saveAgreed(boolean agreed) {
        prefs().edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    public String getFacebookToken() {
        return prefs().getString(KEY_FACEBOOK_TOKEN, "");
    }

    public void saveFacebookToken(String token) {
        putString(KEY_FACEBOOK_TOKEN, token);
    }

    public String getGoogleToken() {
        return prefs().getString(KEY_GOOGLE_TOKEN, "");
    }

    public void saveGoogleToken(String token) {
        putString(KEY_GOOGLE_TOKEN, token);
    }

    /**
     * Null until a setup screen has stored one.
     */
    public SetupWifiDto getWifiSetupDTO() {
        String json = prefs().getString(KEY_WIFI_SETUP, null);
        return json == null ? null : SetupWifiDto.fromJson(json);
    }

    public void saveWifiSetupDTO(SetupWifiDto dto) {
        putString(KEY_WIFI_SETUP, dto.toJson());
    }

    /**
     * saveBoxMac and getMac share one key.
     */
    public void saveBoxMac(String mac) {
        putString(KEY_BOX_MAC, mac);
    }

    public String getMac() {
        return prefs().getString(KEY_BOX_MAC, "");
    }

    /**
     * True until setUserLoggedInToCurrentAppVersion has been called under this app version, so a
     * first start and the first start after an update load everything from the server.
     */
    public boolean needToDownloadFromServer() {
        return !getAppVersionName().equals(prefs().getString(KEY_LOGGED_IN_APP_VERSION, null));
    }

    public void setUserLoggedInToCurrentAppVersion() {
        putString(KEY_LOGGED_IN_APP_VERSION, getAppVersionName());
    }

    private String getAppVersionName() {
        ValrarelApp app = ValrarelApp.getSharedInstance();
        try {
            String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
