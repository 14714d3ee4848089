/*
 * Holds one order header as nine strings plus a list of OrderInfoDetail_myOrder entries, with
 * plain accessors and no logic. Its fields match Data_myRecord's, but its list element type
 * differs.
 */
package com.belnofen.oasis.bean;

import java.util.List;

public class Data_myOrder {
	private String ID;
	private String CstName;
	private String CstCode;
	private String Tel;
	private String PreordainTime;
	private String VIPCardNO;
	private String BillNo;
	/**
	 * BillStatus and PreMode are free text; no set of allowed values is enforced here.
	 */
	private String BillStatus;
	private String PreMode;
	/**
	 * Stays null until setOrderInfoDetail runs, and the getter hands back this same reference.
	 */
	private List<OrderInfoDetail_myOrder> OrderInfoDetail;
	public String getID() {
		return ID;
	}
	public String getCstName() {
		return CstName;
	}
	public String getCstCode() {
		return CstCode;
	}
	public String getTel() {
		return Tel;
	}
	public String getPreordainTime() {
		return PreordainTime;
	}
	public String getVIPCardNO() {
		return VIPCardNO;
	}
	public String getBillNo() {
		return BillNo;
	}
	public String getBillStatus() {
		return BillStatus;
	}
	public String getPreMode() {
		return PreMode;
	}
	public List<OrderInfoDetail_myOrder> getOrderInfoDetail() {
		return OrderInfoDetail;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setCstName(String cstName) {
		CstName = cstName;
	}
	public void setCstCode(String cstCode) {
		CstCode = cstCode;
	}
	public void setTel(String tel) {
		Tel = tel;
	}
	public void setPreordainTime(String preordainTime) {
		PreordainTime = preordainTime;
	}
	public void setVIPCardNO(String vIPCardNO) {
		VIPCardNO = vIPCardNO;
	}
	public void setBillNo(String billNo) {
		BillNo = billNo;
	}
	public void setBillStatus(String billStatus) {
		BillStatus = billStatus;
	}
	public void setPreMode(String preMode) {
		PreMode = preMode;
	}
	/**
	 * Keeps the caller's list as it is, so appending to that list afterwards also changes this
	 * order's details.
	 */
	public void setOrderInfoDetail(List<OrderInfoDetail_myOrder> orderInfoDetail) {
		OrderInfoDetail = orderInfoDetail;
	}
	
	
}
