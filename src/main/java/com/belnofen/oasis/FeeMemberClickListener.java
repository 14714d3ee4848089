/*
 * Leaves the fee screen for the member screen by starting Act_member in the member tab's static
 * current group and showing its decor view as that group's content.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.view.View;

class FeeMemberClickListener implements View.OnClickListener {

	final Act_managementFee fee;
	
	FeeMemberClickListener(Act_managementFee fee) {
		this.fee = fee;
	}
	
	@Override
	public void onClick(View v) {
        Intent intent = new Intent(fee, Act_member.class);
        View view = GroupAct_member.currentGroup
                .getLocalActivityManager().startActivity("Act_member", intent)
                .getDecorView();
        GroupAct_member.currentGroup.setContentView(view);
	}
}
