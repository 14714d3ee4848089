package com.belnofen.oasis;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;

/**
 * 导航界面：navigation on the route AMapNavi has just planned; "isemulator" picks simulated or GPS
 * navigation. Back closes it and returns to the transport screen.
 */
public class SimpleNaviActivity extends Activity {
	private AMapNaviView naviView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		naviView = new AMapNaviView(this);
		setContentView(naviView);
		naviView.onCreate(savedInstanceState);
		boolean emulator = getIntent().getBooleanExtra("isemulator", true);
		AMapNavi.getInstance(this).startNavi(emulator ? AMapNavi.EmulatorNaviMode : AMapNavi.GPSNaviMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		naviView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		naviView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		naviView.onDestroy();
		AMapNavi.getInstance(this).stopNavi();
	}
}
