/*
 * Holds four strings, ID, FTCode, FTName and MinSpanTime, with plain accessors.
 */
package com.belnofen.oasis.bean;

public class Data_clubListType {
	private String ID;
	private String FTCode;
	private String FTName;
	/**
	 * MinSpanTime is text, so any duration must be parsed before use, and nothing here rejects
	 * empty or non-numeric values.
	 */
	private String MinSpanTime;
	public String getID() {
		return ID;
	}
	public String getFTCode() {
		return FTCode;
	}
	public String getFTName() {
		return FTName;
	}
	public String getMinSpanTime() {
		return MinSpanTime;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setFTCode(String fTCode) {
		FTCode = fTCode;
	}
	public void setFTName(String fTName) {
		FTName = fTName;
	}
	public void setMinSpanTime(String minSpanTime) {
		MinSpanTime = minSpanTime;
	}
	
}
