/*
 * Caches the line name, start and end station views of a row.
 */
package com.belnofen.oasis.adapter;

import android.widget.TextView;

class TransportViewHolder{
	
	TextView busNameView;
	TextView fromView;
	TextView toView;
	
}
