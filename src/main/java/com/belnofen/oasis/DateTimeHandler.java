/*
 * Handles two message codes posted to the date-time screen. Code 111111 marks a day as chosen: it
 * rebuilds the day grid and calendar strip, updates the year label, and requests that day's booked
 * times for the activity's facility. Code 222222 checks the slot selection against a two-hour
 * limit and warns when it is exceeded.
 */
package com.belnofen.oasis;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.DateTimeStrip;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for Act_dateTime
 */
class DateTimeHandler extends Handler{

	//Reference variable
	final Act_dateTime act_dateTime;
	
	DateTimeHandler(Act_dateTime activity){
		this.act_dateTime = activity;
	}
	
	@Override
	public void handleMessage (Message msg){
		switch(msg.what){
			case 111111:

				// arg1 is the chosen day's index in the grid, and arg2 is its year counted from
				// 1900.
				act_dateTime.selectedIndex = msg.arg1;
				act_dateTime.calendarLayout.removeAllViews();

				act_dateTime.gridDays.clear();
				act_dateTime.gridDays = act_dateTime.buildDayGrid(act_dateTime.visibleDays);

				// The strip gets the new index, the screen width and this activity's handler.
				DateTimeStrip dateTimeStrip = new DateTimeStrip(act_dateTime.context, act_dateTime.gridDays, msg.arg1, act_dateTime.metrics.widthPixels, act_dateTime.handler);
				act_dateTime.calendarLayout.addView(dateTimeStrip);

				//Setup Year label in UI
				TextView textView_year = (TextView) act_dateTime.findViewById(R.id.tv_year_dateTime);
				textView_year.setText((msg.arg2+1900)+"");

				act_dateTime.gatewayTask = new GatewayTask();
				act_dateTime.gatewayTask.setListener(act_dateTime);
				// Get booked time task parameters
				Map<String, String> parameters = new HashMap<String, String>();
				// BookDay is year-month-day without zero padding. The month adds 1 because it
				// counts from zero, so a stored month of 0 appears as "-1-".
				parameters.put("BookDay", ((msg.arg2+1900)+"-"+(act_dateTime.gridDays.get(act_dateTime.selectedIndex).getMonth()+1)+"-"+act_dateTime.gridDays.get(act_dateTime.selectedIndex).getDay()));
				parameters.put("FTID", act_dateTime.facilityId);
				parameters.put("MinSpanTime", "MinUnitE");
				parameters.put("OrgID", "10000");
				// This request passes the parent activity as its context.
				act_dateTime.gatewayTask.execute(act_dateTime.getParent(), "getBookTime", parameters, StaticData.REQUEST_GETBOOKTIME);
				break;
				
			case 222222:
				//Checking for more than 2 selected boxes
				//when total selected is more than 2 and original whole list of time bigger than 2
				boolean[] selected = act_dateTime.timeAdapter.getSelectedFlags();
				int totalSelected = 0;
				for(int i=0; i<selected.length;i++){
					if(selected[i]){
						totalSelected++;
					}
				}
				
				if(totalSelected>2){
					if(act_dateTime.timeSlotLabels.size()>2){
						//Selected more than max of 2 hours, show message
						if(Act_tab.language.equals("CN")){
							act_dateTime.showMessage("最多选择2个小时");
						}else if (Act_tab.language.equals("TW")){
							act_dateTime.showMessage("最多選擇2個小時");
						}else if (Act_tab.language.equals("EN")){
							act_dateTime.showMessage("Select up to 2 hours");
						}
					}
				}
				break;
		}
	}
}
