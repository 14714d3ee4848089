/*
 * Caches the title, time and content views of a notice row.
 */
package com.belnofen.oasis.adapter;

import android.widget.TextView;

class NoticeViewHolder{

	TextView titleView = null;
	TextView timeView = null;
	TextView contentView = null;
	
}
