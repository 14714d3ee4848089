/*
 * Builds a horizontal row of inflated date cells, one for each DateTimeItem, each showing a
 * localized month, the day number and a localized weekday. The cell at selectedIndex gets the
 * highlight background and white month and weekday text. Each cell's tag is its index, and a
 * DateItemClickListener sends taps on it to the handler passed in. The whole row is built once, in
 * the constructor. Showing a different selection means building a new strip.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.DateTimeItem;

import java.util.List;

public class DateTimeStrip extends LinearLayout {

	private Context context;
	private List<DateTimeItem> items;
	/**
	 * Position of the highlighted cell; a value outside 0..size-1 matches no cell, so nothing is
	 * highlighted.
	 */
	private int selectedIndex = 0;
	/**
	 * Pixel width that cells are sized against; each cell gets containerWidth / 5 by integer
	 * division. For example, 1082 / 5 gives 216 px cells, and a sixth or later cell lies beyond
	 * that width.
	 */
	private int containerWidth;
	/**
	 * Package-visible so DateItemClickListener can post to it.
	 */
	Handler handler;
	
	public DateTimeStrip(Context context, List<DateTimeItem> items, int selectedIndex, int containerWidth, Handler handler) {
		super(context);
		this.context = context;		
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.containerWidth = containerWidth;
		this.handler = handler;
		// Must run last, because buildItems reads every field set above.
		buildItems();
	}
	
	private void buildItems() {
		this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.setOrientation(HORIZONTAL);
		// One cell per item, at most 30.
		for(int i = 0; i < items.size(); i++) {
			// Inflated with no parent, so the cell's width and height come from the LayoutParams
			// given to addView below.
			LinearLayout dateItem = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.view_datetime_item, null);
			TextView tv_month = (TextView) dateItem.findViewById(R.id.tv_month_dateTiemItem);
			TextView tv_day = (TextView) dateItem.findViewById(R.id.tv_day_dateTimeItem);
			TextView tv_week = (TextView) dateItem.findViewById(R.id.tv_weekday_dateTimeItem);
			
			// DateItemClickListener sends this index tag as arg1.
			dateItem.setTag(i);
			DateTimeItem item = items.get(i);
			tv_month.setText(monthName(item.getMonth()));
			// The day is shown as a bare number, with no zero padding.
			tv_day.setText("" + (item.getDay()));
			tv_week.setText(weekdayName(item.getWeek()));
			
			// Only the selected cell is recolored; its day text keeps the color from the layout.
			if(i == selectedIndex) {
				dateItem.setBackgroundColor(context.getResources().getColor(R.color.datetimeItem));
				tv_month.setTextColor(context.getResources().getColor(R.color.white));
				tv_week.setTextColor(context.getResources().getColor(R.color.white));
			}
			
			dateItem.setOnClickListener(new DateItemClickListener(this, dateItem, item));
			
			this.addView(dateItem, new LinearLayout.LayoutParams(containerWidth / 5, LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Maps a zero-based month to a short name: 0 is January, so 2 gives "Mar" in EN. CN and TW
	 * give the same text. An out-of-range month or any other language returns an empty string.
	 */
	private String monthName( int month ) {
		String name = "";
		switch ( month ) {
			case 0:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "1月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "1月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Jan";
				}
				break;
				
			case 1:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "2月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "2月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Feb";
				}
				break;
				
			case 2:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "3月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "3月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Mar";
				}
				break;
				
			case 3:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "4月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "4月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Apr";
				}
				break;
				
			case 4:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "5月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "5月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "May";
				}
				break;
				
			case 5:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "6月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "6月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Jun";
				}
				break;
				
			case 6:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "7月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "7月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Jul";
				}
				break;
				
			case 7:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "8月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "8月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Aug";
				}
				break;
				
			case 8:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "9月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "9月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Sep";
				}
				break;
				
			case 9:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "10月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "10月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Oct";
				}
				break;
				
			case 10:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "11月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "11月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Nov";
				}
				break;
				
			case 11:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "12月";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "12月";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "Dec";
				}
				break;
				
			// Months outside 0..11 leave the name empty.
			default:
				break;
		}
		return name;
	}
	
	/**
	 * Maps index 0 to Monday through 6 to Sunday, wrapped in parentheses; for example, 4 gives
	 * "(Fri)" in EN. CN and TW match. Other indexes or languages return an empty string.
	 */
	private String weekdayName( int day ) {
		String name = "";
		switch (day) {
			case 0:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(一)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(一)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Mon)";
				}
				break;
				
			case 1:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(二)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(二)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Tues)";
				}
				break;
				
			case 2:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(三)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(三)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Wed)";
				}
				break;
				
			case 3:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(四)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(四)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Thur)";
				}
				break;
				
			case 4:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(五)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(五)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Fri)";
				}
				break;
				
			case 5:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(六)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(六)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Sat)";
				}
				break;
				
			case 6:
				if ( Act_tab.language.equals( "CN" ) ) {
					name = "(日)";
				} else if ( Act_tab.language.equals( "TW" ) ) {
					name = "(日)";
				} else if ( Act_tab.language.equals( "EN" ) ) {
					name = "(Sun)";
				}
				break;
				
			// Indexes outside 0..6 leave the name empty.
			default:
				break;
		}
		return name;
	}
}
