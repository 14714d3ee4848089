/*
 * Stand-in for the AMap location fix (com.amap.api.location.AMapLocation, AMap location SDK):
 * an Android Location with the AMap error state (0 = a good fix).
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
	private final AMapLocException exception;

	public AMapLocation(Location location, AMapLocException exception) {
		super(location);
		this.exception = exception;
	}

	public AMapLocException getAMapException() {
		return exception;
	}
}
