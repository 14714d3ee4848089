/*
 * Shows a list of development news articles. initLayout wires the title-bar menu button and the
 * two tab labels to click handlers, then asks the server, through ApiTask, for the "developers"
 * list in the current Act_tab language. onResult turns the returned articles into one
 * DevelopersListView and appends it to a container. When another screen sets the static
 * reloadDevelopers flag after a first load, onResume sends the same request again, and onResult
 * clears the old rows before adding the new ones. The back key opens the sidebar first and exits
 * only on a second press within two seconds.
 */
package com.belnofen.oasis;

import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnofen.oasis.bean.Result_developers;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;
import com.belnofen.oasis.view.DevelopersListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发展资讯 主界面
 * 
 */
public class Act_newsAndInformation extends BaseActivity implements
		ApiResultCallback {
	/**
	 * Static so that other screens can set it without holding this instance; onResume reads it and
	 * onResult clears it once the fresh list has arrived.
	 */
	public static boolean reloadDevelopers = false;// 是否需要重新加载发展资讯数据

	LinearLayout developersList;
	TextView developersText, developersLine, shoppingText, shoppingLine,
			shoppingSoonText;
	ScrollView contentScroll;
	/**
	 * Becomes true only after the first non-null developers result, so onResume never refetches
	 * while the initial request is still unanswered or after it failed.
	 */
	boolean developersLoaded = false;

	/** 切换语言 */
	private void applyLanguage(String language) {
		// Each language code sets the four labels by hand; a code other than TW, CN or EN leaves
		// the layout texts unchanged, and the language must not be null because equals is called
		// on it.
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText("發展資訊");
			((TextView) findViewById(R.id.tv_developers_newsAndInformation))
					.setText(getResources().getString(R.string.developers_tw));
			((TextView) findViewById(R.id.tv_shopping_newsInformation))
					.setText(getResources().getString(R.string.shoppin_tw));
			((TextView) findViewById(R.id.tv_shopping_newsAndInformation))
					.setText("即將開幕……");
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText("发展资讯");
			((TextView) findViewById(R.id.tv_developers_newsAndInformation))
					.setText(getResources().getString(R.string.developers_cn));
			((TextView) findViewById(R.id.tv_shopping_newsInformation))
					.setText(getResources().getString(R.string.shopping_cn));
			((TextView) findViewById(R.id.tv_shopping_newsAndInformation))
					.setText("即将开幕……");
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_info_en));
			((TextView) findViewById(R.id.tv_developers_newsAndInformation))
					.setText(getResources().getString(R.string.developers_en));
			((TextView) findViewById(R.id.tv_shopping_newsInformation))
					.setText(getResources().getString(R.string.shoppin_en));
			((TextView) findViewById(R.id.tv_shopping_newsAndInformation))
					.setText("Opening soon…");
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.act_newsandinformation);
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);

		developersList = (LinearLayout) findViewById(R.id.ll_developersList_newsAndInformation);
		developersList.setVisibility(View.VISIBLE);
		((ImageButton) findViewById(R.id.btn_back_titleClub))
				.setImageResource(R.drawable.menu);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new NewsMenuClick(this));
		developersLine = (TextView) findViewById(R.id.tv_developersLine_newsAndInformation);
		developersText = (TextView) findViewById(R.id.tv_developers_newsAndInformation);
		shoppingText = (TextView) findViewById(R.id.tv_shopping_newsInformation);
		shoppingLine = (TextView) findViewById(R.id.tv_shoppingLine_newsAndInformation);
		shoppingSoonText = (TextView) findViewById(R.id.tv_shopping_newsAndInformation);
		// Hidden at start, so only the developers list shows when the screen opens.
		shoppingSoonText.setVisibility(View.GONE);
		contentScroll = (ScrollView) findViewById(R.id.sv_newsAndInformation);
		shoppingText.setOnClickListener(new NewsShoppingTabClick(this));
		developersText.setOnClickListener(new NewsDevelopersTabClick(this));

		// 加载发展资讯数据
		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "6"));
		params.add(new BasicNameValuePair("page", "1"));
		params.add(new BasicNameValuePair("typeid", "44624381"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		// The answer comes back to onResult tagged with REQUEST_DEVELOPERS; getParent() supplies
		// the hosting activity rather than this embedded one.
		apiTask.execute(getParent(), "developers", params,
				StaticData.REQUEST_DEVELOPERS);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Message msg, Object data, int requestCode) {
		// Other request codes and null data are ignored, so a failed load leaves the container as
		// it was and developersLoaded stays false.
		if (requestCode == StaticData.REQUEST_DEVELOPERS && data != null) {
			developersLoaded = true;
			if (reloadDevelopers) {
				reloadDevelopers = false;
				// Clearing happens only on a reload; on the first load the container is still
				// empty, and without this step a reload would show the old rows above the new
				// ones.
				developersList.removeAllViews();// 重新加载数据，旧的数据要清除
			}
			Result_developers result = (Result_developers) data;
			// An empty article list adds nothing, so a reload that returns no articles leaves the
			// container empty.
			if (result.getArticles().size() > 0) {
				DevelopersListView listView = new DevelopersListView(context,
						result.getArticles());

				developersList.addView(listView);
			}
		}
	}

	/**
	 * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
	 * been none yet.
	 */
	private long lastBackPressTime = 0;

	/** Android 后退键点击事件 */
	@Override
	public void onBackPressed() {
		// While the sidebar is closed, the back key only opens it; the exit logic below runs only
		// when it is already open.
		if (!Act_tab.sidebar.isOpen())
			Act_tab.sidebar.toggle();
		else {
			// Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
			// is within 2000 ms and exits, while a press at 12500 ms would show the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Utils.showToast(this, "再按一次退出", "再按一次退出", "Press again to exit");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				this.finish();
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	@Override
	protected void onResume() {
		applyLanguage(Act_tab.language);
		// Refetches only when a first load has succeeded and another screen has asked for a
		// reload; onResult then removes the old rows before adding the new ones.
		if (developersLoaded && reloadDevelopers) {
			// 重新加载发展资讯数据
			apiTask = new ApiTask();
			apiTask.setListener(this);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("type", "6"));
			params.add(new BasicNameValuePair("page", "1"));
			params.add(new BasicNameValuePair("typeid", "44624381"));
			params.add(new BasicNameValuePair("language", Act_tab.language));
			apiTask.execute(getParent(), "developers", params,
					StaticData.REQUEST_DEVELOPERS);
		}
		super.onResume();
	}
}
