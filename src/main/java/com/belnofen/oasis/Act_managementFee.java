/*
 * Shows a resident's management fee statement for one month and lets them query earlier months.
 * initViews builds year and month wheels, takes the current month from Act_home.serverDatetime (or
 * the device clock if that is empty), and sends a "managementFee" gateway request for that month.
 * onResult reads the reply and fills in the premises, resident name and rounded amounts. It then
 * shows or hides the date row, the wheel picker, the search button and the no-data text according
 * to queryMode. onResume relabels every text for Act_tab.language, and onBackPressed swaps the
 * member tab group back to Act_member.
 */
package com.belnofen.oasis;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.bean.Data_managementFee;
import com.belnofen.oasis.bean.Result_managementFee;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;
import com.belnofen.oasis.view.NumericWheelAdapter;
import com.belnofen.oasis.view.WheelView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理费Activity
 */
public class Act_managementFee extends BaseActivity implements ResultCallback,ApiResultCallback {
	TextView historyBillingView,pendingPaymentView;
	WheelView yearWheel,monthWheel;
	int year,month;
	/**
	 * Selects how onResult lays out a reply: 0 is the current-month view with a fixed date row,
	 * and 1 is the history view with the wheel picker and search button left visible.
	 */
	int queryMode = 0;
	/**
	 * These hold the two-decimal amount strings and the date of the last reply received while
	 * queryMode was 0. History replies never overwrite them.
	 */
	String expiredMoney="";
	String currentMonthFee="";
	String copeTotalMoney="";
	String unitDate="";
	boolean hasQueried=false;
	
	@Override
	protected void initViews() {
		setContentView(R.layout.act_managementfee);
		((TextView) findViewById(R.id.tv_date_managementFee)).setTextSize(Utils.PixelsToDip(context,30));
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new FeeMemberClickListener(this));
		historyBillingView=(TextView) findViewById(R.id.tv_historyBillingInquiries_managementFee);
		pendingPaymentView=(TextView) findViewById(R.id.tv_pendingPaymentInformation_managementFee);
		historyBillingView.setOnClickListener(new FeeHistoryTabClickListener(this));
		pendingPaymentView.setOnClickListener(new FeePendingTabClickListener(this));
		// The wheels are assigned only in these three branches, so everything after this block
		// depends on Act_tab.language being CN, TW or EN. The branches differ only in the wheel
		// labels.
		if(Act_tab.language.equals("CN")){
			yearWheel = (WheelView) findViewById(R.id.hour);
			// Year item indices start at 1111, so a year maps to item year - 1111; for example,
			// 2024 is item 913.
			yearWheel.setAdapter(new NumericWheelAdapter(1111, 2222));
			yearWheel.setLabel("年");
			
			monthWheel = (WheelView) findViewById(R.id.mins);
			// "%02d" shows months as two digits, so 3 appears as 03. Because the wheel is cyclic,
			// scrolling past 12 wraps to 01.
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
			monthWheel.setLabel("月");
			monthWheel.setCyclic(true);
		}else if(Act_tab.language.equals("TW")){
			yearWheel = (WheelView) findViewById(R.id.hour);
			yearWheel.setAdapter(new NumericWheelAdapter(1111, 2222));
			yearWheel.setLabel("年");
			
			monthWheel = (WheelView) findViewById(R.id.mins);
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
			monthWheel.setLabel("月");
			monthWheel.setCyclic(true);
		}else if(Act_tab.language.equals("EN")){
			yearWheel = (WheelView) findViewById(R.id.hour);
			yearWheel.setAdapter(new NumericWheelAdapter(1111, 2222));
			yearWheel.setLabel("Year");
			
			monthWheel = (WheelView) findViewById(R.id.mins);
			monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
			monthWheel.setLabel("Month");
			monthWheel.setCyclic(true);
		}
		Calendar cal = Calendar.getInstance();
		// The server date is preferred over the device clock when Act_home has one. Calendar.MONTH
		// is zero-based, hence the +1 in the fallback.
		if(TextUtils.isEmpty(Act_home.serverDatetime)){
			// Calendar.MONTH is zero-based, the month wheel expects 1..12
			month = cal.get(Calendar.MONTH) + 1;
			year = cal.get(Calendar.YEAR);
		}else{
			// Expects at least "year-month" with numeric parts; for example, "2024-03-15" gives
			// year 2024 and month 3. A non-numeric part makes parseInt throw.
			String[] date = Act_home.serverDatetime.split("-");
			year = Integer.parseInt(date[0]);
			month = Integer.parseInt(date[1]);
		}
		
