/*
 * Names the five states a Wi-Fi access point can pass through.
 */
package com.valrarel.wifi;

public enum WIFI_AP_STATE
{
	WIFI_AP_STATE_DISABLING, WIFI_AP_STATE_DISABLED, WIFI_AP_STATE_ENABLING, WIFI_AP_STATE_ENABLED, WIFI_AP_STATE_FAILED;
}
