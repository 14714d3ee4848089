/*
 * Stand-in for the AMap navigation engine (com.amap.api.navi.AMapNavi, AMap navigation SDK, which
 * plans routes on AMap's route service): plans a drive route from the points given, answering on
 * the main thread afterwards as the real service does; the route is the straight way from the
 * first start point through the way points to the first end point. Starting navigation on it
 * speaks one guidance text with the route's length.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
	public static final int DrivingDefault = 0;
	public static final int GPSNaviMode = 1;
	public static final int EmulatorNaviMode = 2;
	/** Route failures: no start point, no end point. */
	public static final int ERROR_START_POINT = 3;
	public static final int ERROR_END_POINT = 6;

	private static AMapNavi instance;
	private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private List<NaviLatLng> route;

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null) {
			instance = new AMapNavi();
		}
		return instance;
	}

	public void setAMapNaviListener(AMapNaviListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
		final List<NaviLatLng> planned = new ArrayList<NaviLatLng>();
		final int error;
		if (from == null || from.isEmpty()) {
			error = ERROR_START_POINT;
		} else if (to == null || to.isEmpty()) {
			error = ERROR_END_POINT;
		} else {
			error = 0;
			planned.add(from.get(0));
			if (wayPoints != null) {
				planned.addAll(wayPoints);
			}
			planned.add(to.get(0));
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (error == 0) {
					route = planned;
				}
				for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
					if (error == 0) {
						listener.onCalculateRouteSuccess();
					} else {
						listener.onCalculateRouteFailure(error);
					}
				}
			}
		});
		return error == 0;
	}

	/** The planned route's points, or null before a route was planned. */
	public List<NaviLatLng> getNaviPath() {
		return route;
	}

	/** Length of the planned route in metres. */
	public int getRouteLength() {
		float metres = 0;
		float[] result = new float[1];
		for (int i = 1; route != null && i < route.size(); i++) {
			Location.distanceBetween(route.get(i - 1).getLatitude(), route.get(i - 1).getLongitude(),
					route.get(i).getLatitude(), route.get(i).getLongitude(), result);
			metres += result[0];
		}
		return Math.round(metres);
	}

	public boolean startNavi(final int mode) {
		if (route == null) {
			return false;
		}
		final String text = "开始导航，全程" + getRouteLength() + "米";
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
					listener.onStartNavi(mode);
					listener.onGetNavigationText(1, text);
				}
			}
		});
		return true;
	}

	public void stopNavi() {
	}
}
