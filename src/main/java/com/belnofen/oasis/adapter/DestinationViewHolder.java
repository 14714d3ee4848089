/*
 * Holds the single destination text view of one reused row.
 */
package com.belnofen.oasis.adapter;

import android.widget.TextView;

class DestinationViewHolder{
	
	TextView destinationView;
	
}
