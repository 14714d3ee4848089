package com.belnofen.oasis.bean;

import java.util.List;

public class Result_contactUs {
	private List<ContactUsItem> contactus;

	/**
	 * @return the contactus
	 */
	public List<ContactUsItem> getContactus() {
		return contactus;
	}

	/**
	 * @param contactus the contactus to set
	 */
	public void setContactus(List<ContactUsItem> contactus) {
		this.contactus = contactus;
	}
	

}
