package com.belnofen.oasis.bean;

public class PicUrl_photoWall
{
	private String pic;
    private String Title;
	/**
	 * @return the pic
	 */
	public String getPic()
	{
		return pic;
	}
	/**
	 * @return the title
	 */
	public String getTitle()
	{
		return Title;
	}
	/**
	 * @param pic the pic to set
	 */
	public void setPic(String pic)
	{
		this.pic = pic;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title)
	{
		Title = title;
	}
    
    
}
