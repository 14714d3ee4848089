/*
 * Builds one horizontal row of square, centre-cropped thumbnails, one per entry in pics, each
 * loaded by Universal Image Loader and wired to a PhotoRowClickListener.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.PicUrl_photoWall;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 图照墙的一行：up to three square thumbnails, cellWidth px each. Tapping one opens the
 * full-screen gallery at that picture (index rowIndex * 3 + column).
 */
public class PhotoRowView extends LinearLayout {

	public PhotoRowView(Context parentGroup, List<PicUrl_photoWall> pics, int cellWidth, int rowIndex) {
		super(parentGroup);
		setOrientation(HORIZONTAL);
		for (int column = 0; column < pics.size(); column++) {
			ImageView thumb = new ImageView(parentGroup);
			// Every thumbnail gets the same id, so a lookup by that id finds only the first one in
			// a row.
			thumb.setId(R.id.iv_thumb_photoWall);
			thumb.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellWidth));
			thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// With three columns per row, row 1 column 1 gives 4, the gallery's fifth page.
			thumb.setOnClickListener(new PhotoRowClickListener(parentGroup, rowIndex * 3 + column));
			ImageLoader.getInstance().displayImage(pics.get(column).getPic(), thumb);
			addView(thumb);
		}
	}
}
