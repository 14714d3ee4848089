/*
 * Stand-in for the AMap map's location source interface (com.amap.api.maps.LocationSource, AMap SDK).
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
	void activate(OnLocationChangedListener listener);

	void deactivate();

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}
}
