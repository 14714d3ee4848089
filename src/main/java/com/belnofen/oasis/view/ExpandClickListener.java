/*
 * Toggles one order's detail section between shown and gone on each click, and switches the arrow
 * icon to match: up when collapsed, down when expanded.
 */
package com.belnofen.oasis.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnofen.oasis.R;

class ExpandClickListener implements View.OnClickListener {

	final LinearLayout detailLayout;
	final ImageView arrowView;
	final OrderListView orderListView;

	ExpandClickListener(OrderListView orderListView,
			LinearLayout detailLayout, ImageView arrowView) {
		this.orderListView = orderListView;
		this.detailLayout = detailLayout;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View view) {
		// Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the click
		// expands it.
		if (detailLayout.getVisibility() == View.VISIBLE) {
			detailLayout.setVisibility(View.GONE);
			arrowView.setImageResource(R.drawable.icon_up_myrecord);
		} else {
			detailLayout.setVisibility(View.VISIBLE);
			arrowView.setImageResource(R.drawable.icon_down_myrecord);
		}
	}
}
