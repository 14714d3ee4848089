/*
 * Stand-in for the AMap map controller (com.amap.api.maps.AMap, AMap SDK): keeps the
 * my-location layer's settings and the last location its source gave. No rendering.
 */
package com.amap.api.maps;

import android.location.Location;

public class AMap {
	private final UiSettings uiSettings = new UiSettings();
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private int myLocationType;
	private Location myLocation;

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** Turning my-location on activates the location source; turning it off deactivates it. */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (locationSource == null) {
			return;
		}
		if (enabled) {
			locationSource.activate(new MyLocationListener(this));
		} else {
			locationSource.deactivate();
		}
	}

	public void setMyLocationType(int type) {
		myLocationType = type;
	}

	public Location getMyLocation() {
		return myLocation;
	}

	void setMyLocation(Location location) {
		myLocation = location;
	}

	void resume() {
		if (myLocationEnabled && locationSource != null) {
			locationSource.activate(new MyLocationListener(this));
		}
	}
}
