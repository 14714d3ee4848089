/*
 * Shows each transport entry as a row with its line name and its start and end stations. Rows are
 * inflated once and then recycled through a TransportViewHolder kept in the view tag, so a rebind
 * only sets the three texts.
 */
package com.belnofen.oasis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.Traffic_transport;

import java.util.List;

public class TransportAdapter extends BaseAdapter{

	private Context context;
	private List<Traffic_transport> transports;
	
	public TransportAdapter(Context context,List<Traffic_transport> transports){
		this.context=context;
		this.transports=transports;
	}
	
	@Override
	public int getCount() {
		return transports.size();
	}

	@Override
	public Object getItem(int position) {
		return transports.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransportViewHolder holder = null;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.view_adapter_transport, null);
			
			holder = new TransportViewHolder();
			holder.busNameView=(TextView)convertView.findViewById(R.id.tv_transportAdapter_busName);
			holder.fromView=(TextView)convertView.findViewById(R.id.tv_transportAdapter_from);
			holder.toView=(TextView)convertView.findViewById(R.id.tv_transportAdapter_to);
			
			convertView.setTag(holder);
		}else{
			holder=(TransportViewHolder)convertView.getTag();
		}
		
		Traffic_transport transport=transports.get(position);
		// Each of the three language codes "CN", "TW" and "EN" sets the same line text; for any
		// other code the line name view is not set here.
		if(Act_tab.language.equals("CN")){
			holder.busNameView.setText(transport.getLine());
		}else if(Act_tab.language.equals("TW")){
			holder.busNameView.setText(transport.getLine());
		}else if(Act_tab.language.equals("EN")){
			holder.busNameView.setText(transport.getLine());
		}
		
		// The station fields are bound for every row, whatever the language code.
		holder.fromView.setText(transport.getStartStantion());
		holder.toView.setText(transport.getEndStantion());
		
		return convertView;
	}

}
