/*
 * Opens the notice list inside the member tab group with "Act_member" as its tag, which the list
 * later uses to choose the member group.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 公告
 */
class MemberNoticeClick implements View.OnClickListener {
    final Act_member memberActivity;

    MemberNoticeClick(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onClick(View view) {
        // Intent matching ignores extras, so CLEAR_TOP is what makes an already open list child
        // restart with this tag.
        Intent intent = new Intent(memberActivity.context, Act_noticeInformation.class).setFlags(Intent
                .FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", "Act_member");
        View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_noticeInformation",
                intent).getDecorView();
        GroupAct_member.currentGroup.setContentView(decorView);
    }
}
