/*
 * On an item click, joins every time slot flagged in the adapter's selection into a
 * comma-separated string. It passes that string, with the date, to the booking form in the source
 * tab group; with nothing selected it shows a toast instead.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 *时间选择的Item
 */
class TimeSelectionConfirmClick implements AdapterView.OnItemClickListener {
    final Act_timeSelection selectionActivity;

    TimeSelectionConfirmClick(Act_timeSelection selection) {
        selectionActivity = selection;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View targetView, int index, long itemId) {
        // The clicked index plays no part, since the selection flags alone decide the result. Flag
        // i reads timeSlots entry i, so the flag array must not be longer than that list.
        boolean[] selected = selectionActivity.adapter.getSelected();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                buffer.append(selectionActivity.timeSlots.get(i));
                // Each chosen slot gets a trailing comma: flags true,false,true over slots a,b,c
                // give "a,c," here.
                buffer.append(",");
            }
        }
        // An empty buffer means no flag was set, so no form is opened.
        if (buffer.length() == 0) {
            Toast.makeText(selectionActivity.context, "请选择时间段", Toast.LENGTH_SHORT).show();
        } else {
            // A non-empty buffer always ends with a comma, and dropping it turns "a,c," into
            // "a,c".
            buffer.deleteCharAt(buffer.length() - 1);
            // sourceTag selects the home or member group, and any other tag opens nothing.
            if (selectionActivity.sourceTag.equals("Act_home")) {
                // Intent matching ignores extras, so CLEAR_TOP makes an already open form child
                // restart with the new date and slots.
                Intent intent = new Intent(selectionActivity.context, Act_fillBook.class).addFlags(Intent
                        .FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tag", selectionActivity.sourceTag);
                // The date parts come from this screen's own intent and default to 0 when absent.
                intent.putExtra("year", selectionActivity.getIntent().getIntExtra("year", 0));
                intent.putExtra("month", selectionActivity.getIntent().getIntExtra("month", 0));
                intent.putExtra("day", selectionActivity.getIntent().getIntExtra("day", 0));
                intent.putExtra("weekday", selectionActivity.getIntent().getIntExtra("weekday", 0));
                intent.putExtra("time", buffer.toString());
                View decorView = GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_fillBook",
                        intent).getDecorView();
                GroupAct_home.currentGroup.setContentView(decorView);
            } else if (selectionActivity.sourceTag.equals("Act_member")) {
                Intent intent = new Intent(selectionActivity.context, Act_fillBook.class).addFlags(Intent
                        .FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("tag", selectionActivity.sourceTag);
                intent.putExtra("year", selectionActivity.getIntent().getIntExtra("year", 0));
                intent.putExtra("month", selectionActivity.getIntent().getIntExtra("month", 0));
                intent.putExtra("day", selectionActivity.getIntent().getIntExtra("day", 0));
                intent.putExtra("weekday", selectionActivity.getIntent().getIntExtra("weekday", 0));
                intent.putExtra("time", buffer.toString());
                View decorView = GroupAct_member.currentGroup.getLocalActivityManager().startActivity
                        ("Act_fillBook", intent).getDecorView();
                GroupAct_member.currentGroup.setContentView(decorView);
            }
        }
    }
}
