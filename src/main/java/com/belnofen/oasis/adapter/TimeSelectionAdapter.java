/*
 * Lists bookable time slots, each row showing a time text and a selected or unselected icon. The
 * slots the user has picked are tracked in a boolean array that runs parallel to the items. Row
 * clicks go to a TimeSelectionClickListener, which reads and changes this adapter's selected
 * flags, startTime, endTime, items and maxHours directly through package access. The flags array
 * is sized once at construction, so the item list must not change length afterwards.
 */
package com.belnofen.oasis.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.BookedItem;

import java.util.List;

public class TimeSelectionAdapter extends BaseAdapter{

	List<BookedItem> items;
	Context context;
	boolean[] selected;
	
	private int unitCount;
	int maxHours;
	//所有被选中项的时间必须连续！
	String startTime="";
	String endTime="";
	
	private Handler handler;
	
	public TimeSelectionAdapter(Context context,List<BookedItem> items,Handler handler,int unitCount,int maxHours){
		this.context=context;
		this.items=items;
		this.handler=handler;
		selected=new boolean[items.size()];
		this.unitCount=unitCount;
		this.maxHours=maxHours;
		
		for(int i=0;i<items.size();i++){
			selected[i]=false;
		}
		
	}
	
	/**
	 * Bubble sort that reorders the given list in place and returns that same list. For [3, 1, 2],
	 * the first pass gives [1, 2, 3] and later passes swap nothing.
	 */
	public List<Integer> sortAscending(List<Integer> list){
		for(int i=0;i<list.size();i++){
			for(int j=0;j<list.size()-1-i;j++){
				if(list.get(j) > list.get(j+1)){
					int temp=list.get(j);
					list.set(j, list.get(j+1));
					list.set(j+1,temp);
				}
			}
		}
		return list;
	}
	
	/**
	 * Returns the live flags array, not a copy, so callers see and can change the adapter's
	 * selection; getSelectedFlags returns the same array.
	 */
	public boolean[] getSelected(){
		return selected;
	}

	public List<BookedItem> getItems(){
		return items;
	}
	
	public boolean[] getSelectedFlags(){
		return selected;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TimeSelectionViewHolder holder = null;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.view_adapter_timeselection, null);
			
			holder=new TimeSelectionViewHolder();
			holder.timeView=(TextView)convertView.findViewById(R.id.tv_timeperiod_timeSelectionItem);
			holder.selectView=(ImageView)convertView.findViewById(R.id.iv_select_timeSelectionItem);
			
			convertView.setTag(holder);
		}else{
			holder=(TimeSelectionViewHolder)convertView.getTag();
		}
		
		final BookedItem item=items.get(position);
		holder.timeView.setText(item.getTime());
		if(selected[position]){
			holder.selectView.setImageResource(R.drawable.timeselection_select);
		}else{
			holder.selectView.setImageResource(R.drawable.timeselection_noselect);
		}
		

		// A new listener is attached on every bind because a recycled row may have shown another
		// position. The listener keeps this position, holder and item.
		convertView.setOnClickListener(new TimeSelectionClickListener(this,position,holder,item));
		
		return convertView;
	}

}
