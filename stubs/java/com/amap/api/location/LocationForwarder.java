/*
 * Part of the AMap location stand-in: turns Android location fixes into AMap fixes for one listener.
 */
package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.api.location.core.AMapLocException;

class LocationForwarder implements LocationListener {
	final AMapLocationListener listener;

	LocationForwarder(AMapLocationListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLocationChanged(Location location) {
		// Every fix is wrapped with error code 0, so the listener never sees the failure codes the
		// AMap SDK reports.
		listener.onLocationChanged(new AMapLocation(location, new AMapLocException(0, "success")));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		listener.onStatusChanged(provider, status, extras);
	}

	@Override
	public void onProviderEnabled(String provider) {
		listener.onProviderEnabled(provider);
	}

	@Override
	public void onProviderDisabled(String provider) {
		listener.onProviderDisabled(provider);
	}
}
