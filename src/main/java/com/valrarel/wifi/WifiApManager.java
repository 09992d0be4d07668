package com.valrarel.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi state, read through WifiManager. Since Android 8.1 the network name is only
 * given while location is on and granted; otherwise it reads "<unknown ssid>".
 */
public class WifiApManager {

    private final WifiManager mWifiManager;

    public WifiApManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * True when Wi-Fi is on and the phone is joined to the given network. The name is compared as
     * WifiInfo.getSSID gives it, so a UTF-8 name comes wrapped in double quotes.
     */
    public boolean checkConnectionToWifiBySsid(String ssid) {
        if (mWifiManager == null || !mWifiManager.isWifiEnabled()) {
            return false;
        }
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        return connectionInfo != null && ssid.equals(connectionInfo.getSSID());
    }
}
