/*
 * Describes one bookable item as eleven strings plus a list of FacilityDetail_bookTime entries,
 * each entry carrying its own start, end, price and unit strings.
 */
package com.belnofen.oasis.bean;

import java.util.List;

public class Data_bookTime {
	private String FCode;
	private String FName;
	private String ID;
	private String FTID;
	private String OrgID;
	private String BillingMode;
	/**
	 * BeforeDay, MaxUseTime, MinUseTime and MinUnit are Strings, so arithmetic on them needs
	 * parsing first, and a null or non-numeric value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private String BeforeDay;
	private String MaxUseTime;
	private String MinUseTime;
	private String MinUnit;
	private String FLocation;
	/**
	 * Stays null until setFacilityDetail is called; nothing in this class creates an empty list.
	 */
	private List<FacilityDetail_bookTime> FacilityDetail;
	public String getFCode() {
		return FCode;
	}
	public String getFName() {
		return FName;
	}
	public String getID() {
		return ID;
	}
	public String getFTID() {
		return FTID;
	}
	public String getOrgID() {
		return OrgID;
	}
	public String getBillingMode() {
		return BillingMode;
	}
	public String getBeforeDay() {
		return BeforeDay;
	}
	public String getMaxUseTime() {
		return MaxUseTime;
	}
	public String getMinUseTime() {
		return MinUseTime;
	}
	public String getMinUnit() {
		return MinUnit;
	}
	public String getFLocation() {
		return FLocation;
	}
	/**
	 * Returns the stored list reference, so callers share it and can modify it.
	 */
	public List<FacilityDetail_bookTime> getFacilityDetail() {
		return FacilityDetail;
	}
	public void setFCode(String fCode) {
		FCode = fCode;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setFTID(String fTID) {
		FTID = fTID;
	}
	public void setOrgID(String orgID) {
		OrgID = orgID;
	}
	public void setBillingMode(String billingMode) {
		BillingMode = billingMode;
	}
	public void setBeforeDay(String beforeDay) {
		BeforeDay = beforeDay;
	}
	public void setMaxUseTime(String maxUseTime) {
		MaxUseTime = maxUseTime;
	}
	public void setMinUseTime(String minUseTime) {
		MinUseTime = minUseTime;
	}
	public void setMinUnit(String minUnit) {
		MinUnit = minUnit;
	}
	public void setFLocation(String fLocation) {
		FLocation = fLocation;
	}
	/**
	 * Stores the reference it receives without copying it.
	 */
	public void setFacilityDetail(List<FacilityDetail_bookTime> facilityDetail) {
		FacilityDetail = facilityDetail;
	}
	
	
}
