/*
 * Runs one GET request off the UI thread and delivers its outcome to a ResultCallback, with the
 * same lifecycle as ApiTask. doInBackground stores context, type, query map and tag, shows a
 * spinner through publishProgress, waits a second and dispatches on the type. onPostExecute closes
 * the spinner, calls the listener and shows a toast on a null result. Here each type selects its
 * own gateway URL, and ApiClient.buildUrl turns the map into the query string.
 */
package com.belnofen.oasis.net;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.belnofen.oasis.util.Utils;

import java.util.Map;

public class GatewayTask extends AsyncTask<Object, Void, Object>{
	
	private Context context; 
	private String requestType;
	/**
	 * Query parameters for buildUrl; must not be null once a known type is dispatched, because
	 * buildUrl reads its size first.
	 */
	private Map<String, String> params = null;
	private int requestTag;
	private boolean showProgress = true;
	private String progressMessage = "";
	
	/**
	 * Reaches the listener on every call; what becomes 1 and obj the exception only when the catch
	 * below runs.
	 */
	private Message message = new Message();
	private ResultCallback listener = null;
	private Dialog progressDialog;
	
	private ProgressDialog createProgressDialog(Activity context,String msg){
	    ProgressDialog dialog = new ProgressDialog(context);	    
	    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    dialog.setMessage(msg);
	    return dialog;
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}
	
	protected void showProgressDialog(Void... values) {
		if (showProgress && context != null){
			if (showProgress && !((Activity)context).isFinishing()){
				progressDialog = createProgressDialog((Activity)context,progressMessage);
				progressDialog.show();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params: context, request type, request parameters, request tag
		if (null != params){
			this.context = (Context)params[0];
			if(params.length >= 2)
				this.requestType = (String)params[1];
			if(params.length >= 3)
				this.params = (Map<String, String>) params[2];
			if(params.length >= 4)
				this.requestTag = Integer.parseInt(params[3].toString());
		}
		publishProgress();
		
		ApiClient client = ApiClient.getInstance();
		Object result = null;
		try {
			Thread.sleep(1000);
			Log.e("aa","urlFlag:-------------"+requestType);
			
			// Each URL ends in "?" because buildUrl appends "v=1.0" with no separator. login,
			// changePassword, clubListItem and submitOrder return the raw body; the other types
			// return a parsed bean.
			if (requestType.equals("login")) {
				String url = "http://app.clubhouse.example:8080/GateWay/CheckUserGateway.aspx?";
				// fetchRawString gives "" rather than null on failure, so for the raw-string types
				// a failed request does not raise the toast in onPostExecute.
				result = client.fetchRawString(url, context, this.params);
			}else if(requestType.equals("changePassword")){
				String url = "http://app.clubhouse.example:8080/GateWay/SetPwdGateway.aspx?";
				result = client.fetchRawString(url, context, this.params);
			}else if(requestType.equals("clublistType")){
				String url = "http://app.clubhouse.example:8080/GATEWAY/FacilityTypeGateway.aspx?";
				result = client.fetchClubListType(url, context, this.params);
			}else if(requestType.equals("clubListItem")){
				String url = "http://app.clubhouse.example:8080/GATEWAY/FacilityInfoGateway.aspx?";
				result = client.fetchRawString(url, context, this.params);
			}else if(requestType.equals("managementFee")){
				String url = "http://app.clubhouse.example:8080/GATEWAY/FeeInfoGateway.aspx?";
				result = client.fetchManagementFee(url, context, this.params);
			}else if(requestType.equals("getBookTime")){
				// Uses the same gateway as clubListItem, but the body is parsed as Result_bookTime
				// instead of returned as text.
				String url = "http://app.clubhouse.example:8080/GATEWAY/FacilityInfoGateway.aspx?";
				result = client.fetchBookTime(url, context, this.params);
			}else if(requestType.equals("submitOrder")){
				String url = "http://app.clubhouse.example:8080/GATEWAY/ClubBookGatewayNew.aspx?";
				result = client.fetchRawString(url, context, this.params);
			}else if(requestType.equals("vip")){
				String url = "http://app.clubhouse.example:8080/GateWay/ClubVIPGateway.aspx?";
				result = client.fetchVip(url, context, this.params);
			}else if(requestType.equals("myorder")){
				String url = "http://app.clubhouse.example:8080/GateWay/MyOrderGateway.aspx?";
				result = client.fetchMyOrder(url, context, this.params);
			}else{
				// An unknown type gives null, which triggers the network toast in onPostExecute.
				result = null;
			}
			Log.e(requestType,""+result);
		} catch (final Exception e) {
			e.printStackTrace();
			// Flags the failure for the listener, which gets the exception as msg.obj.
			message.what = 1;
			message.obj = e;
		}
		
		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			if (showProgress && progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
			// Called even for a null result, and before the toast is shown.
			if (listener != null)
				listener.onResult(message, result, requestTag);
			if(result == null){
				Log.e("urlFlag", requestType);
				Utils.showToast(context, "网络异常，请检查是否已连接！", "網路異常，請檢查是否已連接！", "Network anomaly, check that you have connected!");
			}
				
		} catch (Exception e) {
			// Exceptions from the dialog, listener or toast are printed and go no further.
			e.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		showProgressDialog(values);
	}

}
