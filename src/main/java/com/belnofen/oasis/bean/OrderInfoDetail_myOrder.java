package com.belnofen.oasis.bean;

public class OrderInfoDetail_myOrder
{

	private String EndTime;
	private String FName;
	private String FName_EN;
	private String FName_SI;
	private String PValue;
	private String Price;
	private String StartTime;
	private String UserNum;
	/**
	 * @return the endTime
	 */
	public String getEndTime()
	{
		return EndTime;
	}
	/**
	 * @return the fName
	 */
	public String getFName()
	{
		return FName;
	}
	/**
	 * @return the fName_EN
	 */
	public String getFName_EN()
	{
		return FName_EN;
	}
	/**
	 * @return the fName_SI
	 */
	public String getFName_SI()
	{
		return FName_SI;
	}
	/**
	 * @return the pValue
	 */
	public String getPValue()
	{
		return PValue;
	}
	/**
	 * @return the price
	 */
	public String getPrice()
	{
		return Price;
	}
	/**
	 * @return the startTime
	 */
	public String getStartTime()
	{
		return StartTime;
	}
	/**
	 * @return the userNum
	 */
	public String getUserNum()
	{
		return UserNum;
	}
	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime)
	{
		EndTime = endTime;
	}
	/**
	 * @param fName the fName to set
	 */
	public void setFName(String fName)
	{
		FName = fName;
	}
	/**
	 * @param fName_EN the fName_EN to set
	 */
	public void setFName_EN(String fName_EN)
	{
		FName_EN = fName_EN;
	}
	/**
	 * @param fName_SI the fName_SI to set
	 */
	public void setFName_SI(String fName_SI)
	{
		FName_SI = fName_SI;
	}
	/**
	 * @param pValue the pValue to set
	 */
	public void setPValue(String pValue)
	{
		PValue = pValue;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price)
	{
		Price = price;
	}
	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime)
	{
		StartTime = startTime;
	}
	/**
	 * @param userNum the userNum to set
	 */
	public void setUserNum(String userNum)
	{
		UserNum = userNum;
	}
	
	
}
