/*
 * Builds the booking-details screen from Intent extras: the date, a comma-separated list of time
 * slots, and matching price lists. Booking is a chain of calls. queryVip asks the gateway for the
 * card holder's data, and onResult stores cstId, cardNo and resId, then calls submitOrder. Each
 * reply with "Result" "1" moves slotIndex on and submits the next slot. After the last slot, the
 * hosting group is switched to the clubs list. Back navigation swaps the group's content to the
 * date-time screen; which group is used depends on the "tag" extra.
 */
package com.belnofen.oasis;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.net.ResultCallback;
import com.belnofen.oasis.bean.Data_vip;
import com.belnofen.oasis.bean.Result_vip;
import com.belnofen.oasis.util.StaticData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 预约详情页
 *
 */
public class Act_fillBook extends BaseActivity implements ResultCallback{

	EditText peopleEdit,contactEdit;
	/**
	 * sourceTag names the group that hosts this screen, "Act_home" or "Act_member"; any other
	 * value makes navigation do nothing. userNum and contactPhone go into every order as they
	 * stand here.
	 */
	String sourceTag = "", userNum = "", contactPhone = "";
	PopupWindow popupWindow;
	/**
	 * timeSlots is only displayed; timeRanges drives the order chain, one order per entry, each
	 * written as "start-end".
	 */
	private String[] timeSlots,timeRanges;
	private float []slotPrices;
	private float []piecePrices;
	/**
	 * slotIndex selects the timeRanges and piecePrices entries for the order being sent, and grows
	 * by one after each accepted order.
	 */
	private int	bookYear = 0,bookMonth = 0,	bookDay = 0,slotIndex=0;
	private float totalPrice = 0;
	/**
	 * cardNo, cstId and resId stay empty until the VIP reply fills them; submitOrder sends
	 * whatever they hold.
	 */
	private String cardNo="";
	private String cstId="";
	private String resId="";
	/**
	 * Set once per initViews to the current time in milliseconds, so every order in one chain
	 * carries the same batch number.
	 */
	private String batchNo="";
	/** weekday: 0 = 周一 … 6 = 周日 **/
	private String getWeekdayName(int weekday){
		// TW and CN both build the text from the week resource plus the day resource, and EN uses
		// a three-letter English name. An index outside 0–6 or an unknown language gives "".
		String weekdayName = "";
		switch(weekday){
		case 0: 
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Monday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Monday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Mon";
			}
			break;
		case 1: 
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Tuesday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Tuesday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Tue";
			}
			break;
		case 2: 
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Wednesday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Wednesday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Wed";
			}
			break;
		case 3: 
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Thursday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Thursday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Thu";
			}
			break;
		case 4: 
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Friday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Friday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Fri";
			}
			break;
		case 5:  
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Saturday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Saturday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Sat";
			}
			break;
		case 6: 
			if(Act_tab.language.equals("TW")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Sunday);
			}else if(Act_tab.language.equals("CN")){
				weekdayName = getResources().getString(R.string.week) + getResources().getString(R.string.Sunday);
			}else if(Act_tab.language.equals("EN")){
				weekdayName = "Sun";
			}
			break;
		}
		return weekdayName;
	}
	/**
	 * Sends one order for the slot at slotIndex. The request id REQUEST_SUBMITORDER routes the
	 * reply back to onResult, which continues the chain.
	 */
	private void submitOrder() {
		gatewayTask = new GatewayTask();
		gatewayTask.setListener(this);
		Map<String,String> properties = new HashMap<String, String>();
	
		properties.put("FTID", getIntent().getStringExtra("FTID"));

		properties.put("UserNum", userNum);
		
		// Splits the range at "-", so "09:00-10:00" gives a start of "09:00" and an end of
		// "10:00". Month and day are not zero-padded, and four spaces separate the date from the
		// time.
		String timestart = bookYear+"-"+bookMonth+"-"+bookDay+"    "+ timeRanges[slotIndex].split("-")[0];
		String timeend = bookYear+"-"+bookMonth+"-"+bookDay+"    "+ timeRanges[slotIndex].split("-")[1];
		
		properties.put("StartTime",timestart);
		
		properties.put("OrgID", "10000");
		properties.put("EndTime", timeend);
		properties.put("BillingMode", "BM_Hour");
		
		
		properties.put("Phone", contactPhone);
		// Indexed by the same slotIndex as timeRanges, so "price_fillBook" needs at least as many
		// entries as "time_fillBook".
		properties.put("Piece", ""+piecePrices[slotIndex]);
		properties.put("CardNO",cardNo);
		properties.put("CstID", cstId);
		properties.put("ResID", resId);
		properties.put("BatchNO", batchNo);
		
		gatewayTask.execute(this.getParent(), "submitOrder", properties, StaticData.REQUEST_SUBMITORDER);
	}
	/**
	 * The card number sent is the "userName" saved in the "userInfo" preferences, or "" if none is
	 * stored. The reply arrives in onResult as REQUEST_VIP.
	 */
	final void queryVip() {
		gatewayTask = new GatewayTask();
		gatewayTask.setListener(this);
		Map<String,String> properties = new HashMap<String, String>();
		properties.put("cardno", getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userName", ""));
		gatewayTask.execute(this.getParent(), "vip", properties, StaticData.REQUEST_VIP);
	}
	private void applyLanguage(String type){
		
		// Runs on every resume, so the price lists are re-parsed from the extras each time. Each
		// comma-separated entry must parse as a float, or Float.valueOf throws.
		String priceStr=getIntent().getStringExtra("totalPrice");
		String[]  prices= priceStr.split(",");
		slotPrices=new float[prices.length];
		for(int j=0;j<prices.length;j++){
			slotPrices[j]=Float.valueOf(prices[j]);
			totalPrice +=slotPrices[j];
			
			 Log.e("price---"+j,""+ slotPrices[j]);
		}
		String piecePriceStr=getIntent().getStringExtra("price_fillBook");
		String []pieces=piecePriceStr.split(",");
		Log.e("price_fillbook", getIntent().getStringExtra("price_fillBook"));
		piecePrices=new float[pieces.length];
		for(int j=0;j<pieces.length;j++){
			piecePrices[j]=Float.valueOf(pieces[j]);
		}
		
		if(type.equals("TW")){
			((EditText)findViewById(R.id.et_countPeople_fillbook)).setHint("人數");
			((EditText)findViewById(R.id.et_contact_fillbook)).setHint("聯繫電話");
			((Button)findViewById(R.id.btn_submit_fillbook)).setText("確定");
			((TextView)findViewById(R.id.tv_tag_shijianduan_fillbook)).setText("預訂時間：");
		}else if(type.equals("CN")){
			((EditText)findViewById(R.id.et_countPeople_fillbook)).setHint("人数");
			((EditText)findViewById(R.id.et_contact_fillbook)).setHint("联系电话");
			((Button)findViewById(R.id.btn_submit_fillbook)).setText("确定");
			((TextView)findViewById(R.id.tv_tag_shijianduan_fillbook)).setText("预订时间：");
		}else if(type.equals("EN")){
			((EditText)findViewById(R.id.et_countPeople_fillbook)).setHint("Number of Participants");
			((EditText)findViewById(R.id.et_contact_fillbook)).setHint("Contact Number");
			((Button)findViewById(R.id.btn_submit_fillbook)).setText("Confirm");
			((TextView)findViewById(R.id.tv_tag_shijianduan_fillbook)).setText("Time："); 
		}
	}
	
	@Override
	protected void initViews() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.act_fillbook);
		// The batch number is created here so that every order of one visit shares it.
		batchNo=""+System.currentTimeMillis();
		((TextView)findViewById(R.id.tv_title_titleClub)).setText(getIntent().getStringExtra("name"));
		
		sourceTag = getIntent().getStringExtra("tag");
		peopleEdit = (EditText) findViewById(R.id.et_countPeople_fillbook);
		contactEdit = (EditText) findViewById(R.id.et_contact_fillbook);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new FillBookDateClickListener(this));
		findViewById(R.id.btn_submit_fillbook).setOnClickListener(new FillBookSubmitListener(this));
		
		Intent starter = getIntent();
		/*******	预约信息	*********/
		bookYear = starter.getIntExtra("year", 0);
		// Each of these falls back to 0 when the extra is absent.
		bookMonth = starter.getIntExtra("month", 0);
		bookDay = starter.getIntExtra("day", 0);
		((TextView)findViewById(R.id.tv_date_fillbook)).setText(bookYear+"-"+bookMonth+"-"+bookDay+"    "+getWeekdayName(starter.getIntExtra("weekday", 0)));
		
		// Each comma-separated slot is shown on its own line; no newline follows the last one.
		String timeStr = starter.getStringExtra("time");
		timeSlots = timeStr.split(",");
		StringBuffer timeBuffer = new StringBuffer();
		for (int i = 0; i < timeSlots.length; i++) {
			timeBuffer.append(timeSlots[i]);
			Log.e("time--"+i, ""+timeSlots[i]);
			if (i != timeSlots.length-1) timeBuffer.append("\n");
		}
		((TextView)findViewById(R.id.tv_time_fillbook)).setText(timeBuffer.toString());
		// Parsed once here; submitOrder indexes it by slotIndex.
		String timeRangeStr = starter.getStringExtra("time_fillBook");
		timeRanges = timeRangeStr.split(",");
		Log.e("time_fillbook", timeRangeStr);
	}
	
	@Override
	public void onResult(Message msg, Object result, int reqId) {

		// Only the first VIP record is used. An empty list stops the chain silently, and no order
		// is sent.
		if (reqId == StaticData.REQUEST_VIP && result != null) {
			Result_vip result_vip = (Result_vip)result;
			if (result_vip.getData().size()>0) {
				Data_vip data = result_vip.getData().get(0);
				cstId=data.getCstID();
				cardNo=data.getCardNO();
				resId=data.getResID();
				submitOrder();
			}
		}else if(reqId ==StaticData.REQUEST_SUBMITORDER&& result != null){
			try {
				JSONObject object = new JSONObject((String)result);
				if (object.getString("Result").equals("1")) {
					// The index advances only after a confirmed order. A failure shows Error_msg
					// and stops the chain with slotIndex left on the failed slot.
					slotIndex++;
					if(slotIndex<timeRanges.length){
						submitOrder();
					}else{
						// The screen is replaced inside the hosting tab group's activity manager,
						// not started as a new task; an unknown tag leaves the screen as it is.
						if(sourceTag.equals("Act_home")){
							Intent i = new Intent(context, Act_clubsList.class);
								View mainPage= GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_clubsList", i).getDecorView();
								GroupAct_home.currentGroup.setContentView(mainPage);
						}else if (sourceTag.equals("Act_member")) {
							Intent i = new Intent(context, Act_clubsList.class);
							View mainPage= GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_clubsList", i).getDecorView();
							GroupAct_member.currentGroup.setContentView(mainPage);
						}
					}
				}else{
					
					showToast(object.getString("Error_msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onBackPressed() {
		// An open popup takes the first back press: it is closed and both input fields are
		// cleared. Otherwise the group returns to the date-time screen.
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				contactEdit.setText("");
				peopleEdit.setText("");
			} else {
				if(sourceTag.equals("Act_home")){
					Intent i = new Intent(context, Act_dateTime.class);
					
					View mainPage= GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_dateTime", i).getDecorView();
					GroupAct_home.currentGroup.setContentView(mainPage);
				} else if (sourceTag.equals("Act_member")) {
					Intent i = new Intent(context, Act_dateTime.class);
					
					View mainPage= GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_dateTime", i).getDecorView();
					GroupAct_member.currentGroup.setContentView(mainPage);
				}
			}
		} else {
			if(sourceTag.equals("Act_home")){
				Intent i = new Intent(context, Act_dateTime.class);
				
				View mainPage= GroupAct_home.currentGroup.getLocalActivityManager().startActivity("Act_dateTime", i).getDecorView();
				GroupAct_home.currentGroup.setContentView(mainPage);
			} else if (sourceTag.equals("Act_member")) {
				Intent i = new Intent(context, Act_dateTime.class);
				
				View mainPage= GroupAct_member.currentGroup.getLocalActivityManager().startActivity("Act_dateTime", i).getDecorView();
				GroupAct_member.currentGroup.setContentView(mainPage);
			}
		}
	}
	
	@Override
	protected void onResume() {
		// Applied before super.onResume, so texts and price arrays are ready by the time the
		// screen shows.
		applyLanguage(Act_tab.language);
		super.onResume();
	}

}
