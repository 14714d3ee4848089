/*
 * Toggles the timetable between the outbound and return trips of the destination currently shown.
 * The activity's showingReturn flag records which direction is on screen. Each tap searches the
 * bustimes list for the opposite direction with the same name. It then fills in the departure
 * time, route view and HTML note, relabels the button and flips the flag. If no destination text
 * is shown, the tap does nothing.
 */
package com.belnofen.oasis;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.belnofen.oasis.view.BustimeLineView;

/**
 * Listener for class table toggles
 */
class ClassTableToggleClickListener implements View.OnClickListener {

	//Reference variable
	final Act_classTable act_classTable;

	ClassTableToggleClickListener(Act_classTable act_classTable){
		this.act_classTable = act_classTable;
	}

	@Override
	public void onClick(View v) {
		//Switch between outbound and return trip for the destination currently shown
		if (!TextUtils.isEmpty(act_classTable.destinationView.getText().toString())) {
			// Each branch stops at the first entry of the wanted direction whose name equals the
			// shown destination.
			if (act_classTable.showingReturn) {
				for(int i=0;i<act_classTable.bustimes.size();i++){
					if(act_classTable.bustimes.get(i).getType().equals("去程") && act_classTable.bustimes.get(i).getName().equals(act_classTable.destinationView.getText().toString())){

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

						//Setup departure time and travel route
						act_classTable.departureTimeView.setText(act_classTable.bustimes.get(i).getStartTime());

						//Replace the travel route view
						act_classTable.travelRouteLayout.removeAllViews();
						BustimeLineView bustimeLineView = new BustimeLineView(act_classTable.context, act_classTable.bustimes.get(i).getBustimeson());
						act_classTable.travelRouteLayout.addView(bustimeLineView);

						act_classTable.remarkView.loadDataWithBaseURL(null, act_classTable.bustimes.get(i).getNote(), "text/html", "UTF-8", null);


						// The flag changes only when a match is found. With no outbound entry for
						// this name, the view and flag stay in the return state.
						act_classTable.showingReturn = false;
						break;
					}
				}
			} else {
				for(int i = 0 ; i<act_classTable.bustimes.size() ; i++){
					// Same search for the return direction. When the name has no return entry, the
					// screen keeps showing the outbound trip and showingReturn stays false.
					if(act_classTable.bustimes.get(i).getType().equals("返程") && act_classTable.bustimes.get(i).getName().equals(act_classTable.destinationView.getText().toString())){

						//Change button text based on language
						if(Act_tab.language.equals("TW")){
							Button button_return = (Button) act_classTable.findViewById(R.id.btn_return_classTable);
							button_return.setText("去程");
						}else if (Act_tab.language.equals("CN")){
							Button button_return = (Button) act_classTable.findViewById(R.id.btn_return_classTable);
							button_return.setText("去程");
						}else if (Act_tab.language.equals("EN")){
							Button button_return = (Button) act_classTable.findViewById(R.id.btn_return_classTable);
							button_return.setText("Go");
						}

						//Setup departure time and travel route
						act_classTable.departureTimeView.setText(act_classTable.bustimes.get(i).getStartTime());

						//Replace the travel route view
						act_classTable.travelRouteLayout.removeAllViews();
						BustimeLineView bustimeLineView = new BustimeLineView(act_classTable.context, act_classTable.bustimes.get(i).getBustimeson());
						act_classTable.travelRouteLayout.addView(bustimeLineView);

						act_classTable.remarkView.loadDataWithBaseURL(null, act_classTable.bustimes.get(i).getNote(), "text/html", "UTF-8", null);

						// Setting this to true makes the next tap take the outbound branch.
						act_classTable.showingReturn = true;
						break;
					}
				}
			}
		}
	}
}
