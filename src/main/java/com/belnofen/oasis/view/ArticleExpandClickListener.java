package com.belnofen.oasis.view;

import android.view.View;

/**
 * Toggles one article's content: shown becomes hidden, hidden becomes shown.
 */
class ArticleExpandClickListener implements View.OnClickListener {

	final View contentView;

	ArticleExpandClickListener(View contentView) {
		this.contentView = contentView;
	}

	@Override
	public void onClick(View view) {
		if (contentView.getVisibility() == View.VISIBLE) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);
		}
	}
}
