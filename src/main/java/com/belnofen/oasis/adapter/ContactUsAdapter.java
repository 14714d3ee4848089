/*
 * Renders each contact entry as a list row showing its name and a phone line. The phone line is a
 * localized label string followed by the entry's telephone number. Rows are inflated once and then
 * recycled, with a ContactUsViewHolder kept in the view's tag so later binds skip the view
 * lookups. The label is chosen from the static language code held by Act_tab, which is read again
 * on every bind.
 */
package com.belnofen.oasis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.ContactUsItem;
import com.belnofen.oasis.util.AsyncImageLoader;

import java.util.List;

public class ContactUsAdapter extends BaseAdapter {

	private Context context;
	private List<ContactUsItem> contactUsItems;
	
	private AsyncImageLoader imageLoader;
	private ListView listView;
	
	public ContactUsAdapter(Context context,List<ContactUsItem> contactUsItems,ListView listView){
		this.context=context;
		this.contactUsItems=contactUsItems;
		imageLoader = new AsyncImageLoader(context);
		this.listView=listView;
	}
	
	@Override
	public int getCount() {
		return contactUsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return contactUsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id stays tied to an entry only while the list
		// is not reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactUsViewHolder holder = null;
		// A null convertView means no recycled row is available. The layout is then inflated, and
		// its two text views are found once and cached in the tag.
		if(convertView == null){
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_contactus, null);
			
			holder=new ContactUsViewHolder();
			holder.nameView=(TextView)convertView.findViewById(R.id.tv_name_contactUs);
			holder.phoneView=(TextView)convertView.findViewById(R.id.tv_phone_contactUs);
			
			convertView.setTag(holder);
		}else{
			holder=(ContactUsViewHolder)convertView.getTag();
		}
		
		ContactUsItem contactUsItem=contactUsItems.get(position);
		holder.nameView.setText(contactUsItem.getName());
		// Only the codes "CN", "EN" and "TW" set the phone text; for any other code the phone view
		// is left as it was.
		if(Act_tab.language.equals("CN")){
			holder.phoneView.setText(context.getResources().getString(R.string.phone_contactUs_cn)+contactUsItem.getTel());
		}else if(Act_tab.language.equals("EN")){
			holder.phoneView.setText(context.getResources().getString(R.string.phone_contactUs_en)+contactUsItem.getTel());
		}else if(Act_tab.language.equals("TW")){
			holder.phoneView.setText(context.getResources().getString(R.string.phone_contactUs_tw)+contactUsItem.getTel());
		}
		
		
		return convertView;
	}

}
