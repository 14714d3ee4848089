/*
 * Shows a list of plain destination strings, one per row, each in a single text view. Inflated
 * rows are reused through the view tag, which stores a DestinationViewHolder, so rebinding only
 * replaces the text.
 */
package com.belnofen.oasis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnofen.oasis.R;

import java.util.List;

public class DestinationAdapter extends BaseAdapter {

	private List<String> destinations;
	private Context context;
	
	public DestinationAdapter(Context context,List<String> destinations){
		this.context=context;
		this.destinations=destinations;
	}
	
	@Override
	public int getCount() {
		return destinations.size();
	}

	@Override
	public Object getItem(int position) {
		return destinations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DestinationViewHolder holder = null;
		// On a fresh row the text view is looked up once, and recycled rows take it from the tag.
		// Every row must therefore be created here so that it carries a holder.
		if(convertView == null){
			convertView=LayoutInflater.from(context).inflate(R.layout.view_pwitem_classtable, null);
			holder=new DestinationViewHolder();
			holder.destinationView=(TextView)convertView.findViewById(R.id.tv_destination_pw_classTable);
			
			convertView.setTag(holder);
		}else{
			holder=(DestinationViewHolder)convertView.getTag();
		}
		holder.destinationView.setText(destinations.get(position));
		
		return convertView;
	}

}
