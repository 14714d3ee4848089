/*
 * Shows the club disclaimer as HTML in a WebView, in the current app language. initView sends a
 * type-25 request, onResult loads the note that matches Act_tab.language, and onResume sets the
 * title in that language. A static helper maps full-width characters to their half-width forms.
 */
package com.belnofen.oasis;

import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnofen.oasis.bean.Result_disclaimer;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class Act_disclaimer extends BaseActivity implements
		ApiResultCallback {
	private WebView summaryView;

	/** 
     * 全角转换为半角 
     * @param input String. 
     * @return 半角字符串. 
     */  
    public static String toHalfWidth(String input){    
        // Maps the ideographic space U+3000 (12288) to an ASCII space and the full-width forms
        // U+FF01 to U+FF5E (65281 to 65374) to ASCII by subtracting 65248. For example, full-width
        // 'Ａ' (65313) becomes 'A' (65); other characters are kept.
        char[] c = input.toCharArray();  
        for (int i = 0; i < c.length; i++) {    
            if (c[i] == 12288) {
                c[i] = (char) 32;    
                continue;  
            }   
            if (c[i] > 65280 && c[i] < 65375)  
               c[i] = (char) (c[i] - 65248);    
        }   
        return new String(c);  
    }
	
	/**
	 * Any language code other than TW, CN or EN leaves the title unchanged.
	 */
	private void applyLanguageTitle(String language) {
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_disclaimer_tw));
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_disclaimer_cn));
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub)).setText(getResources().getString(R.string.title_disclaimer_en));
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.act_disclaimer);

		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new DisclaimerCloseClickListener(this));

		summaryView = (WebView) findViewById(R.id.wv_content_disclaimer);
		// Single-column layout and overview mode make the HTML fit the view's width.
		summaryView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		summaryView.getSettings().setLoadWithOverviewMode(true);

		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<BasicNameValuePair> values = new ArrayList<>();
		values.add(new BasicNameValuePair("type", "25"));
		values.add(new BasicNameValuePair("language",Act_tab.language));
		apiTask.execute(context, "disclaimer", values,
				StaticData.REQUEST_DISCLAIMER);
	}

	@Override
	public void onResult(Message msg, Object result, int requestType) {
		// The reply is cast to Result_disclaimer. The note for TW, CN or EN is loaded as UTF-8
		// HTML with no base URL; any other language loads nothing.
		if (requestType == StaticData.REQUEST_DISCLAIMER) {
			if (result != null) {
				Result_disclaimer disclaimerResult = (Result_disclaimer) result;
				if (Act_tab.language.equals("TW")) {
					summaryView.loadDataWithBaseURL(null, disclaimerResult.getNote_TW(), "text/html", "UTF-8", null);
				}else if (Act_tab.language.equals("CN")) {
					summaryView.loadDataWithBaseURL(null, disclaimerResult.getNote_CN(), "text/html", "UTF-8", null);
				}else if (Act_tab.language.equals("EN")) {
					summaryView.loadDataWithBaseURL(null, disclaimerResult.getNote_EN(), "text/html", "UTF-8", null);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		applyLanguageTitle(Act_tab.language);
		super.onResume();
	}
}
