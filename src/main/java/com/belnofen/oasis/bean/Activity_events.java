/*
 * Holds five String values for one entry, each with a plain getter and setter. MyCalendarInfo
 * keeps one of these as its events field.
 */
package com.belnofen.oasis.bean;

public class Activity_events {
	private String Id;
	private String Place;
	/**
	 * StartTime stays a raw String; nothing here parses it or checks its format.
	 */
	private String StartTime;
	private String Summary;
	private String Title;
	
	public String getId() {
		return Id;
	}
	public String getPlace() {
		return Place;
	}
	public String getStartTime() {
		return StartTime;
	}
	public String getSummary() {
		return Summary;
	}
	public String getTitle() {
		return Title;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setPlace(String place) {
		Place = place;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
