/*
 * Opens or closes the sidebar held statically by Act_tab when the news menu control is clicked.
 */
package com.belnofen.oasis;

import android.view.View;

class NewsMenuClick implements View.OnClickListener {
    final Act_newsAndInformation newsActivity;

    NewsMenuClick(Act_newsAndInformation information) {
        newsActivity = information;
    }

    @Override
    public void onClick(View view) {
        Act_tab.sidebar.toggle();
    }
}
