/*
 * Stand-in for the AMap map's UI settings (com.amap.api.maps.UiSettings, AMap SDK): kept, not drawn.
 */
package com.amap.api.maps;

public class UiSettings {
	private boolean myLocationButtonEnabled = true;

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
