package com.belnofen.oasis.bean;

import java.util.List;

public class Result_photoWall
{
	private List<PicUrl_photoWall> picurl;

	/**
	 * @return the picurl
	 */
	public List<PicUrl_photoWall> getPicurl()
	{
		return picurl;
	}

	/**
	 * @param picurl the picurl to set
	 */
	public void setPicurl(List<PicUrl_photoWall> picurl)
	{
		this.picurl = picurl;
	}
	
	
}
