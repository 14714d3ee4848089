/*
 * Caches the two text views of a contact row between binds.
 */
package com.belnofen.oasis.adapter;

import android.widget.TextView;

class ContactUsViewHolder{

	TextView nameView;
	TextView phoneView;
	
}
