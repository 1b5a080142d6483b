/*
 * Serializable holder of three float coordinates, an image tag style that defaults to 1, and a
 * linked list of tags.
 */
package com.mimevio.seller.reconstract.diary.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 标签图片点击标签列表
 */
public class TagInfo implements Serializable{
	public float firstPointX;
	public float XPoint;  
	public float YPoint;
	public int ImageTagStyle = 1;//图片标签显示样式，默认为1
	public List<Tag> Tags = new LinkedList<>();
	
}
