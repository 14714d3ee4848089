package com.belnofen.oasis.bean;

import java.util.List;

public class Result_traffic {
	private List<Traffic_transport> traffic;

	/**
	 * @return the traffic
	 */
	public List<Traffic_transport> getTraffic() {
		return traffic;
	}

	/**
	 * @param traffic
	 *            the traffic to set
	 */
	public void setTraffic(List<Traffic_transport> traffic) {
		this.traffic = traffic;
	}

}
