/*
 * Turns geofence broadcasts into an inside or outside flag that is sent to the geofence
 * repository. The transition extra is narrowed to enter, exit or dwell, and an error extra stops
 * everything else. For enter and exit, the saved "geo_fence_status" preference picks the flag:
 * status 1 maps enter to outside and exit to inside, status 2 does the reverse, and any other
 * status or a dwell sends nothing.
 */
package com.jalbebex.android.app.service;

import app.prefs.AppPreferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;

import app.config.SubscriptionState;

import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.Geofence;

import java.util.List;
import com.jalbebex.sdk.model.repository.GeoFenceRepository;


import java.util.ArrayList;

import javax.inject.Inject;
import dagger.android.AndroidInjection;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Inject
    public GeoFenceRepository geoFenceRepository;

    @Inject
    public AppPreferences preferences;

    @Inject
    public SubscriptionState geofenceConfig;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before the null check, so the fields are filled even when the intent is
        // null and nothing else happens.
        AndroidInjection.inject(this, context);
        if (intent == null) {
            return;
        }
        int gmsErrorCode = intent.getIntExtra("gms_error_code", -1);
        int geoFenceTransition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);

        if (geoFenceTransition != -1) {
            // Unknown codes become -1, which matches neither branch at the end; for example, 3
            // falls between EXIT (2) and DWELL (4) and is dropped.
            switch (geoFenceTransition) {
                case Geofence.GEOFENCE_TRANSITION_ENTER:
                case Geofence.GEOFENCE_TRANSITION_EXIT:
                    break;
                case Geofence.GEOFENCE_TRANSITION_DWELL:
                    break;
                default:
                    geoFenceTransition = -1;
                    break;
            }
        }
        // The triggering fences, as the library reads them from the intent. A null list leaves
        // geofenceList null; the library gives no event at all for an intent without fences.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        List<Geofence> geofenceList = geofencingEvent == null ? null : geofencingEvent.getTriggeringGeofences();
        Location triggeringLocation =
                (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");

        boolean error = gmsErrorCode != -1;

        if (error) {
            // Only error code 1000 sends a flag, and that flag is always inside; every error
            // returns before the status preference is read.
            if (gmsErrorCode == 1000) {
                updateGeoFenceNotification(true);
            }
            return;
        }

        // A missing key reads as 0, which sends nothing. Example: status 2 with an enter
        // transition calls updateGeoFenceNotification(true).
        int status = preferences.sharedPreferences.getInt("geo_fence_status", 0);
        if (geoFenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            if (status == 1) {
                updateGeoFenceNotification(false);
            } else if (status == 2) {
                updateGeoFenceNotification(true);
            }
        } else if (geoFenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            if (status == 1) {
                updateGeoFenceNotification(true);
            } else if (status == 2) {
                updateGeoFenceNotification(false);
            }
        }
    }

    /**
     * The flag is sent together with the device serial and plan name from the injected
     * SubscriptionState.
     */
    public final void updateGeoFenceNotification(Boolean isInside) {
        geoFenceRepository.setGeoFenceNotification(
                geofenceConfig.deviceSerial, isInside, geofenceConfig.planName);
    }
}
