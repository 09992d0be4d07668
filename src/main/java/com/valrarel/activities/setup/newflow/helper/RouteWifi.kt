/*
 * Binds the whole process to the Wi-Fi network whose SSID matches a target, so the process's
 * traffic goes over that network. with() stores the context and SSID and must be called before
 * route(). route() replaces any earlier request and registers a Wi-Fi network request. When a
 * network becomes available, the callback either binds the process to it and notifies the caller,
 * or clears the binding. release() undoes both the request and the binding.
 */
package com.valrarel.activities.setup.newflow.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager

class RouteWifi {

    private var mContext: Context? = null
    private var mConnectivityManager: ConnectivityManager? = null
    /**
     * Kept so that a later route() or release() can unregister the same callback.
     */
    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null

    private var mSsid = ""
    @Suppress("unused")
    private var mPass = ""

    private fun createNetworkRoute(network: Network?) =
        mConnectivityManager?.bindProcessToNetwork(network)

    /**
     * Reads the SSID only after the supplicant reports COMPLETED, and strips the surrounding
     * double quotes before comparing.
     */
    @Suppress("DEPRECATION")
    private fun getNetworkSsid(): String {
        val wifiManager = mContext?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        if (wifiInfo?.supplicantState == SupplicantState.COMPLETED) {
            return wifiInfo.ssid.removeSurrounding("\"")
        }
        return ""
    }

    private fun releaseNetworkRoute() = mConnectivityManager?.bindProcessToNetwork(null)

    private fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback?) {
        if (networkCallback != null) {
            try {
                mConnectivityManager?.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
                // Do nothing
            } finally {
                // The field is cleared in finally, so it is reset even when unregistering throws.
                mNetworkCallback = null
            }
        }
    }

    fun route(callback: RouteWifiCallback) {
        mConnectivityManager = mContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Drops any earlier request first, so repeated route() calls leave only one callback
        // registered.
        unregisterNetworkCallback(mNetworkCallback)

        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The match is case-sensitive. Any other Wi-Fi network only clears the binding and
                // never triggers onRouteCompleted.
                if (getNetworkSsid().equals(mSsid, false)) {
                    releaseNetworkRoute()
                    createNetworkRoute(network)
                    callback.onRouteCompleted()
                } else {
                    releaseNetworkRoute()
                }
            }
        }

        mConnectivityManager?.requestNetwork(request, mNetworkCallback as ConnectivityManager.NetworkCallback)
    }

    /**
     * Unregisters the callback and releases the process binding that route() set up.
     */
    fun release() {
        unregisterNetworkCallback(mNetworkCallback)
        releaseNetworkRoute()
    }

    fun with(context: Context, ssid: String): RouteWifi {
        mContext = context
        mSsid = ssid
        return this
    }

    interface RouteWifiCallback {
        fun onRouteCompleted()
    }
}
