/*
 * Describes one schedule entry as seven strings plus a list of Bustimeson_classTable rows, each
 * row carrying its own Id, Pid and Station.
 */
package com.belnofen.oasis.bean;

import java.util.List;

public class Bustime_classTable {
	private String Id;
	private String Name;
	private String StartTime;
	private String EndStation;
	private String StartStation;
	private String Note;
	private String Type;
	/**
	 * Stays null until setBustimeson is called, so callers that iterate it must check for null
	 * first.
	 */
	private List<Bustimeson_classTable> bustimeson;
	public String getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public String getStartTime() {
		return StartTime;
	}
	public String getEndStation() {
		return EndStation;
	}
	public String getStartStation() {
		return StartStation;
	}
	public String getNote() {
		return Note;
	}
	public String getType() {
		return Type;
	}
	/**
	 * Returns the stored list itself, not a copy, so any change made through it also shows up in
	 * this object.
	 */
	public List<Bustimeson_classTable> getBustimeson() {
		return bustimeson;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public void setEndStation(String endStation) {
		EndStation = endStation;
	}
	public void setStartStation(String startStation) {
		StartStation = startStation;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setType(String type) {
		Type = type;
	}
	/**
	 * Keeps the caller's list reference, so later edits to that list are visible here.
	 */
	public void setBustimeson(List<Bustimeson_classTable> bustimeson) {
		this.bustimeson = bustimeson;
	}
	
	
	
	
	
}
