/*
 * Opens the book club screen inside the member tab group with "Act_member" as its tag. The started
 * child's decor view becomes the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 书会
 */
class MemberBookClubClick implements View.OnClickListener {
    final Act_member memberActivity;

    MemberBookClubClick(Act_member act_member) {
        memberActivity = act_member;
    }

    @Override
    public void onClick(View view) {
        // Intent matching ignores extras, so CLEAR_TOP is what makes a child already open under
        // this id restart and receive the new tag.
        Intent intent = new Intent(memberActivity.context, Act_bookClubs_club.class).setFlags(Intent
                .FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tag", "Act_member");
        View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity(
                "Act_bookClubs_club", intent).getDecorView();
        GroupAct_member.currentGroup.setContentView(decorView);
    }
}
