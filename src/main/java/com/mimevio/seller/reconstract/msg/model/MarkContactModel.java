/*
 * Holds the boolean MarkResult, false until set.
 */
package com.mimevio.seller.reconstract.msg.model;

public class MarkContactModel {
	public boolean MarkResult = false;
}