		// Converts the year and month into wheel indices, since both wheels count items from 0.
		yearWheel.setCurrentItem(year-1111);
		monthWheel.setCurrentItem(month-1);
		// Attaches one changing listener per wheel, carrying that wheel's unit label for the
		// current language.
		if(Act_tab.language.equals("CN")){
			bindWheelLabel(monthWheel, "月");
			bindWheelLabel(yearWheel, "年");
		}else if(Act_tab.language.equals("TW")){
			bindWheelLabel(monthWheel, "月");
			bindWheelLabel(yearWheel, "年");
		}else if(Act_tab.language.equals("EN")){
			bindWheelLabel(monthWheel, "Month");
			bindWheelLabel(yearWheel, "Year");
		}
		request = new GatewayTask();
		// Routes the gateway reply back to onResult on this activity.
		request.setListener(this);
		Map<String ,String> map = new HashMap<String ,String>() ;
		map.put("IsEncrypt", "0") ;
		SharedPreferences sp=getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// The card number is the "userName" saved in the private "userInfo" preferences, or an
		// empty string if it was never stored.
		map.put("CardNo", sp.getString("userName", ""));
		// The month parameter, keyed "Mouth", is sent as yyyy-MM. It comes from the device time,
		// or from the first two parts of serverDatetime, so "2024-03-15" sends "2024-03".
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
		Date date=new Date(System.currentTimeMillis());
		if(TextUtils.isEmpty(Act_home.serverDatetime)){
			map.put("Mouth", sdf.format(date));
		}else{
			String[] serverDate = Act_home.serverDatetime.split("-");
			map.put("Mouth", serverDate[0]+"-"+serverDate[1]);
		}
		// REQUEST_MANAGEMENTFEE tags the reply so onResult can pick it out. getParent() is passed
		// because this activity runs inside an activity group.
		request.execute(getParent(), "managementFee", map, StaticData.REQUEST_MANAGEMENTFEE) ;
		findViewById(R.id.btn_search_managementFee).setOnClickListener(new FeeSearchClickListener(this));
		
	}
	@Override
	public void onResult(Message msg, Object result, int code) {
		// Replies with another request code, or a null result, are ignored.
		if (code == StaticData.REQUEST_MANAGEMENTFEE && result != null) {
			Result_managementFee rs = (Result_managementFee) result;
			// "1" means data was returned and "0" means none. Any other value leaves the screen
			// unchanged.
			if (rs.getResult().equals("1")) {
				// Only the first record is shown. An empty list leaves the screen as it was.
				if(rs.getData().size()>0){
					Data_managementFee data=rs.getData().get(0);
					
					// Language is matched with endsWith here, unlike the equals checks elsewhere.
					// The EN branch shows getBudName where the others show getPropertyUnit.
					if(Act_tab.language.endsWith("CN")){
						((TextView)findViewById(R.id.tv_PropertyUnit_managementFee)).setText(getResources().getString(R.string.Premises_cn)+data.getPropertyUnit());
						((TextView)findViewById(R.id.tv_CstName_managementFee)).setText(getResources().getString(R.string.Resident_cn)+data.getCstName());
					}else if(Act_tab.language.endsWith("TW")){
						((TextView)findViewById(R.id.tv_PropertyUnit_managementFee)).setText(getResources().getString(R.string.Premises_tw)+data.getPropertyUnit());
						((TextView)findViewById(R.id.tv_CstName_managementFee)).setText(getResources().getString(R.string.Resident_tw)+data.getCstName());
					}else if(Act_tab.language.endsWith("EN")){
						((TextView)findViewById(R.id.tv_PropertyUnit_managementFee)).setText(getResources().getString(R.string.Premises_en)+data.getBudName());
						((TextView)findViewById(R.id.tv_CstName_managementFee)).setText(getResources().getString(R.string.Resident_en)+data.getCstName());
					}
					// Each amount is rounded to two decimals, half up, so 1234.5 is shown as
					// 1234.50.
					if(queryMode==0){
						((TextView)findViewById(R.id.tv_ExpiredMoney_managementFee)).setText(new BigDecimal(data.getExpiredMoney()).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
						((TextView)findViewById(R.id.tv_CurrentMouthFee_managementFee)).setText(new BigDecimal(data.getCurrentMouthFee()).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
						((TextView)findViewById(R.id.tv_CopeTotalMoney_managementFee)).setText(new BigDecimal(data.getCopeTotalMoney()).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
						((TextView)findViewById(R.id.tv_date_managementFee)).setText(data.getUnitDate());
						// The date and amounts are cached only in current-month mode, keeping the
						// latest current-month snapshot.
						unitDate = data.getUnitDate();
						expiredMoney = new BigDecimal(data.getExpiredMoney()).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
						currentMonthFee = new BigDecimal(data.getCurrentMouthFee()).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
						copeTotalMoney = new BigDecimal(data.getCopeTotalMoney()).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
						// Current-month layout: shows the fixed date row and content, and hides
						// the picker, the search button and the no-data text.
						findViewById(R.id.ll_date_managementFee).setVisibility(View.VISIBLE);
						findViewById(R.id.ll_selectTime_managementFee).setVisibility(View.GONE);
						findViewById(R.id.ll_content_managementFee).setVisibility(View.VISIBLE);
						findViewById(R.id.btn_search_managementFee).setVisibility(View.GONE);
						findViewById(R.id.tv_noData_managementFee).setVisibility(View.GONE);
					}else if(queryMode==1){
						((TextView)findViewById(R.id.tv_ExpiredMoney_managementFee)).setText(new BigDecimal(data.getExpiredMoney()).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
						((TextView)findViewById(R.id.tv_CurrentMouthFee_managementFee)).setText(new BigDecimal(data.getCurrentMouthFee()).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
						((TextView)findViewById(R.id.tv_CopeTotalMoney_managementFee)).setText(new BigDecimal(data.getCopeTotalMoney()).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
						((TextView)findViewById(R.id.tv_date_managementFee)).setText(data.getUnitDate());
						// History layout: hides the date row but keeps the picker and search
						// button, so another month can be queried right away.
						findViewById(R.id.ll_date_managementFee).setVisibility(View.GONE);
						findViewById(R.id.ll_selectTime_managementFee).setVisibility(View.VISIBLE);
						findViewById(R.id.ll_content_managementFee).setVisibility(View.VISIBLE);
						findViewById(R.id.btn_search_managementFee).setVisibility(View.VISIBLE);
						findViewById(R.id.tv_noData_managementFee).setVisibility(View.GONE);
					}
				}
			}else if(rs.getResult().equals("0")){
				// With no current-month data, every panel is hidden and the message sends the user
				// to the history tab.
				if(queryMode==0){
					findViewById(R.id.ll_date_managementFee).setVisibility(View.GONE);
					findViewById(R.id.ll_selectTime_managementFee).setVisibility(View.GONE);
					findViewById(R.id.ll_content_managementFee).setVisibility(View.GONE);
					findViewById(R.id.btn_search_managementFee).setVisibility(View.GONE);
					if(Act_tab.language.equals("TW")){
						((TextView) findViewById(R.id.tv_noData_managementFee)).setText("本月帳單還未更新，請到歷史帳單查詢");
					}else if(Act_tab.language.equals("CN")){
						((TextView) findViewById(R.id.tv_noData_managementFee)).setText("本月账单还未更新，请到历史账单查询");
					}else if(Act_tab.language.equals("EN")){
						((TextView) findViewById(R.id.tv_noData_managementFee)).setText(Act_disclaimer.toHalfWidth("The current management fee statement has not yet been updated,please check the previous statement."));
					}
				}else if(queryMode==1){
					// With no history data, the picker and search button stay visible so the user
					// can choose a different date.
					findViewById(R.id.ll_date_managementFee).setVisibility(View.GONE);
					findViewById(R.id.ll_selectTime_managementFee).setVisibility(View.VISIBLE);
					findViewById(R.id.ll_content_managementFee).setVisibility(View.GONE);
					findViewById(R.id.btn_search_managementFee).setVisibility(View.VISIBLE);
					if(Act_tab.language.equals("TW")){
						((TextView) findViewById(R.id.tv_noData_managementFee)).setText("查詢不到數據，請選擇正確的日期重新查詢");
					}else if(Act_tab.language.equals("CN")){
						((TextView) findViewById(R.id.tv_noData_managementFee)).setText("查询不到数据，请选择正确的日期重新查询");
					}else if(Act_tab.language.equals("EN")){
						((TextView) findViewById(R.id.tv_noData_managementFee)).setText(Act_disclaimer.toHalfWidth("The data not found.Please select the correct date and try again."));
					}
				}
				// Reached for every "0" reply. When queryMode is neither 0 nor 1, the message
				// keeps whatever text it already had.
				findViewById(R.id.tv_noData_managementFee).setVisibility(View.VISIBLE);
				
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Starts Act_member under the id "Act_member" in the member group and makes its window the
		// group's content. super is not called, so back never finishes this activity directly.
		Intent intent = new Intent(this, Act_member.class);
		View view = GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_member", intent).getDecorView();
		GroupAct_member.currentGroup.setContentView(view);
	}
	
	private void bindWheelLabel(WheelView wheel, String title) {
		// A new listener is created on each call, so calling this twice on the same wheel adds a
		// second listener.
		ManagementFeeWheelListener listener = new ManagementFeeWheelListener(this, title);
		wheel.addChangingListener(listener);
	}
	@Override
	protected void onResume() {
		// All labels are rewritten on every resume, so a language change applies when the user
		// returns. The no-data text is reset to the current-month message in every mode.
		String language= Act_tab.language;
		if(language.equals("TW")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_managementFee_tw));
			
			((TextView)findViewById(R.id.tv_pendingPaymentInformation_managementFee)).setText(getResources().getString(R.string.CurrentMonthFee_tw));
			((TextView)findViewById(R.id.tv_historyBillingInquiries_managementFee)).setText(getResources().getString(R.string.PreviousStatement_tw));
			((TextView)findViewById(R.id.tv_tag_ExpiredMoney_managementFee)).setText(getResources().getString(R.string.OverdueAmount_tw));
			((TextView)findViewById(R.id.tv_tag_CurrentMouthFee_managementFee)).setText(getResources().getString(R.string.CurrentCharges_tw));
			((TextView)findViewById(R.id.tv_tag_CopeTotalMoney_managementFee)).setText(getResources().getString(R.string.TotalAmountDue_tw));
			((Button)findViewById(R.id.btn_search_managementFee)).setText("查詢");
			((TextView)findViewById(R.id.tv_noData_managementFee)).setText("本月帳單還未更新，請到歷史帳單查詢");
		}else if(language.equals("CN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_managementFee_cn));
			
			((TextView)findViewById(R.id.tv_pendingPaymentInformation_managementFee)).setText(getResources().getString(R.string.CurrentMonthFee_cn));
			((TextView)findViewById(R.id.tv_historyBillingInquiries_managementFee)).setText(getResources().getString(R.string.PreviousStatement_cn));
			((TextView)findViewById(R.id.tv_tag_ExpiredMoney_managementFee)).setText(getResources().getString(R.string.OverdueAmount_cn));
			((TextView)findViewById(R.id.tv_tag_CurrentMouthFee_managementFee)).setText(getResources().getString(R.string.CurrentCharges_cn));
			((TextView)findViewById(R.id.tv_tag_CopeTotalMoney_managementFee)).setText(getResources().getString(R.string.TotalAmountDue_cn));
			((Button)findViewById(R.id.btn_search_managementFee)).setText("查询");
			((TextView)findViewById(R.id.tv_noData_managementFee)).setText("本月账单还未更新，请到历史账单查询");
		}else if(language.equals("EN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_managementFee_en));
			
			((TextView)findViewById(R.id.tv_pendingPaymentInformation_managementFee)).setText(getResources().getString(R.string.CurrentMonthFee_en));
			((TextView)findViewById(R.id.tv_historyBillingInquiries_managementFee)).setText(getResources().getString(R.string.PreviousStatement_en));
			((TextView)findViewById(R.id.tv_tag_ExpiredMoney_managementFee)).setText(getResources().getString(R.string.OverdueAmount_en));
			((TextView)findViewById(R.id.tv_tag_CurrentMouthFee_managementFee)).setText(getResources().getString(R.string.CurrentCharges_en));
			((TextView)findViewById(R.id.tv_tag_CopeTotalMoney_managementFee)).setText(getResources().getString(R.string.TotalAmountDue_en));
			((Button)findViewById(R.id.btn_search_managementFee)).setText("Query");
			((TextView)findViewById(R.id.tv_noData_managementFee)).setText(Act_disclaimer.toHalfWidth("The current management fee statement has not yet been updated,please check the previous statement."));
		}
		super.onResume();
	}
}
