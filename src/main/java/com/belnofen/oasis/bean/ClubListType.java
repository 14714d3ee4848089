/*
 * Pairs a Title string with an Id string; both start null and have plain accessors.
 */
package com.belnofen.oasis.bean;

public class ClubListType {
	private String Title;
	private String Id;
	public String getTitle() {
		return Title;
	}
	public String getId() {
		return Id;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setId(String id) {
		Id = id;
	}
	
	
}
