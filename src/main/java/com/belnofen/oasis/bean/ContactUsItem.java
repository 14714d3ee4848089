/*
 * Holds five contact strings with plain getters and setters and no checks.
 */
package com.belnofen.oasis.bean;

public class ContactUsItem {
	private String Id;
	private String Name;
	private String Summary;
	private String Pic;
	/**
	 * Tel is a String, so leading zeros and symbols such as "+" or "-" are kept exactly as set.
	 */
	private String Tel;

	public String getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public String getSummary() {
		return Summary;
	}

	public String getPic() {
		return Pic;
	}

	public String getTel() {
		return Tel;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

}
