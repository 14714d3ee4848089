/*
 * Validates and sends the feedback form. It copies the three fields into draft fields on the
 * feedback activity and stops at the first empty or badly formed one with a toast in three
 * languages. With an image path it uploads the file plus form fields through the UploadUtil
 * singleton under a progress dialog; otherwise it posts the text fields through an ApiTask. In
 * both paths the feedback activity is the listener that receives the result.
 */
package com.belnofen.oasis;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.UploadUtil;
import com.belnofen.oasis.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class FeedbackSubmitListener implements View.OnClickListener {

	final Act_feedback feedback;

	FeedbackSubmitListener(Act_feedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public void onClick(View v) {
		// The drafts are stored on the activity before validation, so whatever was typed is kept
		// even when a check fails.
		feedback.draftContent = feedback.contentEdit.getText().toString();
		feedback.draftName = feedback.nameEdit.getText().toString();
		feedback.draftPhone = feedback.phoneEdit.getText().toString();
		if (TextUtils.isEmpty(feedback.draftContent)) {
			Utils.showToast(feedback.context, "内容不能为空", "內容不能為空", "Content cannot be left blank");
		} else
			if (TextUtils.isEmpty(feedback.draftName)) {
				Utils.showToast(feedback.context, "姓名不能为空", "姓名不能為空", "Name cannot be left blank");
			} else
				if (TextUtils.isEmpty(feedback.draftPhone)) {
					Utils.showToast(feedback.context, "电话或邮箱不能为空", "電話或郵箱不能為空", "Tel/Email cannot be left blank");
				} else
					if (!feedback.isPhoneNumber(feedback.draftPhone) &&
						!feedback.isEmail(feedback.draftPhone)) {
						Utils.showToast(feedback.context, "邮箱格式不正确", "郵箱格式不正確", "Email format is incorrect");
					} else
						if (!TextUtils.isEmpty(feedback.imagePath)) {
							HashMap<String, String> params = new HashMap<String, String>();
							params.put("type", "19");
							params.put("Name", feedback.draftName);
							params.put("Tel", feedback.draftPhone);
							params.put("Content", feedback.draftContent);
							File file = new File(feedback.imagePath);
							if (Act_tab.language.equals("CN")) {
								feedback.uploadDialog =
										ProgressDialog.show(feedback.context, "", "上传图片...", true, true);
							} else
								if (Act_tab.language.equals("TW")) {
									feedback.uploadDialog =
											ProgressDialog.show(feedback.context, "", "上傳圖片...", true, true);
								} else
									if (Act_tab.language.equals("EN")) {
										feedback.uploadDialog =
												ProgressDialog.show(feedback.context, "", "Upload images...", true, true);
									}
							// The feedback activity is set as upload listener before uploadFile is
							// called, so it receives progress and result; the file is sent under
							// the form name uploadedfile.
							UploadUtil uploadUtil = UploadUtil.getInstance();
							uploadUtil.setOnUploadProcessListener(feedback);
							uploadUtil.uploadFile(file, "uploadedfile", "http://api.example:8888/app/api.php", params);
						} else {
							feedback.requestTask = new ApiTask();
							feedback.requestTask.setListener(feedback);
							// This path sends the current language and a lowercase content key,
							// while the upload path uses Content and sends no language.
							List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
							params.add(new BasicNameValuePair("type", "19"));
							params.add(new BasicNameValuePair("language", Act_tab.language));
							params.add(new BasicNameValuePair("content", feedback.draftContent));
							params.add(new BasicNameValuePair("Name", feedback.draftName));
							params.add(new BasicNameValuePair("Tel", feedback.draftPhone));
							feedback.requestTask.execute(feedback.context, "feedback", params, StaticData.REQUEST_FEEDBACK);
						}
	}
}
