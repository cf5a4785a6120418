/*
 * Stores two strings, author and content, with a getter and setter for each and no other logic.
 */
package com.neusoft.dcemobile.model;

/**
 * 排名分类
 */
public class Comment {

	/** 分类编号 */
	private String author;

	/** 分类名称 */
	private String content;

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
