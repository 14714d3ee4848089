/*
 * Click handler for the navigation tab on the transport screen. It marks that tab as selected by
 * recoloring both tab labels and their underline views. It then hides the route list and shows the
 * map and the start-navigation button.
 */
package com.belnofen.oasis;

import android.view.View;
import android.widget.TextView;

class NavigationTabListener implements android.view.View.OnClickListener {
	final Act_transport activity;

	NavigationTabListener(Act_transport context) {
		this.activity = context;
	}

	@Override
	public void onClick(View v) {
		// 改变文字颜色
		((TextView) activity.findViewById(R.id.tv_navigation_transportation))
				.setTextColor(activity.getResources().getColor(R.color.tv_transport_select));
		((TextView) activity.findViewById(R.id.tv_publicBuses_transportation))
				.setTextColor(activity.getResources().getColor(R.color.tv_transport_default));
		// 改变下方提示线颜色
		((TextView) activity.findViewById(R.id.tv_publicBusesLine_transportation))
				.setBackgroundColor(activity.getResources().getColor(R.color.line_transport_default));
		((TextView) activity.findViewById(R.id.tv_navigationLine_transportation))
				.setBackgroundColor(activity.getResources().getColor(R.color.line_transport_select));

		// 改变标签内的显示内容
		activity.transportList.setVisibility(View.GONE);
		// TransportTabListener sets each of these views to the opposite state, so a change to one
		// listener needs a matching change in the other.
		activity.mapView.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.iv_startNavigation_transport).setVisibility(View.VISIBLE);

	}
}
