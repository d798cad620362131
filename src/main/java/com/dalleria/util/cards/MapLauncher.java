/*
 * Each call to openMap builds a MapHelper on the application's base context with a fresh
 * LocationForwarder.
 */
package com.dalleria.util.cards;

import com.dalleria.App;
import com.dalleria.util.LocationForwarder;

import dk.taltaren.map.MapHelper;

public class MapLauncher {
    public void openMap() {
        LocationForwarder locationForwarder = new LocationForwarder();
        new MapHelper(App.getInstance().getBaseContext(), locationForwarder);
    }
}
