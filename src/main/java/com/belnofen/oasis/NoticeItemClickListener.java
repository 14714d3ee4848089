/*
 * Opens the details of a tapped notice. The notice at the clicked position supplies its title,
 * date-time and summary as extras, and the details screen is started as a child of the tab group
 * chosen by the list's tag.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belnofen.oasis.bean.Notice_noticeInformation;

/**
 * 点击公告
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final Act_noticeInformation noticeActivity;

    NoticeItemClickListener(Act_noticeInformation information) {
        noticeActivity = information;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View targetView, int index, long itemId) {
        // "Act_member" uses the member group, and every other non-null tag uses the notice group.
        if (noticeActivity.tag.equals("Act_member")) {
            // Intent matching ignores extras, so CLEAR_TOP is needed to restart an already open
            // details child; otherwise it would keep showing the previous notice.
            Intent intent = new Intent(noticeActivity, Act_noticeInformationDetails.class).setFlags(Intent
                    .FLAG_ACTIVITY_CLEAR_TOP);
            // The tag travels on so that NoticeDetailsBackClick can return to the same group.
            intent.putExtra("tag", noticeActivity.tag);
            // index is applied directly to notices, so the list's positions must match that list
            // one to one.
            intent.putExtra("title", noticeActivity.notices.get(index).getTitle());
            intent.putExtra("time", noticeActivity.notices.get(index).getDateTime());
            intent.putExtra("content", noticeActivity.notices.get(index).getSummary());
            View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity
                    ("Act_noticeInformationDetails", intent)
                    .getDecorView();
            GroupAct_member.currentGroup.setContentView(decorView);
        } else {
            Intent intent = new Intent(noticeActivity, Act_noticeInformationDetails.class).setFlags(Intent
                    .FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("tag", noticeActivity.tag);
            intent.putExtra("title", noticeActivity.notices.get(index).getTitle());
            intent.putExtra("time", noticeActivity.notices.get(index).getDateTime());
            intent.putExtra("content", noticeActivity.notices.get(index).getSummary());
            View decorView = GroupAct_noticeInformation.currentGroup.getLocalActivityManager().startActivity
                    ("Act_noticeInformationDetails", intent).getDecorView();
            GroupAct_noticeInformation.currentGroup.setContentView(decorView);
        }
    }
}
