/*
 * Click handler that ignores its owner activity and toggles the sidebar held statically by
 * Act_tab.
 */
package com.belnofen.oasis;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final Act_about owner;

    AboutClickListener(Act_about owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Act_tab.sidebar.toggle();
    }
}
