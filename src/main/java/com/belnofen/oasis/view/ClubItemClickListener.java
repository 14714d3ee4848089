/*
 * Handles a tap on a club row. It builds an intent for Act_bookClubs_facilities that carries the
 * tag, id, pic, FTID and a display name chosen by Act_tab.language. It starts that activity inside
 * the home or member tab group, whichever matches owner.tag, and puts the new activity's decor
 * view in place as that group's content. If the tag matches neither group, nothing happens. If the
 * language is not CN, EN or TW, no "name" extra is added.
 */
package com.belnofen.oasis.view;

import android.content.Intent;
import android.view.View;

import com.belnofen.oasis.Act_bookClubs_facilities;
import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.GroupAct_home;
import com.belnofen.oasis.GroupAct_member;
import com.belnofen.oasis.bean.ClubListItem;

/**
 * Opens the facilities screen for one club inside the tab group named by the list view's tag.
 */
class ClubItemClickListener implements android.view.View.OnClickListener {
	final ClubListView owner;
	final ClubListItem item;
	
	ClubItemClickListener(ClubListView owner, ClubListItem item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		// owner.tag must not be null; equals is called on it directly.
		if (owner.tag.equals("Act_home")) {
			Intent intent = new Intent(owner.context,
					Act_bookClubs_facilities.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", owner.tag);
			intent.putExtra("id", item.getId());
			intent.putExtra("pic", item.getPic());
			// CN takes getFname_SI, EN takes getFname_EN and TW takes getName.
			if (Act_tab.language.equals("CN")) {
				intent.putExtra("name", item.getFname_SI());
			} else if (Act_tab.language.equals("EN")) {
				intent.putExtra("name", item.getFname_EN());
			} else if (Act_tab.language.equals("TW")) {
				intent.putExtra("name", item.getName());
			}
			intent.putExtra("FTID", item.getFTID());
			// The started activity's decor view becomes the whole content of the home group, so
			// the tab shows the facilities screen in place of the list.
			View currentView = GroupAct_home.currentGroup
					.getLocalActivityManager()
					.startActivity("Act_bookClubs_facilities", intent)
					.getDecorView();
			GroupAct_home.currentGroup.setContentView(currentView);
		} else if (owner.tag.equals("Act_member")) {
			Intent intent = new Intent(owner.context,
					Act_bookClubs_facilities.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("tag", owner.tag);
			intent.putExtra("id", item.getId());
			if (Act_tab.language.equals("CN")) {
				intent.putExtra("name", item.getFname_SI());
			} else if (Act_tab.language.equals("EN")) {
				intent.putExtra("name", item.getFname_EN());
			} else if (Act_tab.language.equals("TW")) {
				intent.putExtra("name", item.getName());
			}
			intent.putExtra("pic", item.getPic());
			intent.putExtra("FTID", item.getFTID());
			// Uses the member group's activity manager, so the facilities screen replaces that
			// tab's content.
			View currentView = GroupAct_member.currentGroup
					.getLocalActivityManager()
					.startActivity("Act_bookClubs_facilities", intent)
					.getDecorView();
			GroupAct_member.currentGroup.setContentView(currentView);
		}
	}

}
