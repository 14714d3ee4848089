/*
 * Declares ten private String fields and no methods, so a new instance holds ten nulls.
 */
package com.belnofen.oasis.bean;

public class Data_clubListItem {
	private String FCode;
	private String FName;
	private String ID;
	private String FTID;
	private String OrgID;
	private String BillingMode;
	private String BeforeDay;
	private String MaxUseTime;
	private String MinUseTime;
	private String MinUnit;
}
