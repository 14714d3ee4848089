/*
 * Shows a booking screen listing sixteen one-hour slots, from 05:00 to 21:00, as BookedItem rows
 * in a list. The title image follows Act_tab.language. The title button and row clicks go to
 * separate click handlers. Pressing back reloads Act_calendarOfEvents inside the home or member
 * tab group, chosen by the intent's "tag" extra.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.belnofen.oasis.adapter.TimeSelectionAdapter;
import com.belnofen.oasis.bean.BookedItem;

import java.util.ArrayList;
import java.util.List;

public class Act_timeSelection extends BaseActivity {

	private ListView timeListView;
	TimeSelectionAdapter adapter;
	List<String> timeSlots = new ArrayList<String>();
	/**
	 * Set from the "tag" extra in setUpViews; "Act_home" and "Act_member" are the values
	 * onBackPressed acts on.
	 */
	String sourceTag = "";
	
	/**
	 * 设置标题
	 */
	private void applyTitleImage(String language) {
		// A language code other than these three leaves the title image from the layout unchanged.
		if (language.equals("TW")) {
			((ImageView)findViewById(R.id.iv_title_titleHome)).setImageResource(R.drawable.text_timeselection_tw);
		}else if (language.equals("EN")) {
			((ImageView)findViewById(R.id.iv_title_titleHome)).setImageResource(R.drawable.text_timeselection_tw);
		}else if (language.equals("CN")) {
			((ImageView)findViewById(R.id.iv_title_titleHome)).setImageResource(R.drawable.text_timeselection_tw);
		}
	}
	
	@Override
	protected void setUpViews() {
		setContentView(R.layout.act_timeselection);

		findViewById(R.id.btn_menu_titleHome).setVisibility(View.VISIBLE);
		
		Intent intent = getIntent();
		sourceTag = intent.getStringExtra("tag");
		findViewById(R.id.btn_menu_titleHome).setBackgroundResource(R.drawable.icon_back);
		findViewById(R.id.btn_menu_titleHome).setOnClickListener(new TimeSelectionCalendarClick(Act_timeSelection.this));
		applyTitleImage(Act_tab.language);

		timeListView = (ListView) findViewById(R.id.lv_timeSelection);
		// List order is display order: sixteen slots, each one hour long, from 05:00 to 21:00.
		timeSlots.add("05:00-06:00");
		timeSlots.add("06:00-07:00");
		timeSlots.add("07:00-08:00");
		timeSlots.add("08:00-09:00");
		timeSlots.add("09:00-10:00");
		timeSlots.add("10:00-11:00");
		timeSlots.add("11:00-12:00");
		timeSlots.add("12:00-13:00");
		timeSlots.add("13:00-14:00");
		timeSlots.add("14:00-15:00");
		timeSlots.add("15:00-16:00");
		timeSlots.add("16:00-17:00");
		timeSlots.add("17:00-18:00");
		timeSlots.add("18:00-19:00");
		timeSlots.add("19:00-20:00");
		timeSlots.add("20:00-21:00");
		// Each slot becomes a BookedItem with only its time set, as the adapter's data.
		List<BookedItem> slotItems = new ArrayList<BookedItem>();
		for (String slot : timeSlots) {
			BookedItem slotItem = new BookedItem();
			slotItem.setTime(slot);
			slotItems.add(slotItem);
		}
		adapter = new TimeSelectionAdapter(context, slotItems, new Handler(), 1, 24);
		timeListView.setAdapter(adapter);
		timeListView.setOnItemClickListener(new TimeSelectionConfirmClick(Act_timeSelection.this));
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so for any other tag the back press does nothing. For "Act_member",
		// Act_calendarOfEvents is started in GroupAct_member's LocalActivityManager under the id
		// "Act_calendarOfEvents", and its decor view becomes the group's content, so the calendar
		// appears inside the same tab.
		if (sourceTag.equals("Act_home")) {
			Intent intent = new Intent(context, Act_calendarOfEvents.class);
			Window w = GroupAct_home.currentGroup.getLocalActivityManager()
						.startActivity("Act_calendarOfEvents", intent);
			View view = w.getDecorView();
			GroupAct_home.currentGroup.setContentView(view);
		}else if (sourceTag.equals("Act_member")) {
			Intent intent = new Intent(context, Act_calendarOfEvents.class);
			Window w = GroupAct_member.currentGroup.getLocalActivityManager().
					startActivity("Act_calendarOfEvents", intent);
			View view = w.getDecorView();
			GroupAct_member.currentGroup.setContentView(view);
		}
	}
}
