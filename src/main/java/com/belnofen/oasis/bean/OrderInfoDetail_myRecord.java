package com.belnofen.oasis.bean;

public class OrderInfoDetail_myRecord
{
	private String EndTime;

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
