/*
 * Opens or closes the sidebar held statically by Act_tab when the notice menu control is clicked.
 */
package com.belnofen.oasis;

import android.view.View;

class NoticeMenuClick implements View.OnClickListener {
    final Act_noticeInformation noticeActivity;

    NoticeMenuClick(Act_noticeInformation information) {
        noticeActivity = information;
    }

    @Override
    public void onClick(View view) {
        Act_tab.sidebar.toggle();
    }
}
