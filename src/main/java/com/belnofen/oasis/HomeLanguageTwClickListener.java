/*
 * Switches the app to traditional Chinese from the home screen. It flags the news and contact
 * screens for reload, sets the shared language to TW, refreshes the tab icons and the three
 * language buttons, relabels the home page, broadcasts the change action, and saves TW under the
 * key language in languagePrefs.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

class HomeLanguageTwClickListener implements View.OnClickListener {

    final Act_home home;
    
    HomeLanguageTwClickListener(Act_home home) {
        this.home = home;
    }
    
    @Override
    public void onClick(View paramView) {
    	Act_newsAndInformation.reloadDevelopers = true;
    	Act_contact.needsRefresh = true;
    	
        Act_tab.language = "TW";
        Act_tab.updateTabIcons(Act_tab.currentTab);
        ((ImageButton) home.findViewById(R.id.iv_eng_home)).setImageResource(R.drawable.eng_deault);
        ((ImageButton) home.findViewById(R.id.iv_tw_home)).setImageResource(R.drawable.traditional_click);
        ((ImageButton) home.findViewById(R.id.iv_simplified_home))
                .setImageResource(R.drawable.simplified_default);
        
        home.changeLanguagePage("TW");
        
        // send broadcast
        Intent intent = new Intent();
        intent.setAction("com.belnofen.oasis.changeLanguage.act_tab");
        home.sendBroadcast(intent);
        
        SharedPreferences.Editor prefsEditor = home.languagePrefs.edit();
        prefsEditor.putString("language", Act_tab.language);
        // commit writes synchronously, so the saved language is on disk before onClick returns.
        prefsEditor.commit();
    }
}
