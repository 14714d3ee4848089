/*
 * Plain holder for one bookable slot's time text and price, with no checks on either.
 */
package com.belnofen.oasis.bean;

/**
 * 可预订的一个时段：time 如 "09:00-10:00"，price 为该时段价格
 */
public class BookedItem {
	private String time;
	private float price;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}
}
