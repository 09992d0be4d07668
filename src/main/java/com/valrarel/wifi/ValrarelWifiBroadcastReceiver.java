/*
 * onReceive passes supplicant-state broadcasts to isValrarelWifiConnectionEstablished. Only a true
 * result reaches routeWifi, whose completion callback posts the success event. Every other action
 * or state produces log lines only, and release hands cleanup to the shared RouteWifi.
 */
package com.valrarel.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.valrarel.activities.setup.newflow.helper.RouteWifi;
import com.valrarel.otto.AppBus;
import com.valrarel.otto.events.ValrarelWifiConnectionResultEvent;
import com.valrarel.utilities.LogIt;

/**
 * Listens for supplicant state changes. When "Valrarel" reaches COMPLETED, it routes through
 * RouteWifi and then posts a success event on the bus. Other states are only logged and post no
 * event.
 */
public class ValrarelWifiBroadcastReceiver extends BroadcastReceiver
{
	// One route per receiver, so a repeated COMPLETED replaces its request and release() ends it.
	private final RouteWifi routeWifi = new RouteWifi();

	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		LogIt.writeToLog("onReceive");
		final String action = intent.getAction();
		// Any other action does nothing beyond the first log line.
		if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action))
		{
			LogIt.writeToLog("onReceive SUPPLICANT_STATE_CHANGED_ACTION");
			final boolean valrarelWifiConnectionEstablished = isValrarelWifiConnectionEstablished(context, intent);
			if (valrarelWifiConnectionEstablished)
			{
			  Logger.AppLogger.logError("new ValrarelWifiConnectionResultEvent(true)");

			  // The event is posted from onRouteCompleted, not here, so a route that never
			  // completes posts nothing.
			  routeWifi.with(context, "Valrarel").route(new RouteWifi.RouteWifiCallback()
			  {

          @Override
          public void onRouteCompleted()
          {
            AppBus.getBus().post(new ValrarelWifiConnectionResultEvent(true));
            
          }
			  });
				
			}
			else
			{
        Logger.AppLogger.logError("new ValrarelWifiConnectionResultEvent(false)");

			}
		}
	}

	public void release()
	{
		routeWifi.release();
	}

	/**
	 * The state comes from the intent's EXTRA_NEW_STATE, but the SSID comes from WifiManager's
	 * current info, in quotes as getSSID returns it. Both must match: a COMPLETED state for any
	 * other network returns false.
	 */
	private boolean isValrarelWifiConnectionEstablished(final Context context, final Intent intent)
	{
		final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		Logger.AppLogger.logError("SupplicantState " + intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE));
		Logger.AppLogger.logError("wifiInfo.getSSID() " + wifiInfo.getSSID());

		final SupplicantState state = (SupplicantState) intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
		if (SupplicantState.isValidState(state) && state == SupplicantState.COMPLETED && wifiInfo.getSSID().equals("\"Valrarel\""))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
