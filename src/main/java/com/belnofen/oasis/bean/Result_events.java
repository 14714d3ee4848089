package com.belnofen.oasis.bean;

import java.util.List;

public class Result_events {
	private List<Activity_events> activity;

	/**
	 * @return the activity
	 */
	public List<Activity_events> getActivity() {
		return activity;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(List<Activity_events> activity) {
		this.activity = activity;
	}

}
