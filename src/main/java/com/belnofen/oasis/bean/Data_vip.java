/*
 * Holds seven strings for one record, ID, ResCode, ResID, Phone, CardNO, OrgID and CstID, with
 * plain getters and setters.
 */
package com.belnofen.oasis.bean;

public class Data_vip {
	private String ID;	
	private String ResCode;
	private String ResID;
	/**
	 * Phone and CardNO are kept as text, so a value such as "0123" keeps its leading zero, which a
	 * numeric type would drop.
	 */
	private String Phone;
	private String CardNO;
	private String OrgID;
	private String CstID;
	public String getID() {
		return ID;
	}
	public String getResCode() {
		return ResCode;
	}
	public String getResID() {
		return ResID;
	}
	public String getPhone() {
		return Phone;
	}
	public String getCardNO() {
		return CardNO;
	}
	public String getOrgID() {
		return OrgID;
	}
	public String getCstID() {
		return CstID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setResCode(String resCode) {
		ResCode = resCode;
	}
	public void setResID(String resID) {
		ResID = resID;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setCardNO(String cardNO) {
		CardNO = cardNO;
	}
	public void setOrgID(String orgID) {
		OrgID = orgID;
	}
	public void setCstID(String cstID) {
		CstID = cstID;
	}
	
}
