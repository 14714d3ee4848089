/*
 * Switches the management fee screen to the pending-payment tab: it sets query mode 0, hides the
 * date picker and search button, restyles both tabs, and then fills the panel from fields already
 * stored on the fee activity. No request is sent here, so the amounts and unitDate must have been
 * set beforehand, and an empty unitDate is read as the current bill not being out yet.
 */
package com.belnofen.oasis;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class FeePendingTabClickListener implements View.OnClickListener {

	final Act_managementFee fee;
	
	FeePendingTabClickListener(Act_managementFee fee) {
		this.fee = fee;
	}
	
	@Override
	public void onClick(View v) {

		// 0 marks pending mode; FeeHistoryTabClickListener sets 1 for history.
		fee.queryMode = 0;
		
		fee.findViewById(R.id.ll_selectTime_managementFee).setVisibility(View.GONE);
        fee.findViewById(R.id.btn_search_managementFee).setVisibility(View.GONE);
        fee.historyBillingView.setBackgroundResource(R.drawable.icon_historybillinginquiries_noselect);
        fee.pendingPaymentView.setBackgroundResource(R.drawable.icon_pendingpaymentinfomation_select);
        fee.historyBillingView.setTextColor(fee.getResources().getColor(R.color.tvColor3));
        fee.pendingPaymentView.setTextColor(fee.getResources().getColor(R.color.tvColor1));
        
        // TextUtils.isEmpty is true for both null and an empty string, so a missing date and a
        // blank one both lead to the no-data message. For a language code other than TW, CN or EN
        // the message text is left as it was, though the view is still made visible.
        if (TextUtils.isEmpty(fee.unitDate)) {
            // 本月帳單還未更新，請到歷史帳單查詢
            if (Act_tab.language.equals("TW")) 
                ((TextView) fee.findViewById(R.id.tv_noData_managementFee)).setText("本月帳單還未更新，請到歷史帳單查詢");
            else if  (Act_tab.language.equals("CN")) 
                ((TextView) fee.findViewById(R.id.tv_noData_managementFee)).setText("本月账单还未更新，请到历史账单查询");
            else if  (Act_tab.language.equals("EN")) 
                ((TextView) fee.findViewById(R.id.tv_noData_managementFee)).setText(Act_disclaimer.toHalfWidth("The current management fee statement has not yet been updated,please check the previous statement."));
            
            fee.findViewById(R.id.tv_noData_managementFee).setVisibility(View.VISIBLE);
            fee.findViewById(R.id.ll_content_managementFee).setVisibility(View.GONE);
            fee.findViewById(R.id.ll_date_managementFee).setVisibility(View.GONE);
        } else {
            // 显示详情
            fee.findViewById(R.id.ll_content_managementFee).setVisibility(View.VISIBLE);
            fee.findViewById(R.id.ll_date_managementFee).setVisibility(View.VISIBLE);
            ((TextView) fee.findViewById(R.id.tv_ExpiredMoney_managementFee)).setText(fee.expiredMoney);
            ((TextView) fee.findViewById(R.id.tv_CurrentMouthFee_managementFee))
                    .setText(fee.currentMonthFee);
            ((TextView) fee.findViewById(R.id.tv_CopeTotalMoney_managementFee))
                    .setText(fee.copeTotalMoney);
            ((TextView) fee.findViewById(R.id.tv_date_managementFee)).setText(fee.unitDate);
            // 隱藏無數據
            fee.findViewById(R.id.tv_noData_managementFee).setVisibility(View.GONE);
        }
	}
}
