/*
 * Builds a fixed calendar grid of six rows by seven columns from a list of MyCalendarInfo, so the
 * list must hold at least 42 entries in row-major order. Each cell shows its day number. A day
 * with events gets its event title and a green background. Today gets red text on gray, where
 * today comes from Act_home.serverDatetime when that is set and from the device clock otherwise.
 * One-pixel TextViews draw the grid lines. Clicks reach the listener set by
 * setOnCalendarClickListener through DayClickListener, and setData rebuilds the whole grid.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.Act_home;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.MyCalendarInfo;

import java.util.Date;
import java.util.List;

public class CalendarView extends LinearLayout {

	private List<MyCalendarInfo> calendarItems;
	private Context context;
	/**
	 * Package-private so DayClickListener can read it at click time, which lets a listener set
	 * after the grid is built still receive clicks.
	 */
	OnCalendarClickListener calendarClickListener;
	

	public CalendarView(Context context, List<MyCalendarInfo> calendarItems) {
		super(context);
		this.context = context;
		this.calendarItems = calendarItems;
		buildCalendar();
	}

	private void buildCalendar() {
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);

		// Six rows of seven cells read entries 0 through 41.
		for (int i = 0; i < 6; i++) {

			LinearLayout week = new LinearLayout(context);
			week.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			week.setOrientation(LinearLayout.HORIZONTAL);

			for (int j = 0; j < 7; j++) {

				// A one-pixel line goes before each cell, and one more goes after the seventh, so
				// each row holds 8 lines around 7 cells.
				TextView verticalSplit = new TextView(context);
				verticalSplit.setLayoutParams(new LinearLayout.LayoutParams(1,
						LinearLayout.LayoutParams.MATCH_PARENT));
				verticalSplit.setBackgroundColor(getResources().getColor(
						R.color.tvColor3));
				week.addView(verticalSplit);

				// Row-major index, for example row 2, column 3 reads entry 2*7+3 = 17.
				MyCalendarInfo dayInfo = calendarItems.get(i * 7 + j);
				LayoutInflater mInflater = LayoutInflater.from(context);
				LinearLayout dayItem = (LinearLayout) mInflater.inflate(
						R.layout.view_mycalendaritem, null);
				TextView tv_date = (TextView) dayItem
						.findViewById(R.id.tv_date_myCalendarItem);
				TextView tv_events = (TextView) dayItem
						.findViewById(R.id.tv_events_myCalendarItem);
				// Concatenating with "" passes a String, because TextView.setText(int) would treat
				// the number as a resource id.
				tv_date.setText(dayInfo.getDay() + "");

				// Date.getYear() returns the year minus 1900 and getMonth() is zero-based, so
				// MyCalendarInfo values are compared in that same form.
				Date date = new Date();
				Log.e("year--", date.getYear() + "");
				Log.e("month--", date.getMonth() + "");
				Log.e("day--", date.getDate() + "");

				// A green event background can be overwritten by the gray today background set
				// below, because that check runs afterwards.
				if (dayInfo.getEvents() != null) {
					Log.e("i----" + (i * 7 + j), "zl");
					tv_events.setText(dayInfo.getEvents().getTitle());
					dayItem.setBackgroundColor(getResources().getColor(
							R.color.green));
				}

				// 标记今天：没有服务器日期时用本机日期
				if (TextUtils.isEmpty(Act_home.serverDatetime)) {
					if (dayInfo.getYear() == date.getYear()
							&& dayInfo.getMonth() == date.getMonth()
							&& dayInfo.getDay() == date.getDate()) {
						tv_date.setTextColor(context.getResources().getColor(
								R.color.red_home_title));
						dayItem.setBackgroundColor(getResources().getColor(
								R.color.gray));
					}
				} else {
					// Expects year-month-day parts joined by "-". The year has 1900 subtracted and
					// the month 1 to match the Date-style fields. The third part must be digits
					// only, or parseInt throws.
					String startDay[] = Act_home.serverDatetime.split("-");
					if(dayInfo.getYear() == Integer.parseInt(startDay[0])-1900 && dayInfo.getMonth() == Integer.parseInt(startDay[1])-1 && dayInfo.getDay() == Integer.parseInt(startDay[2])){
						tv_date.setTextColor(context.getResources().getColor(
								R.color.red_home_title));
						dayItem.setBackgroundColor(getResources().getColor(
								R.color.gray));
					}
				}

				// Weight 1 on every cell splits the row width equally among the seven days.
				week.addView(dayItem, new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
						1));

				if (j == 6) {
					verticalSplit = new TextView(context);
					verticalSplit.setLayoutParams(new LinearLayout.LayoutParams(
							1, LinearLayout.LayoutParams.MATCH_PARENT));
					verticalSplit.setBackgroundColor(getResources().getColor(
							R.color.tvColor3));
					week.addView(verticalSplit);
				}

				// Passes the column j (0 to 6) as the position, not the grid index.
				dayItem.setOnClickListener(new DayClickListener(
						CalendarView.this, dayInfo, j));

			}

			// A line above each row, plus the extra one after row 5, gives 7 horizontal lines for
			// 6 rows.
			TextView horizontalSplit = new TextView(context);
			horizontalSplit.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 1));
			horizontalSplit.setBackgroundColor(getResources().getColor(
					R.color.tvColor3));
			addView(horizontalSplit);

			addView(week);

			if (i == 5) {
				horizontalSplit = new TextView(context);
				horizontalSplit.setLayoutParams(new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1));
				horizontalSplit.setBackgroundColor(getResources().getColor(
						R.color.tvColor3));
				addView(horizontalSplit);
			}

		}
	}

	public void setData(List<MyCalendarInfo> calendarItems){
		this.calendarItems = calendarItems;
		// Without removing the old children, the new grid would be appended below the old one.
		removeAllViews();
		buildCalendar();
	}
	
	public void setOnCalendarClickListener(
			OnCalendarClickListener calendarClickListener) {
		this.calendarClickListener = calendarClickListener;
	}

	
}
