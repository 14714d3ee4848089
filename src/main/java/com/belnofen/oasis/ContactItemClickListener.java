/*
 * A tap on a contact row dials that contact at once. The row's position indexes the activity's
 * contactItems, so that list must match the adapter order.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item listener for contact list
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {

	//Reference variable
	final Act_contact act_contact;
	
	ContactItemClickListener(Act_contact act_contact){
		this.act_contact = act_contact;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//Setup intent for dialing call
		Intent phone = new Intent(Intent.ACTION_CALL, Uri.parse("tel://"+act_contact.contactItems.get(position).getTel()));
		act_contact.startActivity(phone);
	}
}
