/*
 * Stand-in for the AMap navigation view (com.amap.api.navi.AMapNaviView, AMap navigation SDK,
 * a native map renderer): a plain view that draws the planned route as a line.
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNaviView extends View {
	private final Paint paint = new Paint();

	public AMapNaviView(Context context) {
		super(context);
		paint.setColor(Color.BLUE);
		paint.setStrokeWidth(6);
	}

	/**
	 * onCreate, onPause and onDestroy do nothing in this stub, while the AMap SDK's view runs its
	 * native map through these calls.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
		invalidate();
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		List<NaviLatLng> route = AMapNavi.getInstance(getContext()).getNaviPath();
		if (route == null || route.size() < 2) {
			return;
		}
		double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
		for (NaviLatLng p : route) {
			minLat = Math.min(minLat, p.getLatitude());
			maxLat = Math.max(maxLat, p.getLatitude());
			minLng = Math.min(minLng, p.getLongitude());
			maxLng = Math.max(maxLng, p.getLongitude());
		}
		double spanLat = Math.max(maxLat - minLat, 1e-6), spanLng = Math.max(maxLng - minLng, 1e-6);
		float w = getWidth() * 0.8f, h = getHeight() * 0.8f;
		for (int i = 1; i < route.size(); i++) {
			NaviLatLng a = route.get(i - 1), b = route.get(i);
			canvas.drawLine(getWidth() * 0.1f + (float) ((a.getLongitude() - minLng) / spanLng * w),
					getHeight() * 0.9f - (float) ((a.getLatitude() - minLat) / spanLat * h),
					getWidth() * 0.1f + (float) ((b.getLongitude() - minLng) / spanLng * w),
					getHeight() * 0.9f - (float) ((b.getLatitude() - minLat) / spanLat * h), paint);
		}
	}
}
