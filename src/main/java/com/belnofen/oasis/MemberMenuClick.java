/*
 * Opens or closes the sidebar held statically by Act_tab whenever this click arrives.
 */
package com.belnofen.oasis;

import android.view.View;

class MemberMenuClick implements View.OnClickListener {
    final Act_member memberActivity;

    MemberMenuClick(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onClick(View view) {
        Act_tab.sidebar.toggle();
    }
}
