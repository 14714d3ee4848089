/*
 * Caches a slot row's time text and selection icon.
 */
package com.belnofen.oasis.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TimeSelectionViewHolder {
	
	TextView timeView;
	ImageView selectView;
	
}
