/*
 * Stand-in for the AMap map view (com.amap.api.maps.MapView; the AMap SDK with its native map
 * renderer is not served by any registry): a plain view holding one AMap. It draws no tiles; the
 * lifecycle calls keep the my-location layer's location source active while the screen shows.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private AMap map;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void onCreate(Bundle savedInstanceState) {
		map = new AMap();
	}

	public AMap getMap() {
		return map;
	}

	/** Like the real map: my-location shown again after a pause asks its source for fixes again. */
	public void onResume() {
		map.resume();
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		map.setMyLocationEnabled(false);
	}
}
