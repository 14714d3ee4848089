package com.belnofen.oasis.bean;

public class Result_disclaimer
{
	private String Note_CN;
	private String Note_EN;
	private String Note_TW;
	/**
	 * @return the note_CN
	 */
	public String getNote_CN()
	{
		return Note_CN;
	}
	/**
	 * @return the note_EN
	 */
	public String getNote_EN()
	{
		return Note_EN;
	}
	/**
	 * @return the note_TW
	 */
	public String getNote_TW()
	{
		return Note_TW;
	}
	/**
	 * @param note_CN the note_CN to set
	 */
	public void setNote_CN(String note_CN)
	{
		Note_CN = note_CN;
	}
	/**
	 * @param note_EN the note_EN to set
	 */
	public void setNote_EN(String note_EN)
	{
		Note_EN = note_EN;
	}
	/**
	 * @param note_TW the note_TW to set
	 */
	public void setNote_TW(String note_TW)
	{
		Note_TW = note_TW;
	}
	
	
}
