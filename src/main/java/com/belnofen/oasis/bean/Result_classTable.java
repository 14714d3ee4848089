package com.belnofen.oasis.bean;

import java.util.List;

public class Result_classTable {
	private List<Bustime_classTable> bustime;

	/**
	 * @return the bustime
	 */
	public List<Bustime_classTable> getBustime() {
		return bustime;
	}

	/**
	 * @param bustime
	 *            the bustime to set
	 */
	public void setBustime(List<Bustime_classTable> bustime) {
		this.bustime = bustime;
	}

}
