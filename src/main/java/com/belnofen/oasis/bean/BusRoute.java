/*
 * Holds three route strings that the only constructor sets together, so no instance can be created
 * without supplying all three arguments.
 */
package com.belnofen.oasis.bean;

public class BusRoute {
	private String busName;
	private String startStation;
	private String terminal;
	
	/**
	 * The arguments are stored as given; passing null makes the matching getter return null.
	 */
	public BusRoute(String busName,String startStation,String terminal){
		this.busName=busName;
		this.startStation=startStation;
		this.terminal=terminal;
	}

	public String getBusName() {
		return busName;
	}

	public String getStartStation() {
		return startStation;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setBusName(String busName) {
		this.busName = busName;
	}

	public void setStartStation(String startStation) {
		this.startStation = startStation;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}
	
	
	
}
