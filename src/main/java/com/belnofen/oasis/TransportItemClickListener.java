/*
 * Opens a details dialog for the tapped transport line, taking the line from the activity's list
 * by position and the label and button texts from Act_tab.language.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.belnofen.oasis.bean.Traffic_transport;

/**
 * 线路详情：the clicked line's stations, service hours and link, in a dialog.
 */
class TransportItemClickListener implements AdapterView.OnItemClickListener {
	final Act_transport activity;

	TransportItemClickListener(Act_transport context) {
		this.activity = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes traffics directly, so the list must stay in the adapter's order.
		Traffic_transport traffic = activity.traffics.get(position);
		int hours = R.string.transport_hours_cn, ok = R.string.transport_ok_cn;
		// The CN strings are the default and only "TW" or "EN" replaces them; a null language
		// throws.
		if (Act_tab.language.equals("TW")) {
			hours = R.string.transport_hours_tw;
			ok = R.string.transport_ok_tw;
		} else if (Act_tab.language.equals("EN")) {
			hours = R.string.transport_hours_en;
			ok = R.string.transport_ok_en;
		}
		// For example, this gives "A → B", a new line, the hours label with "06:00 - 22:00", a new
		// line, and then the url.
		String message = traffic.getStartStantion() + " → " + traffic.getEndStantion() + "\n"
				+ activity.getString(hours) + traffic.getStartTime() + " - " + traffic.getEndTime() + "\n"
				+ traffic.getUrl();
		// The dialog is built on the parent activity that hosts this screen. OK has no listener,
		// so it only closes the dialog.
		new AlertDialog.Builder(activity.getParent()).setTitle(traffic.getLine()).setMessage(message)
				.setPositiveButton(ok, null).show();
	}
}
