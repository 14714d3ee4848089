/*
 * Has the same five String fields and accessors as FacilityDetail_bookTime but is a separate type,
 * so a list of one cannot be assigned to a list of the other.
 */
package com.belnofen.oasis.bean;

public class FacilityDetail_clubListItem {
	/**
	 * StartTime and EndTime are unchecked text; nothing here ensures that the end comes after the
	 * start.
	 */
	private String StartTime;
	private String EndTime;
	private String ExistID;
	private String Price;
	private String MeasureUnit;
	public String getStartTime() {
		return StartTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public String getExistID() {
		return ExistID;
	}
	public String getPrice() {
		return Price;
	}
	public String getMeasureUnit() {
		return MeasureUnit;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public void setExistID(String existID) {
		ExistID = existID;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setMeasureUnit(String measureUnit) {
		MeasureUnit = measureUnit;
	}
	
}
