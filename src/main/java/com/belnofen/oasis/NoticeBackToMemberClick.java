/*
 * Returns from the notice list to the member screen inside the member tab group. The notice
 * screen's tag is passed on as the member screen's "tag" extra.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class NoticeBackToMemberClick implements View.OnClickListener {
    final Act_noticeInformation noticeActivity;

    NoticeBackToMemberClick(Act_noticeInformation information) {
        noticeActivity = information;
    }

    @Override
    public void onClick(View view) {
        // No flags are set, so a member child already running under this id may be reused as it
        // was.
        Intent intent = new Intent(noticeActivity, Act_member.class);
        intent.putExtra("tag", noticeActivity.tag);
        View decorView =
                GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", intent).getDecorView();
        GroupAct_member.currentGroup.setContentView(decorView);
    }
}
