/*
 * Holds three strings, Id, Pid and Station, for one row of a Bustime_classTable's bustimeson list,
 * with plain accessors.
 */
package com.belnofen.oasis.bean;

public class Bustimeson_classTable {
	private String Id;
	private String Pid;
	private String Station;
	public String getId() {
		return Id;
	}
	public String getPid() {
		return Pid;
	}
	public String getStation() {
		return Station;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setPid(String pid) {
		Pid = pid;
	}
	public void setStation(String station) {
		Station = station;
	}
}
