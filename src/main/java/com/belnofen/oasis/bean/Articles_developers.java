/*
 * Holds an Id, a Title and a Content string with plain accessors; every field starts null, and
 * each setter stores any value unchanged, null included.
 */
package com.belnofen.oasis.bean;

public class Articles_developers {

	private String Id;
	private String Title;
	private String Content;
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	
}
