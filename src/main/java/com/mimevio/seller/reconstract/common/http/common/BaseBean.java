/*
 * Status envelope that the callbacks parse before any payload.
 */
package com.mimevio.seller.reconstract.common.http.common;

import java.io.Serializable;

public class BaseBean implements Serializable{

	public int Status;
	public String Msg;
	public String ServerTime;
}
