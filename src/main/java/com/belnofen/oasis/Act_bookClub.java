/*
 * Shows the club booking list, with a back icon and a title picture chosen by language. The "tag"
 * extra names the screen that opened it, and the back key uses that name to restart that screen in
 * its group, either GroupAct_home or GroupAct_member.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

public class Act_bookClub extends BaseActivity {
	/**
	 * Name of the opening screen, read from the intent's "tag" extra in initContent.
	 */
	String tag = "";

	// 设置语言选择 改变标题
	private void applyTitleImage(String c) {
		// CN and EN use the same title picture; only TW has its own.
		if (c.equals("TW")) {
			((ImageView) findViewById(R.id.iv_title_titleHome)).setImageResource(R.drawable.text_memberarea_tw);
		} else if (c.equals("CN")) {
			((ImageView) findViewById(R.id.iv_title_titleHome)).setImageResource(R.drawable.memberarea_text);
		} else if (c.equals("EN")) {
			((ImageView) findViewById(R.id.iv_title_titleHome)).setImageResource(R.drawable.memberarea_text);
		}
	}

	@Override
	protected void initContent() {
		setContentView(R.layout.act_bookclub);

		tag = getIntent().getStringExtra("tag");

		// 头部
		findViewById(R.id.btn_menu_titleHome).setVisibility(View.VISIBLE);
		applyTitleImage(Act_tab.language);
		findViewById(R.id.btn_menu_titleHome).setBackgroundResource(R.drawable.icon_back);

		// 点击返回按钮
		findViewById(R.id.btn_menu_titleHome).setOnClickListener(new ClubHomeNavListener(this));

		// 点击第一个会所
		findViewById(R.id.rl_club_bookClub1).setOnClickListener(new ClubDetailNavListener(this));

		// 点击第二个会所
		findViewById(R.id.rl_club_bookClub2).setOnClickListener(new ClubDetailNavListener(this));

		// 点击第三个会所
		findViewById(R.id.rl_club_bookClub3).setOnClickListener(new ClubDetailNavListener(this));
	}

	@Override
	public void onBackPressed() {
		// A tag matching neither name leaves the back key doing nothing.
		if (tag.equals("Act_home")) {
			Intent i = new Intent(context, Act_home.class);
			View groupView = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_home", i).getDecorView();
			GroupAct_home.currentGroup.setContentView(groupView);
		} else if (tag.equals("Act_member")) {
			Intent i = new Intent(context, Act_member.class);
			View groupView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", i).getDecorView();
			GroupAct_member.currentGroup.setContentView(groupView);
		}
	}

}
