/*
 * Part of the AMap map stand-in: the my-location layer's listener handed to LocationSource.activate.
 */
package com.amap.api.maps;

import android.location.Location;

class MyLocationListener implements LocationSource.OnLocationChangedListener {
	final AMap map;

	MyLocationListener(AMap map) {
		this.map = map;
	}

	@Override
	public void onLocationChanged(Location location) {
		map.setMyLocation(location);
	}
}
