/*
 * Builds one facility category: a title row, then an inflated row for each item with its picture
 * and a name chosen by the app language. Clicking a row opens its item. Pictures come from an
 * async loader that may answer later through a callback.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.BaseActivity;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.ClubListItem;
import com.belnofen.oasis.bean.ClubListType;
import com.belnofen.oasis.util.AsyncImageLoader;

import java.util.List;

/**
 * 一个设施类别：类别标题，下面每个设施一行（图片 + 按语言的名称），点击进入设施详情
 */
public class ClubListView extends LinearLayout {
	Context context;
	String tag;

	public ClubListView(Context context, ClubListType type, List<ClubListItem> items, String tag) {
		super(context);
		this.context = context;
		this.tag = tag;
		setOrientation(VERTICAL);
		TextView title = new TextView(context);
		title.setText(type.getTitle());
		title.setTextColor(context.getResources().getColor(R.color.title_background));
		// These are raw pixels, not dp, so the padding looks smaller on dense screens.
		title.setPadding(16, 16, 16, 8);
		addView(title);
		AsyncImageLoader imageLoader = new AsyncImageLoader(context);
		for (int i = 0; i < items.size(); i++) {
			ClubListItem item = items.get(i);
			// Inflating with this as the parent but without attaching keeps the row's XML layout
			// params; addView then adds the row below the others.
			LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_item_clublist, this, false);
			ImageView imageView = (ImageView) row.findViewById(R.id.iv_pic_clubListItem);
			Drawable drawable = imageLoader.loadDrawable(item.getPic(), BaseActivity.imageKey(item.getPic()),
					new ImageViewLoadCallback(this, imageView));
			// A null drawable means the picture is not available yet, so the default icon shows
			// meanwhile.
			if (drawable == null) {
				imageView.setImageResource(R.drawable.icon_alldefault);
			} else {
				imageView.setImageDrawable(drawable);
			}
			TextView name = (TextView) row.findViewById(R.id.tv_name_clubListItem);
			// "CN" uses Fname_SI and "EN" uses Fname_EN. Any other value, including "TW", uses the
			// plain name, and a null language throws.
			if (Act_tab.language.equals("CN")) {
				name.setText(item.getFname_SI());
			} else if (Act_tab.language.equals("EN")) {
				name.setText(item.getFname_EN());
			} else {
				name.setText(item.getName());
			}
			row.setOnClickListener(new ClubItemClickListener(this, item));
			addView(row);
		}
	}
}
