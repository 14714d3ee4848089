package com.belnofen.oasis.bean;

import java.util.List;

public class Result_noticeInformation {
	private List<Notice_noticeInformation> notice;

	/**
	 * @return the notice
	 */
	public List<Notice_noticeInformation> getNotice() {
		return notice;
	}

	/**
	 * @param notice the notice to set
	 */
	public void setNotice(List<Notice_noticeInformation> notice) {
		this.notice = notice;
	}
	

}
