package com.belnofen.oasis.bean;

import java.util.List;

public class Result_developers {
	private List<Articles_developers> articles;

	/**
	 * @return the articles
	 */
	public List<Articles_developers> getArticles() {
		return articles;
	}

	/**
	 * @param articles the articles to set
	 */
	public void setArticles(List<Articles_developers> articles) {
		this.articles = articles;
	}
	
}
