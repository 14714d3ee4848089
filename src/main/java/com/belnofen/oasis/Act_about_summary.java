/*
 * Loads the about-us text from the server and shows it as HTML in a transparent WebView.
 * initContent sets up the view and sends an "aboutUs" request with type 2 and the current
 * language; onResult receives the reply, reads its Summary field and loads that into the WebView.
 * The back key returns to Act_about through GroupAct_about's current group, and the title follows
 * Act_tab's language on each resume.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_about_summary extends BaseActivity implements ApiResultCallback {
	private WebView summaryView;

	// 根据语言切换标题文字
	private void applySummaryTitle(String c) {
		if (c.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("關於我們");
		} else if (c.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("关于我们");
		} else if (c.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText("About us");
		}
	}

	@Override
	protected void initContent() {
		setContentView(R.layout.act_about_summary);

		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(new AboutSummaryBackListener(this));

		// 125 out of 255 makes the background roughly half transparent, so the view behind shows
		// through.
		findViewById(R.id.ll_aboutSummary).getBackground().setAlpha(125);

		summaryView = (WebView) findViewById(R.id.wv_about_summary);
		// Single-column layout with overview mode fits the HTML to the view's width instead of
		// needing sideways scrolling.
		summaryView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		summaryView.getSettings().setLoadWithOverviewMode(true);
		summaryView.setBackgroundColor(Color.TRANSPARENT);

		// 获取关于我们数据
		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "2"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// The parent activity is passed rather than this one; the reply arrives in onResult tagged
		// with REQUEST_ABOUTUS.
		apiTask.execute(getParent(), "aboutUs", params, StaticData.REQUEST_ABOUTUS);
	}

	@Override
	public void onResult(Message message, Object rs, int requestCode) {
		try {
			// Replies for other request codes, and null results, are ignored.
			if (requestCode == StaticData.REQUEST_ABOUTUS && rs != null) {
				JSONObject json = new JSONObject((String) rs);
				String summary = json.getString("Summary");
				try {
					// Only the log gets the URL-decoded text; the WebView below is loaded with the
					// string exactly as received.
					Log.e("summary", URLDecoder.decode(summary, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				summaryView.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
			}
		} catch (JSONException e) {
			// A reply that is not JSON or has no Summary key ends here, and nothing is loaded into
			// the WebView.
			e.printStackTrace();
		}
	}

	// 重写返回键动作 通过group返回关于我们页面
	@Override
	public void onBackPressed() {
		Intent i = new Intent(context, Act_about.class);
		View groupView = GroupAct_about.currentGroup.getLocalActivityManager().startActivity("Act_about", i).getDecorView();
		GroupAct_about.currentGroup.setContentView(groupView);
	}

	@Override
	protected void onResume() {
		applySummaryTitle(Act_tab.language);
		super.onResume();
	}

}
