/*
 * Stand-in for the AMap location client (com.amap.api.location.LocationManagerProxy, AMap location
 * SDK, which locates through its own network service): fed by Android's own LocationManager.
 * "lbs" (AMap's network positioning) reads the network provider, any other name that provider.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
	private final LocationManager locationManager;
	private final Map<AMapLocationListener, LocationForwarder> forwarders = new HashMap<AMapLocationListener, LocationForwarder>();

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context.getApplicationContext());
	}

	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		String androidProvider = "lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
		removeUpdates(listener);
		LocationForwarder forwarder = new LocationForwarder(listener);
		forwarders.put(listener, forwarder);
		locationManager.requestLocationUpdates(androidProvider, minTime, minDistance, forwarder, Looper.getMainLooper());
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationForwarder forwarder = forwarders.remove(listener);
		if (forwarder != null) {
			locationManager.removeUpdates(forwarder);
		}
	}

	public void destroy() {
		for (LocationForwarder forwarder : forwarders.values()) {
			locationManager.removeUpdates(forwarder);
		}
		forwarders.clear();
	}
}
