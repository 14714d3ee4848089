package com.belnofen.oasis;

import android.view.View;

import com.amap.api.navi.AMapNavi;

class DriveRouteListener implements android.view.View.OnClickListener {
	final Act_transport activity;

	DriveRouteListener(Act_transport context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// Passes start points, end points, no waypoints and the default driving strategy. The
		// dialog shows first; the route callbacks dismiss it.
		activity.progressDialog.show();
		AMapNavi.getInstance(activity).calculateDriveRoute(activity.locationHistory, activity.fixedLocations, null, AMapNavi.DrivingDefault);
	}
}
