/*
 * Sends the management fee query for the chosen month: it builds a fresh GatewayTask that reports
 * back to the fee activity, reads the card number from the userInfo preferences and passes the
 * year and month.
 */
package com.belnofen.oasis;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.util.StaticData;

import java.util.HashMap;
import java.util.Map;

class FeeSearchClickListener implements View.OnClickListener {

	final Act_managementFee fee;
	
	FeeSearchClickListener(Act_managementFee fee) {
		this.fee = fee;
	}
	
	@Override
	public void onClick(View v) {

		fee.request = new GatewayTask();
        fee.request.setListener(fee);
        Map<String, String> params = new HashMap<String, String>();
        params.put("IsEncrypt", "0");
        SharedPreferences sharedPref =
                fee.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // With no saved userName the card number is sent as an empty string.
        params.put("CardNo", sharedPref.getString("userName", ""));
        
        if (fee.hasQueried) {
            // The key is spelled Mouth, and the value is year, a hyphen, then month, joined as
            // they are with no padding added here.
            params.put("Mouth", fee.year + "-" + fee.month);
        } else {
            params.put("Mouth", fee.year + "-" + fee.month);
        }
        
        fee.request.execute(
                fee.getParent(), "managementFee", params, StaticData.REQUEST_MANAGEMENTFEE);
	}
}
