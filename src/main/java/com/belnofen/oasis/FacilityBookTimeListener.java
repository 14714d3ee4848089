/*
 * Click handler that requests the bookable times for a facility through a new GatewayTask. The
 * facility activity is set as the task's listener and receives the result under request code
 * REQUEST_GETBOOKTIME.
 */
package com.belnofen.oasis;

import android.text.TextUtils;
import android.view.View;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.util.StaticData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class FacilityBookTimeListener implements android.view.View.OnClickListener {
	final Act_bookClubs_facilities activity;

	FacilityBookTimeListener(Act_bookClubs_facilities context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// A fresh task is created on each click and stored on the activity, replacing any earlier
		// one.
		activity.gatewayTask = new GatewayTask();
		activity.gatewayTask.setListener(activity);
		Map<String, Object> params = new HashMap<String, Object>();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date currentTime = new Date(System.currentTimeMillis());
		// The booking day is the server date held in Act_home when it is non-empty. Otherwise it
		// is the device's current date formatted as yyyy-MM-dd.
		if(TextUtils.isEmpty(Act_home.serverDatetime))
		{
			params.put("BookDay", df.format(currentTime));
		}
		else
		{
			params.put("BookDay", Act_home.serverDatetime);
		}
		// FTID is copied from the intent that started the facility screen; a missing extra puts
		// null into the map.
		params.put("FTID", activity.getIntent().getStringExtra("FTID"));
		params.put("MinSpanTime", "MinUnitE");
		params.put("OrgID", "10000");
		// The parent activity, not the facility screen itself, is passed as the first argument.
		activity.gatewayTask.execute(activity.getParent(), "getBookTime", params, StaticData.REQUEST_GETBOOKTIME);
	}
}
