package com.valrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrarel.datamanagment.Me;
import com.valrarel.models.IntervalType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * What Me stores in the settings (the token, the downloaded app objects) is what the next start
 * reads back: a new Me restores the token, and the stored JSON parses with a plain Gson the way
 * DataAppLoadFromDeviceService reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SPAppSettingsTest {

    @Test
    public void tokenAndAppObjectsAreRestored() {
        Me.getMeForLoad().setToken("token-1");
        Me.getMeForLoad().setIntervalTypes(Collections.singletonList(new IntervalType(3)));

        assertEquals("token-1", new Me().getToken());
        String json = SPAppSettings.getSharedInstance().getAppObject(SPAppSettings.AppObjects.intervalTypes);
        List<IntervalType> restored = new Gson().fromJson(json, new TypeToken<List<IntervalType>>() {
        }.getType());
        assertEquals(3, restored.get(0).getType());

        SPAppSettings.getSharedInstance().cleanAppObjects();
        assertNull(SPAppSettings.getSharedInstance().getAppObject(SPAppSettings.AppObjects.intervalTypes));
    }
}
