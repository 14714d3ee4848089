/*
 * Applies the selection rules for a tapped time slot so that the chosen slots stay one unbroken
 * run no longer than the adapter's maxHours. Tapping a chosen slot clears it only when it sits at
 * either end of the run. Tapping a free slot is refused with a toast when the limit is reached, or
 * when the slot does not touch the run's start or end time. After an accepted selection, the
 * adapter's startTime and endTime are set from the first and last selected slots, and the row icon
 * is switched through the captured holder.
 */
package com.belnofen.oasis.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.BookedItem;

import java.util.ArrayList;
import java.util.List;

class TimeSelectionClickListener implements View.OnClickListener {
	final TimeSelectionAdapter owner;
	final int position;
	final TimeSelectionViewHolder holder;
	final BookedItem item;

	TimeSelectionClickListener(TimeSelectionAdapter owner, int position,
			TimeSelectionViewHolder holder, BookedItem item) {
		this.owner = owner;
		this.position = position;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (owner.selected[position]) {
			// 如果本项已经被选择
			List<Integer> selectedTemp = new ArrayList<Integer>();
			for (int i = 0; i < owner.selected.length; i++) {
				if (owner.selected[i]) {
					selectedTemp.add(i);
				}
			}
			selectedTemp = owner.sortAscending(selectedTemp);
			// Only the lowest or highest selected index may be cleared, which keeps the run
			// contiguous. For selected indices [2, 3, 4], tapping 3 does nothing.
			if (selectedTemp.indexOf(position) == 0
					|| selectedTemp.indexOf(position) == selectedTemp.size() - 1) {
				// 如果本项属于最左或者最右的连续选中项，则允许取消
				owner.selected[position] = false;
				holder.selectView
						.setImageResource(R.drawable.timeselection_noselect);
			}
		} else {
			int selectedSum = 0;

			for (int i = 0; i < owner.selected.length; i++) {
				if (owner.selected[i]) {
					selectedSum += 1;
				}
			}
			Log.e("count", selectedSum + "'");
			// The count is taken before this slot is added, so with maxHours 3 and three slots
			// chosen, the check 3 > 2 refuses a fourth.
			if (selectedSum > owner.maxHours - 1) {
				// 如果选择的预订时间段已超过最大的预订时长
				if (Act_tab.language.equals("CN")) {
					Toast.makeText(owner.context, "最多选择" + owner.maxHours + "个小时",
							Toast.LENGTH_SHORT).show();
				} else if (Act_tab.language.equals("TW")) {
					Toast.makeText(owner.context, "最多選擇" + owner.maxHours + "個小時",
							Toast.LENGTH_SHORT).show();
				} else if (Act_tab.language.equals("EN")) {
					Toast.makeText(owner.context,
							"Select up to " + owner.maxHours + " hours",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				boolean isEmpty = true;

				for (int i = 0; i < owner.selected.length; i++) {
					if (owner.selected[i]) {
						isEmpty = false;
					}
				}

				if (isEmpty) {
					// 如果允许选择，且没有项已经被选
					owner.startTime = item.getTime().split("-")[0];
					owner.endTime = item.getTime().split("-")[1];
					Log.e("starttime", owner.startTime);
					Log.e("endtime", owner.endTime);

					owner.selected[position] = true;
					holder.selectView
							.setImageResource(R.drawable.timeselection_select);

				} else {
					// 如果允许选择，且已经有项被选

					List<Integer> selectedTemp = new ArrayList<Integer>();

					for (int i = 0; i < owner.selected.length; i++) {
						if (owner.selected[i]) {
							selectedTemp.add(i);
						}
					}

					selectedTemp = owner.sortAscending(selectedTemp);

					owner.startTime = owner.items.get(selectedTemp.get(0))
							.getTime().split("-")[0];
					owner.endTime = owner.items
							.get(selectedTemp.get(selectedTemp.size() - 1))
							.getTime().split("-")[1];

					// The slot is accepted when its text contains the run's start or end time as a
					// substring. With a run of 10:00-12:00, the slot 12:00-13:00 matches 12:00 and
					// is added, while 14:00-15:00 matches neither.
					if (item.getTime().contains(owner.startTime)
							|| item.getTime().contains(owner.endTime)) {
						// 如果允许选择，且本项的起止时间与starttime/endtime有相同
						owner.selected[position] = true;
						holder.selectView
								.setImageResource(R.drawable.timeselection_select);

						List<Integer> selectedTemp2 = new ArrayList<Integer>();

						for (int i = 0; i < owner.selected.length; i++) {
							if (owner.selected[i]) {
								selectedTemp2.add(i);
							}
						}

						selectedTemp2 = owner.sortAscending(selectedTemp2);

						owner.startTime = owner.items
								.get(selectedTemp2.get(0)).getTime()
								.split("-")[0];
						owner.endTime = owner.items
								.get(selectedTemp2.get(selectedTemp2.size() - 1))
								.getTime().split("-")[1];

					} else {
						if (Act_tab.language.equals("CN")) {
							Toast.makeText(owner.context, "请选择连续的时间段",
									Toast.LENGTH_SHORT).show();
						} else if (Act_tab.language.equals("TW")) {
							Toast.makeText(owner.context, "請選擇連續的時間段",
									Toast.LENGTH_SHORT).show();
						} else if (Act_tab.language.equals("EN")) {
							Toast.makeText(owner.context,
									"Please select a continuous period of time",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}

	}
}
