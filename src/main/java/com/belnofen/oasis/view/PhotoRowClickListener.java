/*
 * On a click, sets GroupAct_about.resumeSkipped and starts the gallery activity with the picture's
 * position on the whole wall as the "image_index" extra.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belnofen.oasis.Act_photoGalleryDetails;
import com.belnofen.oasis.GroupAct_about;

/**
 * Opens the gallery at one picture of the photo wall.
 */
class PhotoRowClickListener implements View.OnClickListener {
	final Context parentGroup;
	final int index;

	PhotoRowClickListener(Context parentGroup, int index) {
		this.parentGroup = parentGroup;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// 返回时保留图照墙（同 MapDetailsOpenListener）
		GroupAct_about.resumeSkipped = true;
		Intent intent = new Intent(parentGroup, Act_photoGalleryDetails.class);
		// A 0-based index: the test taps row 1, column 1, expects pager page 4 and shows 5/7.
		intent.putExtra("image_index", index);
		parentGroup.startActivity(intent);
	}
}
