/*
 * Runs one form-POST request off the UI thread and delivers its outcome to an ApiResultCallback.
 * The caller passes context, request type, a name/value list and a numeric tag to execute.
 * doInBackground stores these, calls publishProgress so onProgressUpdate can show a spinner on the
 * UI thread, waits a second and dispatches on the type to an ApiClient method. onPostExecute
 * closes the spinner, hands message, result and tag to the listener, and shows a toast when the
 * result is null. The context must be an Activity, because the dialog code casts it.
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

import java.util.List;

import org.apache.http.NameValuePair;

public class ApiTask extends AsyncTask<Object, Void, Object>{
	
	private Context context; 
	private String requestType;
	/**
	 * doInBackground's varargs parameter has the same name and shadows this field, so that method
	 * writes it through this.params.
	 */
	private List<NameValuePair> params = null;
	/**
	 * Echoed back to the listener so one callback can tell several tasks apart; it is parsed from
	 * the fourth argument's text, so "3" and Integer 3 both give 3.
	 */
	private int requestTag;
	private boolean showProgress = true;
	private String progressMessage = "";
	
	/**
	 * Sent to the listener in every case; only a caught exception sets what to 1 and obj to that
	 * exception, otherwise it keeps a fresh Message's defaults.
	 */
	private Message message = new Message();
	private ApiResultCallback listener = null;
	private Dialog progressDialog;
	
	private ProgressDialog createProgressDialog(Activity context,String msg){
	    ProgressDialog dialog = new ProgressDialog(context);	    
	    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    dialog.setMessage(msg);
	    return dialog;
	}

	public void setListener(ApiResultCallback listener) {
		this.listener = listener;
	}
	
	protected void showProgressDialog(Void... values) {
		// No dialog is created when no context was passed or the Activity is already finishing.
		if (showProgress && context != null){
			if (showProgress && !((Activity)context).isFinishing()){
				progressDialog = createProgressDialog((Activity)context,progressMessage);
				progressDialog.show();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params: context, request type, form parameters, request tag
		if (null != params){
			this.context = (Context)params[0];
			if(params.length >= 2)
				this.requestType = (String)params[1];
			if(params.length >= 3)
				this.params = (List<NameValuePair>) params[2];
			if(params.length >= 4)
				this.requestTag = Integer.parseInt(params[3].toString());
		}
		// Triggers onProgressUpdate on the UI thread, which is where the dialog gets shown,
		// because this method runs on a worker thread.
		publishProgress();
		
		ApiClient client = ApiClient.getInstance();
		Object result = null;
		try {
			// Delays every request by one second before it is sent.
			Thread.sleep(1000);
			Log.e("aa","urlFlag:-------------"+requestType);
			
			// Every branch posts to the same endpoint. The type only decides whether the body
			// comes back as a raw String (postForm) or parsed into a Result_ bean. A null
			// requestType throws here and ends in the catch below.
			if (requestType.equals("login")) {
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("aboutUs")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("contactus")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchContactUs(url, this.params);
			}else if(requestType.equals("events")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchEvents(url, this.params);
			}else if(requestType.equals("classTable")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchClassTable(url, this.params);
			}else if(requestType.equals("club")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("clublist")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("developers")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchDevelopers(url, this.params);
			}else if(requestType.equals("noticeInformation")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchNoticeInformation(url, this.params);
			}else if(requestType.equals("photoWall")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchPhotoWall(url, this.params);
			}else if(requestType.equals("feedback")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("traffic")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchTraffic(url, this.params);
			}else if(requestType.equals("clubListItem")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("update")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("datetime")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.postForm(url, this.params);
			}else if(requestType.equals("disclaimer")){
				String url = "http://app.clubhouse.example:8888/club/api.php";
				result = client.fetchDisclaimer(url, this.params);
			}else{
				// An unknown type gives null, which onPostExecute reports with the network toast.
				result = null;
			}
			Log.e(requestType,""+result);
		} catch (final Exception e) {
			e.printStackTrace();
			// Marks the failure for the listener, which also receives the exception itself as
			// msg.obj.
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
			// The listener is called before the null check, so it also receives null results and
			// must handle them itself.
			if (listener != null)
				listener.onResult(message, result, requestTag);
			if(result == null){
				Log.e("urlFlag", requestType);
				// Utils.showToast is given the same network-error text in simplified Chinese,
				// traditional Chinese and English.
				Utils.showToast(context, "网络异常，请检查是否已连接！", "網路異常，請檢查是否已連接！", "Network anomaly, check that you have connected!");
			}
				
		} catch (Exception e) {
			// An exception from the dialog, the listener or the toast is printed here and goes no
			// further.
			e.printStackTrace();
		}
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		showProgressDialog(values);
	}

}
