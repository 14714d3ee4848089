/*
 * Handles a pick from the destination popup. It finds the outbound timetable entry with the chosen
 * name and shows that entry's departure time, route drawing and HTML note. It then resets the
 * direction flag and toggle label to the outbound state and sets the popup up again. The popup is
 * dismissed before any lookup.
 */
package com.belnofen.oasis;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.belnofen.oasis.view.BustimeLineView;

/**
 * Listener for click on stations of destinations
 */
class ClassTableStationItemClickListener implements AdapterView.OnItemClickListener {

	//Reference variable
	final Act_classTable act_classTable;


	ClassTableStationItemClickListener(Act_classTable act_classTable){
		this.act_classTable = act_classTable;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		act_classTable.destinationPopup.dismiss();

		Log.e("station", act_classTable.stationNames.get(position));

		int busNum = 0;

		// Every entry is scanned and the last matching outbound one wins. If none matches, busNum
		// stays 0 and the first entry's data is shown under the chosen name.
		for(int i=0; i<act_classTable.bustimes.size();i++){
			if(act_classTable.bustimes.get(i).getName().equals(act_classTable.popupNames.get(position)) && act_classTable.bustimes.get(i).getType().equals("去程")){
				busNum = i;
			}
		}

		act_classTable.destinationView.setText(act_classTable.popupNames.get(position));

		act_classTable.departureTimeView.setText(act_classTable.bustimes.get(busNum).getStartTime());

		act_classTable.travelRouteLayout.removeAllViews();
		BustimeLineView bustimeLineView = new BustimeLineView(act_classTable.context, act_classTable.bustimes.get(busNum).getBustimeson());
		act_classTable.travelRouteLayout.addView(bustimeLineView);

		act_classTable.remarkView.loadDataWithBaseURL(null, act_classTable.bustimes.get(busNum).getNote(), "text/html", "UTF-8", null);

		// The outbound trip is now on screen, so the toggle is labelled for switching to the
		// return trip. Language codes other than TW, CN and EN keep the old label.
		act_classTable.showingReturn = false;

		//Change button text based on language
		if(Act_tab.language.equals("TW")){
			Button button_return = (Button) act_classTable.findViewById(R.id.btn_return_classTable);
			button_return.setText("返程");
		}else if (Act_tab.language.equals("CN")){
			Button button_return = (Button) act_classTable.findViewById(R.id.btn_return_classTable);
			button_return.setText("返程");
		}else if (Act_tab.language.equals("EN")){
			Button button_return = (Button) act_classTable.findViewById(R.id.btn_return_classTable);
			button_return.setText("Back");
		}

		act_classTable.setupPopup();
	}
}
