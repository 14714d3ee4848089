package com.belnofen.oasis.view;

/**
 * 滚轮当前项改变的监听
 */
public interface WheelChangedListener {
	/**
	 * Called on each change of the wheel's current item.
	 * @param wheel the wheel whose item changed
	 * @param oldValue the index it had
	 * @param newValue the index it has now
	 */
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
