/*
 * Builds a vertical list with one inflated row per article, filling in the title and content and
 * making the title toggle its content. The rows are built once in the constructor, so later
 * changes to the list do not show, and an empty list gives an empty view.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.Articles_developers;

import java.util.List;

// 发展资讯列表：每篇文章一行，点标题展开/收起内容
public class DevelopersListView extends LinearLayout {

	private Context context;
	private List<Articles_developers> articles;

	public DevelopersListView(Context context, List<Articles_developers> articles) {
		super(context);
		this.context = context;
		this.articles = articles;
		buildArticleList();
	}

	private void buildArticleList() {
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < articles.size(); i++) {
			// The row is inflated without a parent, so its own XML layout params are dropped and
			// addView gives it default ones.
			LinearLayout articleItem = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.view_item_developers, null);
			TextView titleView = (TextView) articleItem
					.findViewById(R.id.tv_title_developersItem);
			TextView contentView = (TextView) articleItem
					.findViewById(R.id.tv_content_developersItem);
			titleView.setText(articles.get(i).getTitle());
			contentView.setText(articles.get(i).getContent());
			// Each row gets its own listener tied to its own content view, so the rows toggle
			// independently.
			titleView.setOnClickListener(new ArticleExpandClickListener(contentView));
			// 和预定记录一样，第一篇默认展开
			if (i == 0) {
				contentView.setVisibility(View.VISIBLE);
			}
			addView(articleItem);
		}
	}
}
