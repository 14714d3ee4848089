package com.belnofen.oasis.bean;

public class Traffic_transport {

	private String EndStantion;
	private String EndTime;
	private String Id;
	private String Line;
	private String StartStantion;
	private String StartTime;
	private String Url;

	/**
	 * @return the endStantion
	 */
	public String getEndStantion() {
		return EndStantion;
	}

	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return EndTime;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return Id;
	}

	/**
	 * @return the line
	 */
	public String getLine() {
		return Line;
	}

	/**
	 * @return the startStantion
	 */
	public String getStartStantion() {
		return StartStantion;
	}

	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return StartTime;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return Url;
	}

	/**
	 * @param endStantion
	 *            the endStantion to set
	 */
	public void setEndStantion(String endStantion) {
		EndStantion = endStantion;
	}

	/**
	 * @param endTime
	 *            the endTime to set
	 */
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		Id = id;
	}

	/**
	 * @param line
	 *            the line to set
	 */
	public void setLine(String line) {
		Line = line;
	}

	/**
	 * @param startStantion
	 *            the startStantion to set
	 */
	public void setStartStantion(String startStantion) {
		StartStantion = startStantion;
	}

	/**
	 * @param startTime
	 *            the startTime to set
	 */
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		Url = url;
	}

}
