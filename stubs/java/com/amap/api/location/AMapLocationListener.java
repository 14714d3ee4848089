/*
 * Stand-in for the AMap location listener (com.amap.api.location.AMapLocationListener, AMap
 * location SDK): Android's LocationListener plus the AMap fix.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
