/*
 * Shows the location map page inside the about group. Tapping the map opens the details view
 * through MapDetailsOpenListener, and the back key returns to Act_about by restarting it in
 * GroupAct_about's shared current group. The title is reset from Act_tab's language code on each
 * resume.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_about_map extends BaseActivity {
	private ImageView mapPic;


	// 根据语言设置标题
	private void applyMapTitle(String c) {
		// A code other than TW, CN or EN leaves the title as the layout set it.
		if (c.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_location_tw));
		} else if (c.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_location_cn));
		} else if (c.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_location_en));
		}
	}

	@Override
	protected void initContent() {
		setContentView(R.layout.act_about_map);

		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new AboutMapBackListener(this));

		//地图的图片
		mapPic = (ImageView) findViewById(R.id.iv_pic_aboutMap);
		mapPic.setOnClickListener(new MapDetailsOpenListener(this));
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(context, Act_about.class);
		// The group's LocalActivityManager starts Act_about under the id "Act_about", and its
		// decor view becomes the group's whole content.
		View groupView = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about", i).getDecorView();
		GroupAct_about.currentGroup.setContentView(groupView);
	}

	@Override
	protected void onResume() {
		applyMapTitle(Act_tab.language);
		super.onResume();
	}
}
