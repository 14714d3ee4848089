/*
 * Tab host activity: it sets up a title-less, fixed-orientation window, takes the TabHost from its
 * layout, and prepares intents for five screens whose tab tags are held in string fields.
 * onCreateOptionsMenu inflates the act_main menu.
 */
package com.belnofen.oasis;

import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.widget.TabHost;

public class Act_main extends TabActivity
{
	private Intent homeIntent, aboutIntent, contactIntent;
	private Intent memberIntent, noticeIntent;

	private String homeTab = "HOME";
	private String aboutTab = "ABOUT";
	private String contactTab = "CONTACT";
	private String memberTab = "MEMBER";
	private String noticeTab = "NOTICEINFORMATION";

	private TabHost tabHost;

	private void initIntents()
	{
		// Each intent is bound to this activity as its context.
		homeIntent = new Intent(this, Act_home.class);
		aboutIntent = new Intent(this, Act_about.class);
		memberIntent = new Intent(this, Act_member.class);
		contactIntent = new Intent(this, Act_contact.class);
		noticeIntent = new Intent(this, Act_noticeInformation.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);

		tabHost = getTabHost();
		tabHost.setFocusable(true);

		initIntents();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.act_main, menu);
		// Returning true is what makes Android show the menu.
		return true;
	}
}
