/*
 * Runs the feedback screen, where the user writes a message and can attach one picture, either
 * picked from the gallery or taken with the camera. showImageChooser starts one of two picture
 * requests; onActivityResult turns either result into the file jfna/zl.jpg on external storage,
 * previews it, and records its path in imagePath. Two server paths can report success: onResult
 * for a REQUEST_FEEDBACK call and onUploadDone for an upload. Both accept a JSON "state" of "1"
 * and close the screen after a success toast. Texts follow the static Act_tab.language and are
 * re-applied on every resume.
 */
package com.belnofen.oasis;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.util.PictureUtil;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.UploadUtil.OnUploadProcessListener;
import com.belnofen.oasis.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 反馈
 * 
 */
public class Act_feedback extends BaseActivity implements ApiResultCallback,OnUploadProcessListener {

	/**
	 * Input fields, bound in initViews; anything that reads them must run after initViews.
	 */
	EditText contentEdit, nameEdit, phoneEdit;
	String draftContent = "", draftName = "", draftPhone = "";
	/**
	 * Stays empty until a picture result arrives; after either the gallery or the camera branch it
	 * points at jfna/zl.jpg.
	 */
	String imagePath = "";
	private ImageView addPicView;
	/**
	 * Index 0 is the gallery entry and index 1 the camera entry; showImageChooser depends on this
	 * order. It is set only for CN, TW and EN.
	 */
	private String[] pickOptions;
	private String uploadTitle = "", cancelLabel = "";
	ProgressDialog uploadDialog;
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper; the
	 * finish steps it runs therefore happen there, whichever thread sends the message.
	 */
	private Handler uploadHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Sent only by onUploadDone after a "state" of "1"; it shows the success text, then
			// closes the screen.
			case 1000001:
				Message message = new Message();
				message.obj = "提交成功";
				showMessage(message);
				finish();
				break;
				
