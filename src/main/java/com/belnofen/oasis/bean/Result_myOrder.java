package com.belnofen.oasis.bean;

public class Result_myOrder
{
	private java.util.List<Data_myOrder> Data;
	private String Error_msg;
	private String Result;
	/**
	 * @return the data
	 */
	public java.util.List<Data_myOrder> getData()
	{
		return Data;
	}
	/**
	 * @return the error_msg
	 */
	public String getError_msg()
	{
		return Error_msg;
	}
	/**
	 * @return the result
	 */
	public String getResult()
	{
		return Result;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(java.util.List<Data_myOrder> data)
	{
		Data = data;
	}
	/**
	 * @param error_msg the error_msg to set
	 */
	public void setError_msg(String error_msg)
	{
		Error_msg = error_msg;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(String result)
	{
		Result = result;
	}
    
    
}
