/*
 * Handles a tap on a date cell by sending a message to the strip's handler. The message has what
 * 111111, arg1 set to the cell's position and arg2 set to the item's year.
 */
package com.belnofen.oasis.view;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.belnofen.oasis.bean.DateTimeItem;

class DateItemClickListener implements android.view.View.OnClickListener  {
	final DateTimeStrip owner;
	final LinearLayout layout;
	final DateTimeItem item;
	
	DateItemClickListener(DateTimeStrip owner, LinearLayout layout, DateTimeItem item) {
		this.owner = owner;
		this.layout = layout;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 111111;
		// DateTimeStrip.buildItems sets the cell's tag to its loop index, so this unboxing cast
		// holds for cells built there.
		msg.arg1 = (Integer) layout.getTag();
		msg.arg2 = item.getYear();
		owner.handler.sendMessage(msg);
	}

}
