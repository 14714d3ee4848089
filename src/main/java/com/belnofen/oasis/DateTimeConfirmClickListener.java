/*
 * Turns the hour slots picked in the date-time screen into booking ranges and opens the fill-in
 * form. The adapter's selection flags are counted against the minimum booking length. The slots
 * are then walked twice. The first pass builds time runs split only at gaps. The second pass works
 * over the selected items and also splits where the unit price changes. Each pass yields
 * comma-joined time ranges and matching summed prices. These, together with the chosen grid day
 * and the booking id, go as extras to the form, which is opened inside the tab group named by the
 * activity's tag.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.belnofen.oasis.bean.BookedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for click on confirm
 */
class DateTimeConfirmClickListener implements View.OnClickListener {

	//Reference variable
	final Act_dateTime act_dateTime;
	
	DateTimeConfirmClickListener(Act_dateTime act_dateTime){
		this.act_dateTime = act_dateTime;
	}
	
	@Override
	public void onClick(View view) {
		if(act_dateTime.timeAdapter == null)
			return;		//No time slots were loaded, nothing to confirm
		boolean[] selectedFlag = act_dateTime.timeAdapter.getSelectedFlags();

		int count = 0;
		
		// The selected-slot count is used only for the minimum-length check.
		for(int i=0 ; i<selectedFlag.length ; i++){
			if(selectedFlag[i])
				count++;
		}

		Log.e("count----1", count+"'");

		// Below the minimum only a message appears, and none for other language codes.
		if(count<act_dateTime.minUseTime){
			if(Act_tab.language.equals("CN")){
				act_dateTime.showMessage("最少选择"+act_dateTime.minUseTime+"个小时");
			}else if (Act_tab.language.equals("TW")){
				act_dateTime.showMessage("最少選擇"+act_dateTime.minUseTime+"個小時");
			}else if (Act_tab.language.equals("EN")){
				act_dateTime.showMessage("Select at least "+act_dateTime.minUseTime+" hours");
			}
		}else{
			//Get total price, total time
			StringBuffer totalTime = new StringBuffer();
			StringBuffer totalPrice = new StringBuffer();
			List<BookedItem> selectedItems = new ArrayList<>();		//List of selected times
			String startTime = "";
			String endTime = "";
			float price = 0f;
			boolean isChecked = false;

			// Worked example: slots 09:00-10:00 (50) and 10:00-11:00 (50) selected, 11:00-12:00
			// not, 12:00-13:00 (80) selected. This gives totalTime "09:00-11:00,12:00-13:00" and
			// totalPrice "100.0,80.0".
			for(int i=0; i<selectedFlag.length; i++){
				BookedItem item = act_dateTime.timeAdapter.getItems().get(i);
				if(selectedFlag[i] == true) {
					selectedItems.add(item);
					if(isChecked == false){
						startTime = item.getTime().split("-")[0];		//Start time of a new run of selected items
					}
					// A selected slot extends the open run when it starts at the previous end time
					// or opens a new run. Otherwise the run so far is written out and a new one
					// begins at this slot.
					if(item.getTime().split("-")[0].equals(endTime) || isChecked != true){
						//Consecutive slot or first slot of a run, keep extending the current range
					}else{
						//Start time differs from previous end time means slots not consecutive, need to append
						totalTime.append(startTime + "-" + endTime);
						totalTime.append(",");
						totalPrice.append(price);
						totalPrice.append(",");
						price = 0f;	//Reset

						startTime = item.getTime().split("-")[0];
					}

					price += item.getPrice();
					endTime = item.getTime().split("-")[1];		//Get the end time of last selected item

					if(i==(selectedFlag.length-1)){
						//Last slot is selected, close the current range
						totalTime.append(startTime + "-" + endTime);
						totalTime.append(",");
						totalPrice.append(price);
						totalPrice.append(",");
						price = 0f;
					}

					isChecked = true;
				}else{
					// An unselected slot closes any open run and resets price, so every run is
					// written exactly once.
					if(isChecked == true){
						totalTime.append(startTime + "-" + endTime);
						totalTime.append(",");
						totalPrice.append(price);
						totalPrice.append(",");
						price = 0f;
					}
					isChecked = false;
				}
			}

			//Get time ranges for fillBook, split where the unit price changes or a slot does not follow the previous one
			float unitPrice_fillbook = 0f;
			float price_fillbook = 0f;
			StringBuffer totalTimeFB = new StringBuffer();
			StringBuffer totalPriceFB = new StringBuffer();
			isChecked = true;

			// Same walk over the selected items only. A range also breaks when the unit price
			// changes, so 09:00-10:00 at 50 followed by 10:00-11:00 at 60 gives two ranges,
			// "50.0,60.0". Equal prices give "09:00-11:00" with 100.0.
			for(int i=0; i<selectedItems.size(); i++){
				BookedItem item = selectedItems.get(i);
				if(isChecked){
					startTime = item.getTime().split("-")[0];
					endTime = item.getTime().split("-")[1];
					unitPrice_fillbook = item.getPrice();
					price_fillbook = item.getPrice();
					price_fillbook += price;
					isChecked = false;
				}else{
					if(item.getPrice() == unitPrice_fillbook && item.getTime().split("-")[0].equals(endTime)){
						endTime = item.getTime().split("-")[1];
						price_fillbook += item.getPrice();
					}else{
						totalTimeFB.append(startTime+"-"+endTime);
						totalTimeFB.append(",");
						totalPriceFB.append(price_fillbook);
						totalPriceFB.append(",");
						startTime = item.getTime().split("-")[0];
						endTime = item.getTime().split("-")[1];
						unitPrice_fillbook = item.getPrice();
						price_fillbook = item.getPrice();
						price_fillbook += 0;
					}
				}
				if(i==(selectedItems.size()-1)){
					totalTimeFB.append(startTime+"-"+endTime);
					totalTimeFB.append(",");
					totalPriceFB.append(price_fillbook);
					totalPriceFB.append(",");
				}
			}

			// This drops each trailing comma. Every buffer holds at least one range whenever any
			// slot is selected.
			totalTimeFB.deleteCharAt(totalTimeFB.length()-1);
			totalPriceFB.deleteCharAt(totalPriceFB.length()-1);
			totalTime.deleteCharAt(totalTime.length()-1);
			totalPrice.deleteCharAt(totalPrice.length()-1);

			// The tag names the tab group hosting this screen. Both branches send the same extras,
			// and any other tag does nothing.
			if(act_dateTime.tag.equals("Act_home")){
				Intent intent = new Intent(act_dateTime.context, Act_fillBook.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("tag", act_dateTime.tag);
				// The grid day keeps its year counted from 1900 and its month from zero, so both
				// are shifted to calendar values.
				intent.putExtra("year", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getYear()+1900);
				intent.putExtra("month", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getMonth()+1);
				intent.putExtra("day", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getDay());
				intent.putExtra("weekday", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getWeek());
				intent.putExtra("time",totalTime.toString());
				intent.putExtra("name", act_dateTime.getIntent().getStringExtra("name"));
				intent.putExtra("totalPrice", totalPrice.toString());
				intent.putExtra("FTID", act_dateTime.selectedBookingId);
				intent.putExtra("time_fillBook", totalTimeFB.toString());
				intent.putExtra("price_fillBook", totalPriceFB.toString());

				// The form runs under the group's local activity manager, and its window becomes
				// the group's visible content.
				Window window = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_fillBook", intent);
				View currentView = window.getDecorView();
				GroupAct_home.currentGroup.setContentView(currentView);
			}else if(act_dateTime.tag.equals("Act_member")){
				Intent intent = new Intent(act_dateTime.context, Act_fillBook.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("tag", act_dateTime.tag);
				intent.putExtra("year", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getYear()+1900);
				intent.putExtra("month", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getMonth()+1);
				intent.putExtra("day", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getDay());
				intent.putExtra("weekday", act_dateTime.gridDays.get(act_dateTime.selectedIndex).getWeek());
				intent.putExtra("name", act_dateTime.getIntent().getStringExtra("name"));
				intent.putExtra("time",totalTime.toString());
				intent.putExtra("totalPrice", totalPrice.toString());
				intent.putExtra("FTID", act_dateTime.selectedBookingId);
				intent.putExtra("time_fillBook", totalTimeFB.toString());
				intent.putExtra("price_fillBook", totalPriceFB.toString());

				Window window = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_fillBook", intent);
				View currentView = window.getDecorView();
				GroupAct_member.currentGroup.setContentView(currentView);
			}
		}
	}


}
