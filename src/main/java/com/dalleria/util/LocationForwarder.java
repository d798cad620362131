/*
 * Pushes both the first received location and every later update into the App instance's stored
 * location, without filtering.
 */
package com.dalleria.util;

import android.location.Location;

import com.dalleria.App;

import dk.taltaren.map.LocationCallback;

public class LocationForwarder implements LocationCallback
{
    @Override
    public void onLocationReceived(Location location)
    {
        App.getInstance().setLocation(location);
    }

    @Override
    public void onLocationUpdated(Location location)
    {
        App.getInstance().setLocation(location);
    }
}
