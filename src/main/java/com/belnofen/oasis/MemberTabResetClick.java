package com.belnofen.oasis;

import android.view.View;

class MemberTabResetClick implements View.OnClickListener {
    final Act_member memberActivity;

    MemberTabResetClick(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onClick(View view) {
        // Opens or closes the sidebar that Act_tab holds statically.
        Act_tab.sidebar.toggle();
    }
}
