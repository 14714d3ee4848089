/*
 * Binds notice records to list rows that show a title, a date-time and an introduction text. The
 * title first passes through toHalfWidth, which turns full-width characters into their ASCII
 * forms; the other two fields are shown as given. Rows are recycled with a NoticeViewHolder stored
 * in the view tag.
 */
package com.belnofen.oasis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.Notice_noticeInformation;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {

	private List<Notice_noticeInformation> notices = null;
	private Context context = null;
	
	public NoticeAdapter(Context context,List<Notice_noticeInformation> notices){
		this.notices=notices;
		this.context=context;
	}
	
	
	/**
	 * Maps the ideographic space U+3000 to a plain space. Each char strictly between U+FF00 and
	 * U+FF5F, that is U+FF01 to U+FF5E, is lowered by 65248 into U+0021 to U+007E; for example
	 * U+FF21 becomes U+0041. All other chars are kept, and a null input throws.
	 */
	public static String toHalfWidth(String input)
	{
	    char c[] = input.toCharArray();
	    for (int i = 0; i < c.length; i++)
	    {
	        if (c[i] == '\u3000')
	            c[i] = ' ';
	        else if (c[i] > '\uFF00' && c[i] < '\uFF5F')
	            c[i] = (char) (c[i] - 65248);
	    }
	    return new String(c);
	}

	
	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder = null;
		
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.view_item_noticeinformation,null);
			
			holder=new NoticeViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title_noticeInformation);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time_noticeInformation);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content_noticeInformation);
			
			convertView.setTag(holder);
		}else{
			holder=(NoticeViewHolder)convertView.getTag();
		}
		
		Notice_noticeInformation notice=notices.get(position);
		holder.contentView.setText(notice.getIntroduction());
		
		holder.titleView.setText(toHalfWidth(notice.getTitle()));
		holder.timeView.setText(notice.getDateTime());
		
		
		return convertView;
	}

}
