/*
 * Click handler for the public buses tab on the transport screen. It colors that tab's label and
 * underline as selected and the navigation tab's as default. It then shows the route list and
 * hides the map and the start-navigation button.
 */
package com.belnofen.oasis;

import android.view.View;
import android.widget.TextView;

class TransportTabListener implements android.view.View.OnClickListener {
	final Act_transport activity;

	TransportTabListener(Act_transport context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// 改变文字颜色
		((TextView) activity.findViewById(R.id.tv_navigation_transportation))
				.setTextColor(activity.getResources().getColor(R.color.tv_transport_default));
		((TextView) activity.findViewById(R.id.tv_publicBuses_transportation))
				.setTextColor(activity.getResources().getColor(R.color.tv_transport_select));
		// 改变下方提示线颜色
		((TextView) activity.findViewById(R.id.tv_publicBusesLine_transportation))
				.setBackgroundColor(activity.getResources().getColor(R.color.line_transport_select));
		((TextView) activity.findViewById(R.id.tv_navigationLine_transportation))
				.setBackgroundColor(activity.getResources().getColor(R.color.line_transport_default));

		// 改变标签内的显示内容
		activity.transportList.setVisibility(View.VISIBLE);
		// GONE removes the map from layout, so the list can take its space; NavigationTabListener
		// restores the map.
		activity.mapView.setVisibility(View.GONE);
		activity.findViewById(R.id.iv_startNavigation_transport).setVisibility(View.GONE);

	}
}
