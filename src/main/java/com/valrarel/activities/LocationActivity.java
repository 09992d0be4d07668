/*
 * Base activity that runs a caller's task only once fine location permission is granted and the
 * GPS or network provider is on. checkLocation stores the task and either runs it at once, shows
 * the permission prompt or opens location settings. The matching result callbacks run the stored
 * task if the conditions then hold. Only the most recently passed task is kept.
 */
package com.valrarel.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class LocationActivity extends BaseActivity {

    /**
     * Request codes that tie the two result callbacks to these prompts.
     */
    private final int LOCATION_PERMISSION = 100;
    private final int LOCATION_SETTING = 101;

    /**
     * Overwritten by each checkLocation call and kept after it runs.
     */
    private Runnable task;

    private void askFineLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                , LOCATION_PERMISSION);
    }

    private void goToLocationSettings() {
        Toast.makeText(this, "Please turn on location", Toast.LENGTH_LONG).show();
        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(myIntent, LOCATION_SETTING);
    }

    private boolean isFineLocationGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Permission is checked before the providers, so a user without permission sees the prompt
     * first and settings only afterwards if needed.
     */
    protected void checkLocation(Runnable task) {
        this.task = task;
        if (!isFineLocationGranted())
            askFineLocationPermission();
        else {
            if (!isLocationEnabled())
                goToLocationSettings();
            else
                task.run();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; the task runs only if location is on after returning. If
        // it is still off, nothing happens and no new prompt is shown.
        if (requestCode == LOCATION_SETTING && isLocationEnabled() && task != null)
            task.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION && task != null) {
            // A denial or an empty result does nothing. A grant with location off opens settings,
            // and the task then runs from onActivityResult.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isLocationEnabled())
                    task.run();
                else
                    goToLocationSettings();
            }
        }
    }
}
