/*
 * Opens the summary screen inside the about tab group. The child is started under a fixed id in
 * the group's LocalActivityManager, and its window's decor view becomes the group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

/**
 * 查看汇总信息
 */
class AboutSummaryClick implements View.OnClickListener {
    final Act_about aboutActivity;

    AboutSummaryClick(Act_about act_about) {
        aboutActivity = act_about;
    }

    @Override
    public void onClick(View view) {
        // CLEAR_TOP makes a child already running under this id restart instead of being reused.
        Intent intent = new Intent(aboutActivity, Act_about_summary.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        View decorView = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about_summary",
                intent).getDecorView();
        GroupAct_about.currentGroup.setContentView(decorView);
    }
}
