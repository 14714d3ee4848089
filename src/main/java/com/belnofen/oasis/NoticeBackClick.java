package com.belnofen.oasis;

import android.view.View;

class NoticeBackClick implements View.OnClickListener {
    final Act_noticeInformation noticeActivity;

    NoticeBackClick(Act_noticeInformation information) {
        noticeActivity = information;
    }

    @Override
    public void onClick(View view) {
        // Opens or closes the sidebar that Act_tab holds statically.
        Act_tab.sidebar.toggle();
    }
}
