/*
 * Leaves a notice's detail view by reopening the notice list in the tab group named by the tag.
 * NoticeItemClickListener forwarded that tag when it opened the details.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 返回
 */

class NoticeDetailsBackClick implements View.OnClickListener {
    final Act_noticeInformationDetails detailsActivity;

    NoticeDetailsBackClick(Act_noticeInformationDetails details) {
        detailsActivity = details;
    }

    @Override
    public void onClick(View view) {
        // "Act_member" routes to the member group, and any other tag goes to the notice group. No
        // flags are set, so a list child already running under the id may be reused unchanged.
        if (detailsActivity.tag.equals("Act_member")) {
            Intent intent = new Intent(detailsActivity.context, Act_noticeInformation.class);
            View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_noticeInformation",
                    intent).getDecorView();
            GroupAct_member.currentGroup.setContentView(decorView);
        } else {
            Intent intent = new Intent(detailsActivity.context, Act_noticeInformation.class);
            View decorView = GroupAct_noticeInformation.currentGroup.getLocalActivityManager().startActivity(
                    "Act_noticeInformation", intent).getDecorView();
            GroupAct_noticeInformation.currentGroup.setContentView(decorView);
        }
    }
}
