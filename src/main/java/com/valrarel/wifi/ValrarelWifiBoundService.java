/*
 * Joins the device to the "Valrarel" Wi-Fi network for a bound client. The client calls
 * setPassword, then tryToConnectToValrarelWifiAsync. That method turns Wi-Fi on and starts a
 * worker thread, which runs SearchAndConnectToValrarelWifi every 800 ms until that method saves
 * and enables a matching network or stopSearch is called. The volatile isfound flag is the state
 * shared between the caller and the worker. getCurrentSsid and isValrarelWifiConnected check the
 * current link in two different ways.
 */
package com.valrarel.wifi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.valrarel.utilities.LogIt;

import java.util.List;

/**
 * Bound service, reached in-process through LocalBinder. It joins the device to the Wi-Fi network
 * named "Valrarel".
 */
public class ValrarelWifiBoundService extends Service
{
  // Binder given to clients
  private final IBinder mBinder = new LocalBinder();
  /**
   * Used as wepKeys[0] for a WEP network and as preSharedKey otherwise, and ignored for an open
   * one. It is stored exactly as given, with no quoting added, and is read on the worker thread,
   * so set it before starting the search.
   */
  private String passwordFormatted;
  /**
   * Stop flag for the polling loop in tryToConnectToValrarelWifiAsync. The worker thread sets it on
   * success, and stopSearch and resetSearch set it from callers.
   */
  private volatile boolean isfound;

  /**
   * Returns the service object itself, so a bound client's calls run directly on the client's own
   * thread.
   */
  public class LocalBinder extends Binder
  {
    public ValrarelWifiBoundService getService()
    {
      return ValrarelWifiBoundService.this;
    }
  }

  /**
   * True only when an active network is connected and the current Wi-Fi SSID is "Valrarel". getSSID
   * returns a UTF-8 name wrapped in double quotes, so the literal includes them.
   */
  public boolean getCurrentSsid()
  {
    final ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    if (networkInfo != null && networkInfo.isConnected())
    {
      final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
      if (connectionInfo != null)
      {
        if (connectionInfo.getSSID().equals("\"Valrarel\""))
        {
          LogIt.writeToLog("isValrarelWifiConnected true " + connectionInfo.getSSID());
          return true;
        }
        else
        {
          LogIt.writeToLog("isValrarelWifiConnected false " + connectionInfo.getSSID());
        }
      }
    }
    return false;
  }

