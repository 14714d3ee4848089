/*
 * Holds five strings, Id, Title, Summary, DateTime and Introduction, each with a plain getter and
 * setter.
 */
package com.belnofen.oasis.bean;

public class Notice_noticeInformation {

	private String Id;
	private String Title;
	private String Summary;
	/**
	 * DateTime is stored as text, so sorting by it as a String matches time order only if every
	 * value uses one fixed-width format.
	 */
	private String DateTime;
	private String Introduction;
	public String getId() {
		return Id;
	}
	public String getTitle() {
		return Title;
	}
	public String getSummary() {
		return Summary;
	}
	public String getDateTime() {
		return DateTime;
	}
	public String getIntroduction() {
		return Introduction;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}
	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}
	
}
