/*
 * Shows a photo wall. initLayout measures the screen width, makes the picture-count banner partly
 * see-through and requests the picture list. onResult stores the list, plus parallel arrays of
 * URLs and titles, in static fields that the detail screens read, shows the count, and lays the
 * pictures out three per PhotoRowView row with a white 2-pixel divider after each row and each
 * cell a third of the screen wide. The back key puts Act_about back as the content of the "about"
 * tab group instead of finishing.
 */
package com.belnofen.oasis;

import android.content.Intent;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.bean.PicUrl_photoWall;
import com.belnofen.oasis.bean.Result_photoWall;
import com.belnofen.oasis.net.ApiResultCallback;
import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.view.PhotoRowView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 图照墙
 * 
 */
public class Act_photeWall extends BaseActivity implements ApiResultCallback {
	/**
	 * Act_photoDetails builds its pages from this list; it holds the latest result and stays set
	 * after this screen is gone.
	 */
	public static List<PicUrl_photoWall> picUrls = new ArrayList<PicUrl_photoWall>();
	/**
	 * Filled in the same order as picUrls, so index i in picUrls, photoUrls and photoTitles always
	 * refers to the same picture.
	 */
	public static String[] photoUrls;// 图片连结 (Act_photeWall,
										// Act_photoGalleryDetails 共用)
	public static String[] photoTitles;// 图片标题(Act_photoGalleryDetails 使用)

	private LinearLayout countContainer, picContainer;
	private int pageIndex = 0;
	private DisplayMetrics metrics;

	/** 切换语言 */
	private void applyLanguage(String language) {
		if (language.equals("TW")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_photoWall_tw));

			((TextView) findViewById(R.id.tv_tag_countOfPic_photoWall))
					.setText("圖片");
		} else if (language.equals("CN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_photoWall_cn));

			((TextView) findViewById(R.id.tv_tag_countOfPic_photoWall))
					.setText("图片");
		} else if (language.equals("EN")) {
			((TextView) findViewById(R.id.tv_title_titleClub))
					.setText(getResources().getString(R.string.title_photoWall_en));

			((TextView) findViewById(R.id.tv_tag_countOfPic_photoWall))
					.setText("Images");
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.act_photowall);
		findViewById(R.id.btn_back_titleClub).setVisibility(View.VISIBLE);

		metrics = new DisplayMetrics();
		// The screen width is read once here and is used both for the cell width (a third of it)
		// and for the divider width.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		countContainer = (LinearLayout) findViewById(R.id.ll_countOfPic_photoWall);
		// An alpha of 150 out of 255 makes the count banner's background partly see-through.
		countContainer.getBackground().setAlpha(150);
		findViewById(R.id.btn_back_titleClub).setOnClickListener(
				new PhotoWallAboutClick(this));
		picContainer = (LinearLayout) findViewById(R.id.ll_pic_photoWall);

		// 加载图照墙数据
		apiTask = new ApiTask();
		apiTask.setListener(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "4"));
		params.add(new BasicNameValuePair("language", Act_tab.language));
		apiTask.execute(getParent(), "photoWall", params,
				StaticData.REQUEST_PHOTOWALL);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(Message msg, Object data, int requestCode) {
		if (requestCode == StaticData.REQUEST_PHOTOWALL && data != null) {
			Result_photoWall result = (Result_photoWall) data;
			// The static list and arrays are replaced on every result, so the detail screens
			// always see the latest load.
			picUrls = result.getPicurl();
			photoUrls = new String[result.getPicurl().size()];// 图片连结
			photoTitles = new String[result.getPicurl().size()];// 图片标题
			for (int i = 0; i < photoUrls.length; i++) {
				// Adding "" turns the pic value into a String, which gives the text "null" when
				// the value is null.
				photoUrls[i] = result.getPicurl().get(i).getPic() + "";
				photoTitles[i] = result.getPicurl().get(i).getTitle();
			}
			TextView countView = (TextView) findViewById(R.id.tv_countOfPic_photoWall);
			countView.setText(picUrls.size() + "");

			// Example: 7 pictures give haveRow 2 and noFullRowSize 1, so the else branch builds
			// rows 0 and 1 with three pictures each and row 2 with the picture at index 6; 6
			// pictures give two full rows through the first branch, and 0 pictures add nothing.
			int haveRow = picUrls.size() / 3;

			int noFullRowSize = picUrls.size() % 3;

			if (noFullRowSize == 0) {//每3个图片 放一行PhotoRowView
				for (int i = 0; i < haveRow; i++) {
					List<PicUrl_photoWall> picList = new ArrayList<PicUrl_photoWall>();

					if (i < haveRow - 1) {
						for (int j = 0; j < 3; j++) {
							// Row i takes the pictures at indexes i*3 to i*3+2, and its row index
							// i is passed on to PhotoRowView.
							picList.add(picUrls.get(i * 3 + j));
						}
						PhotoRowView picRowView = new PhotoRowView(this
								.getParent(), picList, metrics.widthPixels / 3,
								i);
						picContainer.addView(picRowView);
					} else {
						for (int j = 0; j < 3; j++) {
							picList.add(picUrls.get(i * 3 + j));
						}
						PhotoRowView picRowView = new PhotoRowView(this
								.getParent(), picList, metrics.widthPixels / 3,
								i);
						picContainer.addView(picRowView);
					}

					// The divider is a white TextView as wide as the screen and 2 pixels high,
					// added after every row including the last.
					TextView lineTextView = new TextView(context);
					android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
							metrics.widthPixels, 2);

					lineTextView.setLayoutParams(lp);
					lineTextView.setBackgroundColor(context.getResources()
							.getColor(R.color.white));
					picContainer.addView(lineTextView);
				}
			} else {
				// Using <= adds one extra pass for the partial row after the haveRow full ones.
				for (int i = 0; i <= haveRow; i++) {
					List<PicUrl_photoWall> picList = new ArrayList<PicUrl_photoWall>();

					if (i < haveRow) {
						for (int j = 0; j < 3; j++) {
							picList.add(picUrls.get(i * 3 + j));
						}
						PhotoRowView picRowView = new PhotoRowView(this
								.getParent(), picList, metrics.widthPixels / 3,
								i);
						picContainer.addView(picRowView);
					} else {
						// The last row holds only the 1 or 2 leftover pictures.
						for (int j = 0; j < noFullRowSize; j++) {
							picList.add(picUrls.get(i * 3 + j));
						}
						PhotoRowView picRowView = new PhotoRowView(this
								.getParent(), picList, metrics.widthPixels / 3,
								i);
						picContainer.addView(picRowView);
					}

					TextView lineTextView = new TextView(context);

					android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
							metrics.widthPixels, 2);

					lineTextView.setLayoutParams(lp);
					lineTextView.setBackgroundColor(context.getResources()
							.getColor(R.color.white));
					picContainer.addView(lineTextView);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Starting Act_about through GroupAct_about's LocalActivityManager and showing its decor
		// view swaps the tab content in place.
		Intent launchIntent = new Intent(context, Act_about.class);
		Window window = GroupAct_about.currentGroup
				.getLocalActivityManager().startActivity("Act_about",
						launchIntent);

		View view = window.getDecorView();
		GroupAct_about.currentGroup.setContentView(view);
	}

	@Override
	protected void onResume() {
		applyLanguage(Act_tab.language);
		super.onResume();
	}
}