  /**
   * Unlike getCurrentSsid, this ignores ConnectivityManager and checks only that the supplicant
   * reached COMPLETED and that the quoted SSID is "Valrarel". A COMPLETED link to any other
   * network logs "isSomeWifiConnected true" and still returns false.
   */
  public boolean isValrarelWifiConnected()
  {
    final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    final WifiInfo connectionInfo = wifiManager.getConnectionInfo();

    if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED)
    {
      LogIt.writeToLog("isSomeWifiConnected true " + connectionInfo.getSSID());
      if (connectionInfo.getSSID().equals("\"Valrarel\""))
      {
        LogIt.writeToLog("isValrarelWifiConnected true " + connectionInfo.getSSID());
        return true;
      }
    }
    LogIt.writeToLog("isValrarelWifiConnected false " + connectionInfo.getSSID());
    return false;
  }

  /**
   * Linear search of the saved configurations for an exact SSID match, quotes included, which is
   * why callers pass "\"Valrarel\"". Returns the first match's networkId, or -1 when the list is
   * null or nothing matches. The logging here uses the error level even on the normal path.
   */
  private int getExistingNetworkId(final String SSID, final WifiManager wifiManager)
  {
    Logger.AppLogger.logError("getExistingNetworkId");

    final List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
    if (configuredNetworks != null)
    {
      for (final WifiConfiguration existingConfig : configuredNetworks)
      {
        if (existingConfig.SSID.equals(SSID))
        {
          Logger.AppLogger.logError("getExistingNetworkId: " + existingConfig.networkId + " ssid: " + SSID);
          return existingConfig.networkId;
        }
      }
    }
    return -1;
  }

  /**
   * Chooses one label by substring search of the capabilities string, walking the array backwards:
   * EAP, then PSK, then WEP. A network advertising both PSK and EAP therefore yields "EAP".
   * Example: "[WPA2-PSK-CCMP][ESS]" contains no "EAP" but does contain "PSK", so "PSK" is
   * returned. With none of the three present the result is "OPEN".
   */
  private String getScanResultSecurity(final ScanResult scanResult)
  {
    Log.i("", "* getScanResultSecurity");
    final String cap = scanResult.capabilities;
    final String[] securityModes =
    { "WEP", "PSK", "EAP" };
    for (int i = securityModes.length - 1; i >= 0; i--)
    {
      if (cap.contains(securityModes[i]))
      {
        return securityModes[i];
      }
    }

    return "OPEN";
  }

  /**
   * networkid only gates the call: -1 returns false without touching anything. Otherwise every
   * saved entry whose SSID equals config's, ignoring quotes, is enabled. The result is that of
   * reconnect().
   */
  private static boolean updateNetwork(final WifiManager wifiManager, final int networkid, final WifiConfiguration config)
  {
    boolean ret;
    if (networkid != -1)
    {
      final List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

      /* Search for our current Wifi configuration */
      for (final WifiConfiguration cfg : configuredNetworks)
      {
        /* if found change current network to use it */
        if (cfg.SSID.replace("\"", "").equals(config.SSID.replace("\"", "")))
        {
          wifiManager.enableNetwork(cfg.networkId, true);
        }
      }
      // reconnect runs once after the loop, even when no saved entry matched.
      ret = wifiManager.reconnect();
    }
    else
    {
      ret = false;
    }

    return ret;
  }

  /**
   * Reads the latest scan results and handles only the first whose SSID is "Valrarel". ScanResult
   * SSIDs carry no quotes, but WifiConfiguration SSIDs do. isfound becomes true only when a
   * network id was obtained, which ends the polling loop.
   */
  private void SearchAndConnectToValrarelWifi(final WifiManager wifiManager)
  {
    Logger.AppLogger.logError("SearchAndConnectToValrarelWifi");
    final List<ScanResult> scanResults = wifiManager.getScanResults();

    Logger.AppLogger.logError("ScanResult result length: " + scanResults.size());

    // One configuration object serves the whole call, and only the branch taken for the first
    // matching result fills it in.
    final WifiConfiguration wiFiConfiguration = new WifiConfiguration();
    for (final ScanResult result : scanResults)
    {
      Logger.AppLogger.logError("ScanResult result : " + result.SSID);
      // ScanResult SSIDs are compared exactly, case included. Several access points with this name
      // show up as separate results, and the break below means only the first is tried on each
      // pass.
      if (result.SSID.equals("Valrarel"))
      {
        Logger.AppLogger.logError("result.SSID.equals(WiFiValrarelLocalConnection.SSID_simple");
        // Multiple security modes available
        final String securityMode = getScanResultSecurity(result);
        if (securityMode.equalsIgnoreCase("OPEN"))
        {
          Logger.AppLogger.logError("securityMode.equalsIgnoreCase(OPEN)");
          // Open network: key management NONE and no key. The protocol and cipher bits set
          // alongside it are the same ones the WPA branch sets, and the auth algorithms are
          // cleared.
          wiFiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
          wiFiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
          wiFiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
          wiFiConfiguration.allowedAuthAlgorithms.clear();
          wiFiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
          wiFiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
          wiFiConfiguration.SSID = "\"Valrarel\"";

          // addNetwork returns -1 when it fails. The fallback to getExistingNetworkId lets an
          // already saved "Valrarel" entry be reused instead.
          int networkid = wifiManager.addNetwork(wiFiConfiguration);

          if (networkid == -1)
          {
            networkid = getExistingNetworkId("\"Valrarel\"", wifiManager);

          }
          if (networkid != -1)
          {
            // The result of enableNetwork is only logged. isfound is set either way, so polling
            // ends once a network id exists, not once the link is up.
            Logger.AppLogger.logError("wifiManager.enableNetwork " + wifiManager.enableNetwork(networkid, true));

            isfound = true;

          }
        }
        else if (securityMode.equalsIgnoreCase("WEP"))
        {
          Logger.AppLogger.logError("securityMode.equalsIgnoreCase(WEP)");
          wiFiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
          wiFiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
          wiFiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
          wiFiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
          wiFiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
          wiFiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
          wiFiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
          wiFiConfiguration.SSID = "\"Valrarel\"";
          // The key goes in slot 0, and wepTxKeyIndex 0 selects that slot for sending.
          wiFiConfiguration.wepKeys[0] = passwordFormatted;
          wiFiConfiguration.wepTxKeyIndex = 0;
          int networkid = wifiManager.addNetwork(wiFiConfiguration);

          if (networkid == -1)
          {
            networkid = getExistingNetworkId("\"Valrarel\"", wifiManager);

          }
          if (networkid != -1)
          {
            Logger.AppLogger.logError("wifiManager.enableNetwork " + wifiManager.enableNetwork(networkid, true));
            isfound = true;
          }
        }
        else
        {
          // Reached for both PSK and EAP, because only OPEN and WEP have their own branches.
          // Either way the network is saved with WPA_PSK and the password as preSharedKey.
          Logger.AppLogger.logError("securityMode.equalsIgnoreCase(wpa)");

          wiFiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
          wiFiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
          wiFiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
          wiFiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
          wiFiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
          wiFiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
          wiFiConfiguration.SSID = "\"Valrarel\"";
          wiFiConfiguration.preSharedKey = passwordFormatted;
          int networkid = wifiManager.addNetwork(wiFiConfiguration);
          Logger.AppLogger.logError("addNetwork: " + networkid);

          if (networkid == -1)
          {
            networkid = getExistingNetworkId("\"Valrarel\"", wifiManager);

          }
          if (networkid != -1)
          {
            // Unlike the other two branches, this one goes through updateNetwork. The logged
            // boolean is therefore the result of reconnect, not of enableNetwork.
            Logger.AppLogger.logError("wifiManager.enableNetwork " + updateNetwork(wifiManager, networkid, wiFiConfiguration));
            isfound = true;

          }
        }
        break;
      }
    }
  }

  /**
   * method for bind service to bind activity
   */
  @Override
  public IBinder onBind(final Intent intent)
  {
    return mBinder;
  }

  /**
   * Starts nothing. It only matters to a loop that has not yet seen isfound as true; a loop that
   * has already ended stays ended.
   */
  public void resetSearch()
  {
    isfound = false;
  }

  public void setPassword(final String passwordFormatted)
  {
    this.passwordFormatted = passwordFormatted;
  }

  /**
   * The worker sees this at its next check. A pass already inside SearchAndConnectToValrarelWifi
   * still runs to its end.
   */
  public void stopSearch()
  {
    isfound = true;
  }

  /**
   * Each call clears isfound and starts a new thread. Calling it twice leaves two loops polling,
   * and both are stopped by the same flag.
   */
  public void tryToConnectToValrarelWifiAsync()
  {
    isfound = false;
    final Thread thread = new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

          wifiManager.setWifiEnabled(true);
          while (!isfound)
          {
            // The sleep comes first, so the first scan read happens 800 ms after Wi-Fi is enabled.
            // The second check lets a stop that arrives during the sleep skip the scan.
            Thread.sleep(800);
            if (!isfound)
            {
              SearchAndConnectToValrarelWifi(wifiManager);
            }
          }
        }
        catch (final InterruptedException e)
        {
          // An interrupt ends the loop and leaves isfound as it was.
          e.printStackTrace();
        }
      }
    });
    thread.start();
  }

  /**
   * Simpler join that skips scanning and the security check. It saves a configuration holding only
   * the quoted SSID and preSharedKey, drops the current link, enables the new id and reconnects.
   */
  private void connectToAP2()
  {
    final WifiConfiguration conf = new WifiConfiguration();
    conf.SSID = "\"Valrarel\"";
    conf.preSharedKey = passwordFormatted;

    final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    final int netId = wifiManager.addNetwork(conf);
    Logger.AppLogger.logError("SearchAndConnectToValrarelWifi " + netId);

    wifiManager.disconnect();
    wifiManager.enableNetwork(netId, true);
    wifiManager.reconnect();

  }

}
