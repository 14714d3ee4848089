/*
 * On any broadcast it receives, reapplies the sidebar texts for the language currently held in
 * Act_tab.language, without checking the intent's action.
 */
package com.belnofen.oasis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TabLanguageChangeReceiver extends BroadcastReceiver {
    final Act_tab tab;

    public TabLanguageChangeReceiver(Act_tab act_tab) {
        tab = act_tab;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        tab.applySidebarLanguage(Act_tab.language);
    }
}
