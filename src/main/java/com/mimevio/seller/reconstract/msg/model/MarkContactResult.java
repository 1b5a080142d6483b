/*
 * Two independent result flags, both false until set.
 */
package com.mimevio.seller.reconstract.msg.model;

public class MarkContactResult {

	/**
	 * 移除客户结果 移除客户接口返回该参数
	 */
	public boolean RemoveResult = false;

	/**
	 * 备注信息结果 添加备注接口返回该参数
	 */
	public boolean RemarkResult = false;
}
