/*
 * Base of the request and reply objects. The constructor stamps the app version and a DeviceItem
 * for the running phone, and toJson serializes the whole object, subclass fields included, with
 * the app Gson.
 */
package com.valrarel.api.dtos.subs;

import android.os.Build;

import com.valrarel.ValrarelApp;
import com.valrarel.datamanagment.Me;

import java.io.Serializable;

public class BaseDTO implements Serializable
{
    public String app_version;
    public DeviceItem device;

    public BaseDTO()
    {
        this.app_version = Me.getMe().getAppVersion();
        this.device = getDevice();
    }

    /**
     * Also overwrites the device field on every call, not just at construction.
     */
    public DeviceItem getDevice()
    {
        device = new DeviceItem();
        device.model = Build.MODEL;
        device.os = "Android";
        device.os_version = Build.VERSION.RELEASE;
        return device;
    }

    public String toJson()
    {
        return ValrarelApp.getGson().toJson(this);
    }

}
