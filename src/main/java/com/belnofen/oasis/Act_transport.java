/*
 * Transport screen with a map that follows the user's position, a list of transport entries
 * fetched from the server, and car navigation started once a route is calculated. onCreate sets up
 * speech, then the map, then the views; initViews sends the traffic request, whose reply reaches
 * onResult and fills the list. The map pulls positions through activate and deactivate, and each
 * accepted fix is forwarded to the map and recorded. A successful route closes the progress dialog
 * and opens SimpleNaviActivity, and back presses swap the hosting GroupAct_about content to
 * Act_about.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.belnofen.oasis.adapter.TransportAdapter;
import com.belnofen.oasis.bean.Result_traffic;
import com.belnofen.oasis.bean.Traffic_transport;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.TTSController;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Act_transport extends Activity implements AMapLocationListener,
		LocationSource, AMapNaviListener, ApiResultCallback {
	MapView mapView;
	Context context;
	private AMap aMap;
	private OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;
	
	/**
	 * Gains one copy of defaultLocation for every accepted fix, so it stays as long as
	 * locationHistory.
	 */
	ArrayList<NaviLatLng> fixedLocations = new ArrayList<NaviLatLng>();

	// 数据解析显示模块
	ListView transportList;
	/**
	 * Replaced wholesale by each non-null traffic reply; starts empty until the request returns.
	 */
	List<Traffic_transport> traffics = new ArrayList<Traffic_transport>();
	private TransportAdapter transportAdapter;
	// 任务获取模块
	private ApiTask trafficTask;
	// 弹出文字
	ProgressDialog progressDialog;
	
    private NaviLatLng currentLocation;
    /**
     * Fixed fallback point, added to fixedLocations on every accepted fix.
     */
    private NaviLatLng defaultLocation = new NaviLatLng(22.126329,113.563515);
    /**
     * Every accepted fix is appended in arrival order: three good fixes give three entries.
     */
    ArrayList<NaviLatLng> locationHistory = new ArrayList<NaviLatLng>();

	@Override
	protected void onCreate(Bundle bundle) {
		// The title feature has to be dropped before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(bundle);
		context = this;
		setContentView(R.layout.act_transport);
    	// Speech is initialised and registered with the shared AMapNavi instance before the map
    	// and views exist.
    	TTSController ttsManager = TTSController.getInstance(this);// 初始化语音模块
    	ttsManager.init();
    	AMapNavi.getInstance(this).setAMapNaviListener(ttsManager); // 设置语音模块播报
    	TTSController.getInstance(this).startSpeaking();
		initMap(bundle);
		initViews();
	}

	private void initMap(Bundle bundle) {
		mapView = (MapView) findViewById(R.id.map);
		// MapView needs the activity lifecycle forwarded to it; this call, with the saved bundle,
		// is matched by the onResume, onPause, onSaveInstanceState and onDestroy calls below.
		mapView.onCreate(bundle);
		// The map is fetched and location enabled only once, while aMap is still null.
		if (aMap == null) {
			aMap = mapView.getMap();
			enableLocation();
		}
		// getParent() returns the activity that embeds this one, and the dialog uses it as its
		// context; setCancelable lets the user dismiss it with back.
		progressDialog = new ProgressDialog(getParent());
		progressDialog.setCancelable(true);
		AMapNavi.getInstance(this).setAMapNaviListener(this);
	}
	
	/**
	 * Only the exact codes "TW", "CN" and "EN" change the title and tab texts; any other code
	 * leaves them as they are. The colours below are set in every case, marking the bus tab
	 * selected and the navigation tab default.
	 */
	private void applyLanguage(String language){
		if(language.equals("TW")){
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_transportation_tw));
			((TextView) findViewById(R.id.tv_publicBuses_transportation))
					.setText(getResources().getString(R.string.transport_bus_tw));
			((TextView) findViewById(R.id.tv_navigation_transportation))
					.setText(getResources().getString(R.string.transport_carNavigation_tw));
		} else if (language.equals("CN")){
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_transportation_cn));
			((TextView) findViewById(R.id.tv_publicBuses_transportation))
					.setText(getResources().getString(R.string.transport_bus_cn));
			((TextView) findViewById(R.id.tv_navigation_transportation))
					.setText(getResources().getString(R.string.transport_carNavigation_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_transportation_en));
			((TextView) findViewById(R.id.tv_publicBuses_transportation))
					.setText(getResources().getString(R.string.transport_bus_en));
			((TextView) findViewById(R.id.tv_navigation_transportation))
					.setText(getResources().getString(R.string.transport_carNavigation_en));
		}
		((TextView) findViewById(R.id.tv_publicBuses_transportation))
		.setTextColor(getResources().getColor(
				R.color.tv_transport_select));
		((TextView) findViewById(R.id.tv_navigation_transportation))
		.setTextColor(getResources().getColor(
				R.color.tv_transport_default));
		
	}
	
	/**
	 * Registering this activity as the location source makes the map call activate and deactivate;
	 * the built-in location button is hidden.
	 */
	private void enableLocation() {
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(true);
		aMap.setMyLocationType(1);
	}

	protected void initViews() {
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.btn_back_titleClub))
				.setImageResource(R.drawable.icon_back);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new TransportAboutClick(this));
		// 数据请求显示模块
		transportList = (ListView) findViewById(R.id.lv_transport);
		transportList.setOnItemClickListener(new TransportItemClickListener(this));
		// 公共巴士
		findViewById(R.id.tv_publicBuses_transportation)
				.setOnClickListener(new TransportTabListener(this));
		// 汽车导航
		findViewById(R.id.tv_navigation_transportation)
				.setOnClickListener(new NavigationTabListener(this));
		// 开始导航
		findViewById(R.id.iv_startNavigation_transport).setOnClickListener(
				new DriveRouteListener(this));

		// A fresh task is built for this request with this activity as listener, so the reply
		// comes back through onResult tagged REQUEST_TRAFFIC.
		trafficTask = new ApiTask();
		trafficTask.setListener(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "3"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		trafficTask.execute(getParent(), "traffic", params,
				StaticData.REQUEST_TRAFFIC);
	}

	@Override
	public void onResult(Message msg, Object result, int requestCode) {
		// Only REQUEST_TRAFFIC is handled. A null result leaves the current list and adapter
		// untouched; a non-null one replaces traffics and sets a new adapter rather than
		// refreshing the old one.
		switch (requestCode) {
		case StaticData.REQUEST_TRAFFIC:
			if (result != null) {
				traffics = ((Result_traffic) result).getTraffic();
				transportAdapter = new TransportAdapter(context, traffics);
				transportList.setAdapter(transportAdapter);
			}
			break;
		}
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// Keeps the map's listener so fixes can be forwarded. The manager is created only while
		// null, so a repeated activate adds no second request; deactivate nulls it, and the next
		// activate starts over.
		locationListener = listener;
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// 网络定位，间隔60秒，距离10米
			locationManager.requestLocationData(
					"lbs", 60 * 1000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		// The listener is cleared first so that late fixes fail the null check in
		// onLocationChanged; updates are removed before the proxy is destroyed.
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	/**
	 * The plain Location callbacks are required by the interface but empty; fixes arrive through
	 * the AMapLocation overload.
	 */
	@Override
	public void onLocationChanged(Location location) {}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {}

	@Override
	public void onProviderEnabled(String provider) {}

	@Override
	public void onProviderDisabled(String provider) {}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// A fix is used only while the map listener is set and the AMap error code is 0; any other
		// fix is dropped without being recorded.
		if (locationListener != null && amapLocation != null) {
			if (amapLocation != null
					&& amapLocation.getAMapException().getErrorCode() == 0) {
				locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
				Double geoLat = amapLocation.getLatitude();
				Double geoLng = amapLocation.getLongitude();
				currentLocation = new NaviLatLng(geoLat, geoLng);
                locationHistory.add(currentLocation);
                fixedLocations.add(defaultLocation);
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplied on each resume, so a language change made while this screen was hidden shows
		// on return.
		applyLanguage(Act_tab.language);
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops location updates while the screen is not visible.
		deactivate();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// Releases speech and unregisters this activity from the shared navigation instance.
		TTSController.getInstance(this).destroy();
		AMapNavi.getInstance(this).removeAMapNaviListener(this);
	}

	/**
	 * Navigation callbacks other than route success and failure are left empty.
	 */
	@Override
	public void onInitNaviSuccess() {
		
	}

	@Override
	public void onStartNavi(int type) {
		
	}

	@Override
	public void onTrafficStatusUpdate() {
		
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
		
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		
	}

	@Override
	public void onEndEmulatorNavi() {
		
	}

	@Override
	public void onArriveDestination() {
		
	}

	@Override
	public void onCalculateRouteSuccess() {
		// Closes the dialog, then opens SimpleNaviActivity with activityindex 2 and isemulator
		// false. REORDER_TO_FRONT brings an existing instance forward instead of creating another.
		// resumeSkipped makes the next GroupAct_about.onResume skip reloading Act_about once, so
		// this screen is still there on return.
		progressDialog.dismiss();
		Intent gpsintent = new Intent(this,
				SimpleNaviActivity.class);
		gpsintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		Bundle bundle = new Bundle();
		bundle.putInt("activityindex", 2);
		bundle.putBoolean("isemulator", false);
		gpsintent.putExtras(bundle);
		GroupAct_about.resumeSkipped = true;
		startActivity(gpsintent);
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
		// 规划路径失败
		progressDialog.dismiss();
	}

	@Override
	public void onReCalculateRouteForYaw() {
		
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
		
	}

	@Override
	public void onArrivedWayPoint(int index) {
		
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
		
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo naviinfo) {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onInitNaviFailure() {
		
	}
	
	@Override
	public void onNaviInfoUpdate(NaviInfo naviinfo) {
	}
	@Override
	public void onBackPressed() {
		// Instead of finishing, this starts Act_about under the id "Act_about" in the
		// GroupAct_about group and makes its decor view the group's content.
		// GroupAct_about.onBackPressed routes back presses here.
		Intent intent = new Intent(context, Act_about.class);
		View currentView = GroupAct_about.currentGroup
				.getLocalActivityManager().startActivity("Act_about", intent)
				.getDecorView();
		GroupAct_about.currentGroup.setContentView(currentView);
	}
}
