/*
 * Holds fifteen String fields, each with a getter and setter and no logic, so every value reaches
 * callers exactly as it was set, including the use-time and unit fields.
 */
package com.belnofen.oasis.bean;

public class ClubListItem {
	private String Type;
	private String OrgID;
	private String Id;
	private String Pic;
	private String Name;
	private String FCode;
	private String FTID;
	/**
	 * Fname_SI and Fname_EN are separate fields; setting one leaves the other untouched, so each
	 * needs its own setter call.
	 */
	private String Fname_SI;
	private String Fname_EN;
	private String BillingMode;
	private String Summary;
	/**
	 * MinUseTime, MaxUseTime and MinUnit are Strings, so numeric checks need parsing first:
	 * compared as text, "30" sorts after "120", even though 30 is less than 120.
	 */
	private String MinUseTime;
	private String MaxUseTime;
	private String MinUnit;
	/**
	 * BeforeDay is also kept as text; nothing here checks that it is a number or that it is
	 * non-negative.
	 */
	private String BeforeDay;
	
	public String getType() {
		return Type;
	}
	public String getOrgID() {
		return OrgID;
	}
	public String getId() {
		return Id;
	}
	public String getPic() {
		return Pic;
	}
	public String getName() {
		return Name;
	}
	public String getFCode() {
		return FCode;
	}
	public String getFTID() {
		return FTID;
	}
	public String getFname_SI() {
		return Fname_SI;
	}
	public String getFname_EN() {
		return Fname_EN;
	}
	public String getBillingMode() {
		return BillingMode;
	}
	public String getSummary() {
		return Summary;
	}
	public String getMinUseTime() {
		return MinUseTime;
	}
	public String getMaxUseTime() {
		return MaxUseTime;
	}
	public String getMinUnit() {
		return MinUnit;
	}
	public String getBeforeDay() {
		return BeforeDay;
	}
	public void setType(String type) {
		Type = type;
	}
	public void setOrgID(String orgID) {
		OrgID = orgID;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setPic(String pic) {
		Pic = pic;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setFCode(String fCode) {
		FCode = fCode;
	}
	public void setFTID(String fTID) {
		FTID = fTID;
	}
	public void setFname_SI(String fname_SI) {
		Fname_SI = fname_SI;
	}
	public void setFname_EN(String fname_EN) {
		Fname_EN = fname_EN;
	}
	public void setBillingMode(String billingMode) {
		BillingMode = billingMode;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public void setMinUseTime(String minUseTime) {
		MinUseTime = minUseTime;
	}
	public void setMaxUseTime(String maxUseTime) {
		MaxUseTime = maxUseTime;
	}
	public void setMinUnit(String minUnit) {
		MinUnit = minUnit;
	}
	public void setBeforeDay(String beforeDay) {
		BeforeDay = beforeDay;
	}
	
}