			default:
				break;
			}
		}
		
	};
	
	/**
	 * Lists pickOptions under uploadTitle; the chosen index selects request code 0 (gallery) or 1
	 * (camera), which onActivityResult reads back.
	 */
	final void showImageChooser() {
		new AlertDialog.Builder(this).setTitle(uploadTitle).setItems(pickOptions, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int pickImageIndex) {
		    	// Any index other than 0 takes the camera path.
		    	if(pickImageIndex == 0){
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("image/*");  
					startActivityForResult(intent, 0);
				}else{
					// The camera is told to write into a folder on external storage, so without
					// mounted storage there is nowhere to put the photo and only a toast is shown.
					if (isSdCardMounted()) {
						Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);   
						// The camera writes the full photo to jfna/mainpage_pic.jpg;
						// onActivityResult reads it back from that exact path, so the two must
						// stay in step.
						intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PictureUtil.getAlbumDir(Environment.getExternalStorageDirectory()+"/jfna/"), "mainpage_pic.jpg")));
						startActivityForResult(intent, 1); 
					}else{
						Toast.makeText(context, "您沒有相機功能", Toast.LENGTH_SHORT).show();
					}
				}
		        dialog.dismiss();
		    }

		}).setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        dialog.dismiss();
		    }
		}).show();
	} 
	//判斷是否有SD Card   
	final boolean isSdCardMounted() {   
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   
	} 
		
	/**
	 * Decodes a file into a Bitmap. It returns null when the file cannot be opened, since that
	 * error is caught and logged, and also when BitmapFactory cannot decode the bytes.
	 */
	public static Bitmap loadBitmap(String pathName){
		Bitmap bitmap = null;
		try {
			FileInputStream in = new FileInputStream(pathName);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}    
		return bitmap;   
	 }
	
	 /**
	  * Shrinks the camera photo with Utils.zoomImg(path, 80, 80) and writes it as JPEG to
	  * jfna/zl.jpg. Any exception ends the method silently, so zl.jpg may then be absent or left
	  * from an earlier run.
	  */
	 private void saveThumbnail(String path) {
			Bitmap bit;
			File miniature;
			try {
				miniature = new File(path);
				bit = Utils.zoomImg(path,80,80);
				ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
				bit.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				FileOutputStream fos = new FileOutputStream(new File(PictureUtil.getAlbumDir(Environment.getExternalStorageDirectory()+"/jfna/"), "zl.jpg"));
				// Quality search: the first pass re-encodes at 100, and each further pass lowers
				// quality by 10 (100, 90, 80…) until the bytes come to 50 KB or less. For example,
				// 70 KB at 100 and 45 KB at 90 stops after two passes.
				int options = 100;
				while ( (baos.toByteArray().length / 1024)>50) {    
					baos.reset();//重置baos即清空baos
					bit.compress(Bitmap.CompressFormat.JPEG, options, baos);
					options -= 10;//每次都减少10
				}
				fos.write(baos.toByteArray());
				fos.close(); 
				baos.close();
				
				bit.compress(Bitmap.CompressFormat.JPEG, 30, fos);
			} catch (Exception e) {
				
			}

		}
	
	/*** 切换语种 */
	private void applyLanguage(String type){
		// Any code other than TW, CN or EN leaves the layout's own texts.
		if(type.equals("TW")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText("意見箱");
			((EditText)findViewById(R.id.et_content_feedbook)).setHint("您的建議……");
			((EditText)findViewById(R.id.et_name_feedbook)).setHint("姓名");
			((EditText)findViewById(R.id.et_phone_feedbook)).setHint("電話/郵箱");
			((Button)findViewById(R.id.btn_submitFeedback_feedback)).setText("提交");
		}else if(type.equals("CN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText("意见箱");
			((EditText)findViewById(R.id.et_content_feedbook)).setHint("您的建议……");
			((EditText)findViewById(R.id.et_name_feedbook)).setHint("姓名");
			((EditText)findViewById(R.id.et_phone_feedbook)).setHint("电话/邮箱");
			((Button)findViewById(R.id.btn_submitFeedback_feedback)).setText("提交");
		}else if(type.equals("EN")){
			((TextView)findViewById(R.id.tv_title_titleClub)).setText("Suggestions");
			((EditText)findViewById(R.id.et_content_feedbook)).setHint("Your Suggestion…");
			((EditText)findViewById(R.id.et_name_feedbook)).setHint("Name");
			((EditText)findViewById(R.id.et_phone_feedbook)).setHint("Tel/Email");
			((Button)findViewById(R.id.btn_submitFeedback_feedback)).setText("Summit");
		}
	}
	
	@Override
	protected void initViews() {
		// The layout must be set before any findViewById below, or they return null.
		setContentView(R.layout.act_feedback);
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		
		// Dialog texts are chosen once here; showImageChooser reads them later.
		if(Act_tab.language.equals("CN")){
			pickOptions = new String[] {"选择本地图片", "拍照"}; 
			uploadTitle = "上传图片";
			cancelLabel ="取消";
		} else if(Act_tab.language.equals("TW")) {
			pickOptions = new String[] {"選擇本地圖片", "拍照"}; 
			uploadTitle = "上傳圖片";
			cancelLabel ="取消";
		} else if(Act_tab.language.equals("EN")) {
			pickOptions = new String[] {"Select local image", "Camera"}; 
			uploadTitle = "Upload images";
			cancelLabel ="Cancel";
		}
		
		contentEdit = (EditText) findViewById(R.id.et_content_feedbook);
		nameEdit = (EditText) findViewById(R.id.et_name_feedbook);
		phoneEdit= (EditText) findViewById(R.id.et_phone_feedbook);
		addPicView = (ImageView) findViewById(R.id.iv_addPic_feedback);
		
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new FeedbackCloseClickListener(this));
		findViewById(R.id.btn_submitFeedback_feedback).setOnClickListener(new FeedbackBackClickListener(this));
		findViewById(R.id.iv_addPic_feedback).setOnClickListener(new FeedbackAddPicClickListener(this));
		findViewById(R.id.btn_submitFeedback_feedback).setOnClickListener(new FeedbackSubmitListener(this));
	}

	@Override
	public void initUpload(int flag) {
	}

	/**
	 * Closes the progress dialog first, so it is dismissed even when the reply is not valid JSON
	 * or reports failure.
	 */
	@Override
	public void onUploadDone(int responseCode, String message) {
		if (this.uploadDialog != null && this.uploadDialog.isShowing())
			this.uploadDialog.dismiss();
		
		try {
			JSONObject object = new JSONObject(message);
			// getString throws JSONException if "state" is missing; that case is only logged, and
			// the screen stays open.
			if (object.getString("state").equals("1")) {
				Message handlerMessage = new Message();
				handlerMessage.what = 1000001;
				uploadHandler.sendMessage(handlerMessage);
			}
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}

	@Override
	public void onUploadProcess(int uploadSize) {
	}
	
	@Override
	public void onResult(Message msg, Object result, int reqId) {

		// A null result or any other request id is ignored. On success the toast gets one text per
		// language, then the screen closes.
		if (reqId == StaticData.REQUEST_FEEDBACK && result != null) {
			try {
				JSONObject object = new JSONObject((String)result);
				if (object.getString("state").equals("1")) {
					Utils.showToast(context, "提交成功", "提交成功", "Submit Success");
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 0 (RESULT_CANCELED) or 101 skips all handling, including the call to
		// super.
		if(resultCode != 101 && resultCode != 0){
			
			if (requestCode == 0) {  
				Uri uri;      
				ContentResolver cr = this.getContentResolver();      
				// The gallery returns a content Uri; the DATA column query below resolves it to a
				// file path for PictureUtil.save.
				uri = data.getData();  
				try {      
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, uri);   
					
					Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);   
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);   
					cursor.moveToFirst();   
					// Passes the source path, the jfna folder and the name zl.jpg to
					// PictureUtil.save; the preview then reads jfna/zl.jpg back through
					// loadBitmap.
					PictureUtil.save(cursor.getString(column_index),PictureUtil.getAlbumDir(Environment.getExternalStorageDirectory()+"/jfna/"), "zl.jpg");
					imagePath = Environment.getExternalStorageDirectory()+"/jfna/zl.jpg";
					addPicView.setImageBitmap(loadBitmap(imagePath));
				} catch (FileNotFoundException e) {
					e.printStackTrace();       
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else if(requestCode == 1){
				// The preview uses PictureUtil.getSmallBitmap of the full photo, while imagePath
				// points at the reduced copy that saveThumbnail writes.
				Bitmap bmp = PictureUtil.getSmallBitmap(Environment.getExternalStorageDirectory()+"/jfna/mainpage_pic.jpg");
				saveThumbnail(Environment.getExternalStorageDirectory()+"/jfna/mainpage_pic.jpg");
				
				addPicView.setImageBitmap(bmp);
				imagePath = Environment.getExternalStorageDirectory()+"/jfna/zl.jpg"; 
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onResume() {
		// Re-applied on every resume, so a language change made elsewhere shows up when the user
		// returns here.
		applyLanguage(Act_tab.language);
		super.onResume();
	}
}
