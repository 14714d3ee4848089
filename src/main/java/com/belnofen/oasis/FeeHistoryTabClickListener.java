/*
 * Switches the management fee screen to history mode: it sets the shared query mode to 1, shows
 * the month picker and search button, hides the pending-bill panels and swaps the two tab styles.
 */
package com.belnofen.oasis;

import android.view.View;

class FeeHistoryTabClickListener implements View.OnClickListener {

	final Act_managementFee fee;
	
	FeeHistoryTabClickListener(Act_managementFee fee) {
		this.fee = fee;
	}
	
	@Override
	public void onClick(View v) {

		// queryMode lives on the fee activity, so history mode (1) stays set until the pending tab
		// puts it back to 0.
		fee.queryMode = 1;
		
        fee.findViewById(R.id.ll_date_managementFee).setVisibility(View.GONE);
        fee.findViewById(R.id.ll_selectTime_managementFee).setVisibility(View.VISIBLE);
        fee.findViewById(R.id.ll_content_managementFee).setVisibility(View.GONE);
        fee.findViewById(R.id.btn_search_managementFee).setVisibility(View.VISIBLE);
        fee.findViewById(R.id.tv_noData_managementFee).setVisibility(View.GONE);
        
        fee.historyBillingView.setBackgroundResource(R.drawable.icon_historybillinginquiries_select);
        fee.pendingPaymentView.setBackgroundResource(R.drawable.icon_pendingpaymentinfomation_noselect);
        fee.historyBillingView.setTextColor(fee.getResources().getColor(R.color.tvColor1));
        fee.pendingPaymentView.setTextColor(fee.getResources().getColor(R.color.tvColor3));
	}
}
